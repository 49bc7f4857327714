package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the screen side-effect factory, whatever the class name suggests. The module method
 * takes no inputs, so each get() is a bare module call.
 */
public final class ScreenStateHolderProvider implements d_2<ScreenSideEffectFactory> {
    private final ScreenViewModelModule module;

    public ScreenStateHolderProvider(ScreenViewModelModule module) {
        this.module = module;
    }

    public static ScreenStateHolderProvider create(ScreenViewModelModule module) {
        return new ScreenStateHolderProvider(module);
    }

    public static ScreenSideEffectFactory provideScreenStateHolder(ScreenViewModelModule module) {
        return f_2.e(module.provideSideEffectFactory());
    }

    @Override
    public ScreenSideEffectFactory get() {
        return provideScreenStateHolder(module);
    }
}
