/*
 * Produces the MviRenderer by passing a ViewOptionAction consumer to createViewMenuEventHandler on
 * the held ViewMenuMviModule.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.viewMenu.data.ViewOptionAction;

public final class ViewMenuMviFactory implements dagger.internal.Factory<MviRenderer> {

    private final ViewMenuMviModule component;
    /**
     * The consumer takes a ViewOptionAction and returns kotlin.Unit. Its type matches
     * ViewMenuStoreFactory in this package, and it is requested from this provider on every get.
     */
    private final javax.inject.Provider<kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit>> storeProvider;

    public ViewMenuMviFactory(ViewMenuMviModule component, javax.inject.Provider<kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit>> storeProvider) {
        this.component = component;
        this.storeProvider = storeProvider;
    }

    @Override
    public MviRenderer get() {
        return proxyProvideMvi(component, storeProvider.get());
    }

    public static ViewMenuMviFactory create(ViewMenuMviModule component, javax.inject.Provider<kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit>> storeProvider) {
        return new ViewMenuMviFactory(component, storeProvider);
    }

    public static MviRenderer proxyProvideMvi(ViewMenuMviModule component, kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit> storeProvider) {
        // A null renderer from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createViewMenuEventHandler(storeProvider));
    }
}
