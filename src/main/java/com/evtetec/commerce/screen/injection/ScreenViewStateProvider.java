package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import gs.d_2;
import gs.f_2;

public final class ScreenViewStateProvider implements d_2<ScreenViewState> {
    private final ScreenMviModule module;

    public ScreenViewStateProvider(ScreenMviModule module) {
        this.module = module;
    }

    public static ScreenViewStateProvider create(ScreenMviModule module) {
        return new ScreenViewStateProvider(module);
    }

    /**
     * The default state takes no inputs, so whether callers share one instance is left to
     * provideDefaultViewState.
     */
    public static ScreenViewState provideScreenViewState(ScreenMviModule module) {
        return f_2.e(module.provideDefaultViewState());
    }

    @Override
    public ScreenViewState get() {
        return provideScreenViewState(module);
    }
}
