package com.evtetec.torsarex.application.injection.service;

import app.endpoint.WizardSource;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a WizardSource derived from TorsaRexEndpoints.
 */
public final class ConfigurationTokenFactory implements d_2<WizardSource> {
    private final ConfigurationModule module;

    private final b_2<TorsaRexEndpoints> endpointProvider;

    public ConfigurationTokenFactory(ConfigurationModule configurationModule, b_2<TorsaRexEndpoints> provider) {
        this.module = configurationModule;
        this.endpointProvider = provider;
    }

    public static ConfigurationTokenFactory create(ConfigurationModule configurationModule, b_2<TorsaRexEndpoints> provider) {
        return new ConfigurationTokenFactory(configurationModule, provider);
    }

    public static WizardSource provide(ConfigurationModule configurationModule, TorsaRexEndpoints torsaRexEndpoints) {
        // The module method named provideEndpointViewV is the one that returns the WizardSource
        // here. Renaming either side must keep this pairing intact.
        return f_2.e(configurationModule.provideEndpointViewV(torsaRexEndpoints));
    }

    @Override
    public WizardSource get() {
        return provide(this.module, this.endpointProvider.get());
    }
}
