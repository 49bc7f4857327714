package com.evtetec.viewMenu.injection;

import ui.viewmenu.ViewMenuViewStateFactory;

/**
 * Supplies the ViewMenuViewStateFactory through createViewStateFactory, with no inputs beyond the
 * module. ViewMenuFragmentViewModelFactory takes this type.
 */
public final class ViewMenuRouterProviderFactory implements gs.d_2<ViewMenuViewStateFactory> {

    private final ViewMenuViewModelModule module;

    public ViewMenuRouterProviderFactory(ViewMenuViewModelModule module) {
        this.module = module;
    }

    @Override
    public ViewMenuViewStateFactory get() {
        return proxyProvideRouterState(module);
    }

    public static ViewMenuRouterProviderFactory create(ViewMenuViewModelModule module) {
        return new ViewMenuRouterProviderFactory(module);
    }

    public static ViewMenuViewStateFactory proxyProvideRouterState(ViewMenuViewModelModule module) {
        return gs.f_2.e(module.createViewStateFactory());
    }
}
