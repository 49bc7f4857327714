package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.Screen2;
import com.evtetec.commerce.screen.view.ScreenIntent;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * This yields the initial ScreenIntent, not a presenter. It comes from the Screen2 arguments that
 * ScreenArgsProvider reads out of the Bundle.
 */
public final class ScreenPresenterProvider implements d_2<ScreenIntent> {
    private final ScreenMviModule module;
    private final b_2<Screen2> args;

    public ScreenPresenterProvider(ScreenMviModule module, b_2<Screen2> args) {
        this.module = module;
        this.args = args;
    }

    public static ScreenPresenterProvider create(ScreenMviModule module, b_2<Screen2> args) {
        return new ScreenPresenterProvider(module, args);
    }

    public static ScreenIntent provideScreenPresenter(ScreenMviModule module, Screen2 args) {
        return f_2.e(module.provideInitialIntent(args));
    }

    @Override
    public ScreenIntent get() {
        return provideScreenPresenter(module, args.get());
    }
}
