/*
 * Supplies a ViewMenuViewStateFactory from createViewStateFactory on the held
 * ViewMenuViewModelModule; it takes no other input, and get simply forwards to the static
 * proxyProvideRouterState.
 */
package com.evtetec.viewMenu.injection;

import ui.viewmenu.ViewMenuViewStateFactory;

public final class ViewMenuRouterProviderFactory implements dagger.internal.Factory<ViewMenuViewStateFactory> {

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
        // checkNotNullFromProvides turns a null factory from the module into a
        // NullPointerException rather than returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
    }
}
