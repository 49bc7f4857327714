package com.evtetec.viewMenu.injection;

import app.viewmenu.fragment.ViewMenuBottomSheetFragment;

/**
 * Builds ViewMenuComponent through provideViewMenuComponent.
 */
public final class ViewMenuPresenterFactory implements gs.d_2<ViewMenuComponent> {

    private final ViewMenuModule module;
    /**
     * Despite its name, this provider yields a ViewMenuComponent.Builder, not a store.
     */
    private final ws.b_2<ViewMenuComponent.Builder> storeProvider;
    private final ws.b_2<ViewMenuDependencies> parentComponent;
    private final ws.b_2<ViewMenuBottomSheetFragment> fragmentArgs;

    public ViewMenuPresenterFactory(ViewMenuModule module,
                                    ws.b_2<ViewMenuComponent.Builder> storeProvider,
                                    ws.b_2<ViewMenuDependencies> parentComponent,
                                    ws.b_2<ViewMenuBottomSheetFragment> fragmentArgs) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.parentComponent = parentComponent;
        this.fragmentArgs = fragmentArgs;
    }

    @Override
    public ViewMenuComponent get() {
        // All three providers are read on every call. Nothing is cached here, so each get() may
        // build a new component.
        return proxyProvidePresenter(module, storeProvider.get(), parentComponent.get(), fragmentArgs.get());
    }

    public static ViewMenuPresenterFactory create(ViewMenuModule module,
                                                  ws.b_2<ViewMenuComponent.Builder> storeProvider,
                                                  ws.b_2<ViewMenuDependencies> parentComponent,
                                                  ws.b_2<ViewMenuBottomSheetFragment> fragmentArgs) {
        return new ViewMenuPresenterFactory(module, storeProvider, parentComponent, fragmentArgs);
    }

    public static ViewMenuComponent proxyProvidePresenter(ViewMenuModule module,
                                                          ViewMenuComponent.Builder storeProvider,
                                                          ViewMenuDependencies parentComponent,
                                                          ViewMenuBottomSheetFragment fragmentArgs) {
        // Arguments must follow provideViewMenuComponent's parameter order: builder, parent
        // dependencies, fragment.
        return gs.f_2.e(module.provideViewMenuComponent(storeProvider, parentComponent, fragmentArgs));
    }
}
