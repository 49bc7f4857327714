/*
 * Supplies an MviRenderer by passing a resolved ScreenRouter to the module's provideRouter. A null
 * result is rejected.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.router.ScreenRouter;
import com.evtetec.mvi.MviRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenMviProvider implements Factory<MviRenderer> {
    private final ScreenMviModule module;
    private final Provider<ScreenRouter> router;

    public ScreenMviProvider(ScreenMviModule module, Provider<ScreenRouter> router) {
        this.module = module;
        this.router = router;
    }

    public static ScreenMviProvider create(ScreenMviModule module, Provider<ScreenRouter> router) {
        return new ScreenMviProvider(module, router);
    }

    public static MviRenderer provideScreenMvi(ScreenMviModule module, ScreenRouter router) {
        // The method named provideRouter returns the MviRenderer this factory exposes; the
        // ScreenRouter is only its argument.
        return Preconditions.checkNotNullFromProvides(module.provideRouter(router));
    }

    @Override
    public MviRenderer get() {
        // The router is the only dependency and is resolved on every call.
        return provideScreenMvi(module, router.get());
    }
}
