/*
 * Supplies a DialogFactory that MagazineViewModule.provideMaterialAlertModal builds from a
 * FragmentManager. AlmeTroView_Factory takes a DialogFactory as its last view input.
 */
package com.evtetec.libmagazinedetails.injection;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dialog.DialogFactory;
import javax.inject.Provider;

public final class MagazineNavigator_Factory implements Factory<DialogFactory> {
    private final MagazineViewModule module;
    /**
     * Construction does not call this provider; the FragmentManager is fetched only inside get.
     */
    private final Provider<FragmentManager> fragmentProvider;

    public MagazineNavigator_Factory(MagazineViewModule magazineViewModule, Provider<FragmentManager> provider) {
        this.module = magazineViewModule;
        this.fragmentProvider = provider;
    }

    public static MagazineNavigator_Factory create(MagazineViewModule magazineViewModule, Provider<FragmentManager> provider) {
        return new MagazineNavigator_Factory(magazineViewModule, provider);
    }

    public static DialogFactory provideMagazineNavigator(MagazineViewModule magazineViewModule, FragmentManager fragmentManager) {
        // A null DialogFactory from the module throws NullPointerException here instead of
        // reaching the view.
        DialogFactory provideMaterialAlertModal = magazineViewModule.provideMaterialAlertModal(fragmentManager);
        return Preconditions.checkNotNullFromProvides(provideMaterialAlertModal);
    }

    @Override
    public DialogFactory get() {
        return provideMagazineNavigator(this.module, this.fragmentProvider.get());
    }
}
