package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.Screen2;
import com.evtetec.commerce.screen.view.ScreenStyle;
import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class ScreenStyleProvider implements d_2<ScreenStyle> {
    private final ScreenMviModule module;
    private final b_2<Screen2> args;

    public ScreenStyleProvider(ScreenMviModule module, b_2<Screen2> args) {
        this.module = module;
        this.args = args;
    }

    public static ScreenStyleProvider create(ScreenMviModule module, b_2<Screen2> args) {
        return new ScreenStyleProvider(module, args);
    }

    /**
     * The style comes from the Screen2 arguments alone. ScreenViewProvider takes the ScreenStyle
     * this yields.
     */
    public static ScreenStyle provideScreenStyle(ScreenMviModule module, Screen2 args) {
        return f_2.e(module.provideScreenStyle(args));
    }

    @Override
    public ScreenStyle get() {
        return provideScreenStyle(module, args.get());
    }
}
