/*
 * Supplies a ViewMenuSideEffectFactory from createSideEffectFactory on the held
 * ViewMenuViewModelModule, with get only forwarding the module to the static proxyProvideState.
 */
package com.evtetec.viewMenu.injection;

import ui.viewmenu.ViewMenuSideEffectFactory;

public final class ViewMenuStateProviderFactory implements dagger.internal.Factory<ViewMenuSideEffectFactory> {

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
        // A null factory from the module makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
    }
}
