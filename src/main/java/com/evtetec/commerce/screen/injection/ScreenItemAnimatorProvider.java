package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenItemAnimator;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the item animator for ScreenViewProvider. With no inputs, each get() is a plain module
 * call, and any reuse of one animator is up to the module.
 */
public final class ScreenItemAnimatorProvider implements d_2<ScreenItemAnimator> {
    private final ScreenViewModule module;

    public ScreenItemAnimatorProvider(ScreenViewModule module) {
        this.module = module;
    }

    public static ScreenItemAnimatorProvider create(ScreenViewModule module) {
        return new ScreenItemAnimatorProvider(module);
    }

    public static ScreenItemAnimator provideScreenItemAnimator(ScreenViewModule module) {
        return f_2.e(module.provideItemAnimator());
    }

    @Override
    public ScreenItemAnimator get() {
        return provideScreenItemAnimator(module);
    }
}
