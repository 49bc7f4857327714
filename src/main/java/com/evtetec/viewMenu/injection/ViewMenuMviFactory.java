package com.evtetec.viewMenu.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.viewMenu.data.ViewOptionAction;

public final class ViewMenuMviFactory implements gs.d_2<MviRenderer> {

    private final ViewMenuMviModule component;
    /**
     * The store type matches ViewMenuStoreFactory's output, so that factory can feed this one.
     */
    private final ws.b_2<gt.l_2<ViewOptionAction, xs.m_2>> storeProvider;

    public ViewMenuMviFactory(ViewMenuMviModule component, ws.b_2<gt.l_2<ViewOptionAction, xs.m_2>> storeProvider) {
        this.component = component;
        this.storeProvider = storeProvider;
    }

    @Override
    public MviRenderer get() {
        return proxyProvideMvi(component, storeProvider.get());
    }

    public static ViewMenuMviFactory create(ViewMenuMviModule component, ws.b_2<gt.l_2<ViewOptionAction, xs.m_2>> storeProvider) {
        return new ViewMenuMviFactory(component, storeProvider);
    }

    public static MviRenderer proxyProvideMvi(ViewMenuMviModule component, gt.l_2<ViewOptionAction, xs.m_2> storeProvider) {
        // Wraps the store from the provider in an MviRenderer through createViewMenuEventHandler.
        return gs.f_2.e(component.createViewMenuEventHandler(storeProvider));
    }
}
