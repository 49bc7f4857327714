/*
 * Supplies a ViewMenuViewState taken from createDefaultViewState on the held ViewMenuMviModule;
 * get needs no other input and only forwards the module to the static proxyProvideRouter.
 */
package com.evtetec.viewMenu.injection;

import ui.viewmenu.ViewMenuViewState;

public final class ViewMenuRouterFactory implements dagger.internal.Factory<ViewMenuViewState> {

    private final ViewMenuMviModule component;

    public ViewMenuRouterFactory(ViewMenuMviModule component) {
        this.component = component;
    }

    @Override
    public ViewMenuViewState get() {
        return proxyProvideRouter(component);
    }

    public static ViewMenuRouterFactory create(ViewMenuMviModule component) {
        return new ViewMenuRouterFactory(component);
    }

    public static ViewMenuViewState proxyProvideRouter(ViewMenuMviModule component) {
        // A null state from createDefaultViewState makes checkNotNullFromProvides throw a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createDefaultViewState());
    }
}
