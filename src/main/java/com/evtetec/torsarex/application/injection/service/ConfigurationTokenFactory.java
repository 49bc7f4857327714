package com.evtetec.torsarex.application.injection.service;

import app.endpoint.WizardSource;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a WizardSource derived from TorsaRexEndpoints.
 */
public final class ConfigurationTokenFactory implements Factory<WizardSource> {
    private final ConfigurationModule module;

    private final Provider<TorsaRexEndpoints> endpointProvider;

    public ConfigurationTokenFactory(ConfigurationModule configurationModule, Provider<TorsaRexEndpoints> provider) {
        this.module = configurationModule;
        this.endpointProvider = provider;
    }

    public static ConfigurationTokenFactory create(ConfigurationModule configurationModule, Provider<TorsaRexEndpoints> provider) {
        return new ConfigurationTokenFactory(configurationModule, provider);
    }

    public static WizardSource provide(ConfigurationModule configurationModule, TorsaRexEndpoints torsaRexEndpoints) {
        // The module method named provideWizardSource is the one that returns the WizardSource
        // here. Renaming either side must keep this pairing intact.
        return Preconditions.checkNotNullFromProvides(configurationModule.provideWizardSource(torsaRexEndpoints));
    }

    @Override
    public WizardSource get() {
        return provide(this.module, this.endpointProvider.get());
    }
}
