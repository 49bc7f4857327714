/*
 * Supplies the ScreenAdapter, despite the Layout name, from the module's provideScreenAdapter,
 * with no dependencies.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenLayoutProvider implements Factory<ScreenAdapter> {
    private final ScreenViewModule module;

    public ScreenLayoutProvider(ScreenViewModule module) {
        this.module = module;
    }

    public static ScreenLayoutProvider create(ScreenViewModule module) {
        return new ScreenLayoutProvider(module);
    }

    public static ScreenAdapter provideScreenLayout(ScreenViewModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenAdapter());
    }

    @Override
    public ScreenAdapter get() {
        // Each call invokes provideScreenAdapter again and returns its result if it is non-null.
        return provideScreenLayout(module);
    }
}
