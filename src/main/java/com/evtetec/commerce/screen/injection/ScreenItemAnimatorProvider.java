/*
 * Supplies a ScreenItemAnimator directly from the module's provideItemAnimator, with no other
 * inputs. Each get() returns whatever that method gives back, after the non-null check.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenItemAnimator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenItemAnimatorProvider implements Factory<ScreenItemAnimator> {
    private final ScreenViewModule module;

    public ScreenItemAnimatorProvider(ScreenViewModule module) {
        this.module = module;
    }

    public static ScreenItemAnimatorProvider create(ScreenViewModule module) {
        return new ScreenItemAnimatorProvider(module);
    }

    public static ScreenItemAnimator provideScreenItemAnimator(ScreenViewModule module) {
        // A null animator makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideItemAnimator());
    }

    @Override
    public ScreenItemAnimator get() {
        return provideScreenItemAnimator(module);
    }
}
