package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.router.ScreenRouter;
import com.evtetec.mvi.MviRenderer;
import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class ScreenMviProvider implements d_2<MviRenderer> {
    private final ScreenMviModule module;
    private final b_2<ScreenRouter> router;

    public ScreenMviProvider(ScreenMviModule module, b_2<ScreenRouter> router) {
        this.module = module;
        this.router = router;
    }

    public static ScreenMviProvider create(ScreenMviModule module, b_2<ScreenRouter> router) {
        return new ScreenMviProvider(module, router);
    }

    /**
     * The module's provideRouter takes the ScreenRouter and returns the MviRenderer that this
     * class supplies, whatever the names suggest.
     */
    public static MviRenderer provideScreenMvi(ScreenMviModule module, ScreenRouter router) {
        return f_2.e(module.provideRouter(router));
    }

    @Override
    public MviRenderer get() {
        return provideScreenMvi(module, router.get());
    }
}
