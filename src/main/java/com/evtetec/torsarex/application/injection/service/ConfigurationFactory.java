package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import com.evtetec.settings.data.EnvironmentSettingsRepository;
import app.endpoint.CuentoService;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies TorsaRexEndpoints. The EndpointViewT, EndpointViewU and WizardSource factories in this
 * package take it as their input.
 */
public final class ConfigurationFactory implements d_2<TorsaRexEndpoints> {
    private final ConfigurationModule module;

    private final b_2<EnvironmentSettingsRepository> settingsProvider;

    /**
     * Despite its name, this field holds the CuentoService provider.
     */
    private final b_2<CuentoService> envProvider;

    private final b_2<ConfigurationRepository> repositoryProvider;

    public ConfigurationFactory(ConfigurationModule configurationModule, b_2<EnvironmentSettingsRepository> provider, b_2<CuentoService> provider2, b_2<ConfigurationRepository> provider3) {
        this.module = configurationModule;
        this.settingsProvider = provider;
        this.envProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public static ConfigurationFactory create(ConfigurationModule configurationModule, b_2<EnvironmentSettingsRepository> provider, b_2<CuentoService> provider2, b_2<ConfigurationRepository> provider3) {
        return new ConfigurationFactory(configurationModule, provider, provider2, provider3);
    }

    public static TorsaRexEndpoints provide(ConfigurationModule configurationModule, EnvironmentSettingsRepository environmentSettingsRepository, CuentoService cuentoService, ConfigurationRepository configurationRepository) {
        // Argument order follows provideEndpointConfigurationRepository. The three types all
        // differ, so swapping two of them fails to compile instead of miswiring.
        return f_2.e(configurationModule.provideEndpointConfigurationRepository(environmentSettingsRepository, cuentoService, configurationRepository));
    }

    @Override
    public TorsaRexEndpoints get() {
        // Providers are queried left to right: settings, then CuentoService, then repository, on
        // every call.
        return provide(this.module, this.settingsProvider.get(), this.envProvider.get(), this.repositoryProvider.get());
    }
}
