/*
 * Yields a ViewMenuComponent by giving a ViewMenuComponent.Builder, a ViewMenuDependencies parent
 * and the ViewMenuBottomSheetFragment to provideViewMenuComponent on the held ViewMenuModule. All
 * three inputs come from providers that are resolved only inside get, which then defers to the
 * static proxyProvidePresenter.
 */
package com.evtetec.viewMenu.injection;

import app.viewmenu.fragment.ViewMenuBottomSheetFragment;

public final class ViewMenuPresenterFactory implements dagger.internal.Factory<ViewMenuComponent> {

    private final ViewMenuModule module;
    /**
     * This provider yields a ViewMenuComponent.Builder, not a store.
     */
    private final javax.inject.Provider<ViewMenuComponent.Builder> builderProvider;
    /**
     * Supplies the ViewMenuDependencies object; ConfigDependencyFactory and
     * CourierDependencyFactory in this package read their values from the same type.
     */
    private final javax.inject.Provider<ViewMenuDependencies> parentComponent;
    /**
     * Yields the ViewMenuBottomSheetFragment itself, the same type ViewMenuStoreFactory requests.
     */
    private final javax.inject.Provider<ViewMenuBottomSheetFragment> fragmentArgs;

    public ViewMenuPresenterFactory(ViewMenuModule module,
                                    javax.inject.Provider<ViewMenuComponent.Builder> builderProvider,
                                    javax.inject.Provider<ViewMenuDependencies> parentComponent,
                                    javax.inject.Provider<ViewMenuBottomSheetFragment> fragmentArgs) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.parentComponent = parentComponent;
        this.fragmentArgs = fragmentArgs;
    }

    @Override
    public ViewMenuComponent get() {
        // The builder is resolved first, then the parent, then the fragment, following Java's
        // left-to-right argument order; a failure in any provider skips the rest.
        return proxyProvidePresenter(module, builderProvider.get(), parentComponent.get(), fragmentArgs.get());
    }

    public static ViewMenuPresenterFactory create(ViewMenuModule module,
                                                  javax.inject.Provider<ViewMenuComponent.Builder> builderProvider,
                                                  javax.inject.Provider<ViewMenuDependencies> parentComponent,
                                                  javax.inject.Provider<ViewMenuBottomSheetFragment> fragmentArgs) {
        return new ViewMenuPresenterFactory(module, builderProvider, parentComponent, fragmentArgs);
    }

    public static ViewMenuComponent proxyProvidePresenter(ViewMenuModule module,
                                                          ViewMenuComponent.Builder builder,
                                                          ViewMenuDependencies parentComponent,
                                                          ViewMenuBottomSheetFragment fragmentArgs) {
        // A null component makes checkNotNullFromProvides throw a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewMenuComponent(builder, parentComponent, fragmentArgs));
    }
}
