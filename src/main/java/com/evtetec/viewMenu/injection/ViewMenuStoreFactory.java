package com.evtetec.viewMenu.injection;

import app.viewmenu.fragment.ViewMenuBottomSheetFragment;
import com.evtetec.viewMenu.data.ViewOptionAction;

/**
 * Builds the gt.l_2 store through ViewMenuModule.provideStore for the bottom-sheet fragment.
 */
public final class ViewMenuStoreFactory implements gs.d_2<gt.l_2<ViewOptionAction, xs.m_2>> {

    private final ViewMenuModule module;
    private final ws.b_2<ViewMenuBottomSheetFragment> fragmentArgs;

    public ViewMenuStoreFactory(ViewMenuModule module, ws.b_2<ViewMenuBottomSheetFragment> fragmentArgs) {
        this.module = module;
        this.fragmentArgs = fragmentArgs;
    }

    @Override
    public gt.l_2<ViewOptionAction, xs.m_2> get() {
        // The fragment is fetched when get() runs, not at construction. Each call runs
        // provideStore again, because this class keeps no instance.
        return proxyProvideStore(module, fragmentArgs.get());
    }

    public static ViewMenuStoreFactory create(ViewMenuModule module, ws.b_2<ViewMenuBottomSheetFragment> fragmentArgs) {
        return new ViewMenuStoreFactory(module, fragmentArgs);
    }

    public static gt.l_2<ViewOptionAction, xs.m_2> proxyProvideStore(ViewMenuModule module, ViewMenuBottomSheetFragment fragmentArgs) {
        return gs.f_2.e(module.provideStore(fragmentArgs));
    }
}
