/*
 * Reads the id from idProvider when get runs, not at construction, and hands it to
 * AlmeTroMviModule. A null action from the module throws NullPointerException.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns the single AlmeTroAction that provideLoadIssueAction builds for the id string.
 */
public final class MagazineEvent_Factory implements Factory<AlmeTroAction> {
    private final AlmeTroMviModule module;
    private final Provider<String> idProvider;

    public MagazineEvent_Factory(AlmeTroMviModule almeTroMviModule, Provider<String> provider) {
        this.module = almeTroMviModule;
        this.idProvider = provider;
    }

    public static MagazineEvent_Factory create(AlmeTroMviModule almeTroMviModule, Provider<String> provider) {
        return new MagazineEvent_Factory(almeTroMviModule, provider);
    }

    /**
     * Usable without a factory instance when the id is already known. The module call is the only
     * place the action is created.
     */
    public static AlmeTroAction provideMagazineEvent(AlmeTroMviModule almeTroMviModule, String str) {
        AlmeTroAction provideLoadIssueAction = almeTroMviModule.provideLoadIssueAction(str);
        return Preconditions.checkNotNullFromProvides(provideLoadIssueAction);
    }

    @Override
    public AlmeTroAction get() {
        // The provider is asked for the id on every call, so two calls can yield actions for
        // different ids if the provider's value changes.
        return provideMagazineEvent(this.module, this.idProvider.get());
    }
}
