/*
 * Turns the ViewMenuBottomSheetFragment into a consumer of ViewOptionAction values that returns
 * kotlin.Unit. get resolves the fragment from its provider on each call and hands it to the static
 * proxyProvideStore.
 */
package com.evtetec.viewMenu.injection;

import app.viewmenu.fragment.ViewMenuBottomSheetFragment;
import com.evtetec.viewMenu.data.ViewOptionAction;

/**
 * Builds the kotlin.jvm.functions.Function1 store through ViewMenuModule.provideStore for the bottom-sheet fragment.
 */
public final class ViewMenuStoreFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit>> {

    private final ViewMenuModule module;
    /**
     * Yields the fragment instance itself, the only input the module needs here.
     */
    private final javax.inject.Provider<ViewMenuBottomSheetFragment> fragmentArgs;

    public ViewMenuStoreFactory(ViewMenuModule module, javax.inject.Provider<ViewMenuBottomSheetFragment> fragmentArgs) {
        this.module = module;
        this.fragmentArgs = fragmentArgs;
    }

    @Override
    public kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit> get() {
        return proxyProvideStore(module, fragmentArgs.get());
    }

    public static ViewMenuStoreFactory create(ViewMenuModule module, javax.inject.Provider<ViewMenuBottomSheetFragment> fragmentArgs) {
        return new ViewMenuStoreFactory(module, fragmentArgs);
    }

    public static kotlin.jvm.functions.Function1<ViewOptionAction, kotlin.Unit> proxyProvideStore(ViewMenuModule module, ViewMenuBottomSheetFragment fragmentArgs) {
        // The module method called is provideViewMenuEventPublisher, with the fragment as its sole
        // argument. A null Function1 from it makes checkNotNullFromProvides throw a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewMenuEventPublisher(fragmentArgs));
    }
}
