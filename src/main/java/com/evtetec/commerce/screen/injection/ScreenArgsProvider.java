package com.evtetec.commerce.screen.injection;

import android.os.Bundle;
import com.evtetec.commerce.screen.view.Screen2;
import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class ScreenArgsProvider implements d_2<Screen2> {
    private final ScreenMviModule module;
    private final b_2<Bundle> bundle;

    public ScreenArgsProvider(ScreenMviModule module, b_2<Bundle> bundle) {
        this.module = module;
        this.bundle = bundle;
    }

    public static ScreenArgsProvider create(ScreenMviModule module, b_2<Bundle> bundle) {
        return new ScreenArgsProvider(module, bundle);
    }

    /**
     * Turns the Bundle into the Screen2 arguments. Both ScreenStyleProvider and
     * ScreenPresenterProvider depend on that result.
     */
    public static Screen2 provideScreenArgs(ScreenMviModule module, Bundle bundle) {
        return f_2.e(module.provideScreenArgument(bundle));
    }

    @Override
    public Screen2 get() {
        return provideScreenArgs(module, bundle.get());
    }
}
