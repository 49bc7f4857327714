/*
 * Supplies TorsaRexEndpoints by combining environment settings, a CuentoService and a
 * ConfigurationRepository in ConfigurationModule.provideEndpointConfigurationRepository. Each
 * input has its own provider, read inside get and passed to the static provide. The factory keeps
 * no result, so repeated get calls rebuild through the module.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import com.evtetec.settings.data.EnvironmentSettingsRepository;
import app.endpoint.CuentoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TorsaRexEndpoints. The EndpointViewT, EndpointViewU and WizardSource factories in this
 * package take it as their input.
 */
public final class ConfigurationFactory implements Factory<TorsaRexEndpoints> {
    private final ConfigurationModule module;

    /**
     * Source of the EnvironmentSettingsRepository, the first argument after the module.
     */
    private final Provider<EnvironmentSettingsRepository> settingsProvider;

    /**
     * This field holds the CuentoService provider.
     */
    private final Provider<CuentoService> cuentoServiceProvider;

    /**
     * Source of the ConfigurationRepository, passed last to the module.
     */
    private final Provider<ConfigurationRepository> repositoryProvider;

    public ConfigurationFactory(ConfigurationModule configurationModule, Provider<EnvironmentSettingsRepository> provider, Provider<CuentoService> provider2, Provider<ConfigurationRepository> provider3) {
        this.module = configurationModule;
        this.settingsProvider = provider;
        this.cuentoServiceProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public static ConfigurationFactory create(ConfigurationModule configurationModule, Provider<EnvironmentSettingsRepository> provider, Provider<CuentoService> provider2, Provider<ConfigurationRepository> provider3) {
        return new ConfigurationFactory(configurationModule, provider, provider2, provider3);
    }

    /**
     * Argument order must match provideEndpointConfigurationRepository: settings, then
     * CuentoService, then the configuration repository. A null result throws NullPointerException.
     */
    public static TorsaRexEndpoints provide(ConfigurationModule configurationModule, EnvironmentSettingsRepository environmentSettingsRepository, CuentoService cuentoService, ConfigurationRepository configurationRepository) {
        return Preconditions.checkNotNullFromProvides(configurationModule.provideEndpointConfigurationRepository(environmentSettingsRepository, cuentoService, configurationRepository));
    }

    @Override
    public TorsaRexEndpoints get() {
        // The three provider reads run left to right before the module is called, so a failure in
        // an earlier provider stops the later ones from being asked.
        return provide(this.module, this.settingsProvider.get(), this.cuentoServiceProvider.get(), this.repositoryProvider.get());
    }
}
