package com.evtetec.viewMenu.injection;

import ui.viewmenu.ViewMenuSideEffectFactory;

/**
 * Supplies the ViewMenuSideEffectFactory. It has no inputs beyond the module, and each get() calls
 * createSideEffectFactory again.
 */
public final class ViewMenuStateProviderFactory implements gs.d_2<ViewMenuSideEffectFactory> {

    private final ViewMenuViewModelModule module;

    public ViewMenuStateProviderFactory(ViewMenuViewModelModule module) {
        this.module = module;
    }

    @Override
    public ViewMenuSideEffectFactory get() {
        return proxyProvideState(module);
    }

    public static ViewMenuStateProviderFactory create(ViewMenuViewModelModule module) {
        return new ViewMenuStateProviderFactory(module);
    }

    public static ViewMenuSideEffectFactory proxyProvideState(ViewMenuViewModelModule module) {
        return gs.f_2.e(module.createSideEffectFactory());
    }
}
