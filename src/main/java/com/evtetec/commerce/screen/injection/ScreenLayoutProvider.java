package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenAdapter;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the ScreenAdapter that ScreenViewProvider holds in its field named layout. The module
 * method takes no inputs.
 */
public final class ScreenLayoutProvider implements d_2<ScreenAdapter> {
    private final ScreenViewModule module;

    public ScreenLayoutProvider(ScreenViewModule module) {
        this.module = module;
    }

    public static ScreenLayoutProvider create(ScreenViewModule module) {
        return new ScreenLayoutProvider(module);
    }

    public static ScreenAdapter provideScreenLayout(ScreenViewModule module) {
        return f_2.e(module.provideScreenAdapter());
    }

    @Override
    public ScreenAdapter get() {
        return provideScreenLayout(module);
    }
}
