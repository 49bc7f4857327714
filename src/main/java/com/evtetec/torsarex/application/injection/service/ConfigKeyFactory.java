package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the string that the security module derives from the given value.
 */
public final class ConfigKeyFactory implements Factory<String> {
    private final SecurityModule keyTransformer;
    private final Provider<String> valueProvider;

    public ConfigKeyFactory(SecurityModule keyTransformer, Provider<String> valueProvider) {
        this.keyTransformer = keyTransformer;
        this.valueProvider = valueProvider;
    }

    /**
     * The input value is fetched per call, so a provider whose value changes also changes the
     * derived string.
     */
    @Override
    public String get() {
        return provideConfigKey(keyTransformer, valueProvider.get());
    }

    public static ConfigKeyFactory create(SecurityModule keyTransformer, Provider<String> valueProvider) {
        return new ConfigKeyFactory(keyTransformer, valueProvider);
    }

    /**
     * Unlike most sibling factories, this returns the module's provideInstallId result as is,
     * without Preconditions.checkNotNullFromProvides.
     */
    public static String provideConfigKey(SecurityModule instance, String defaultValue) {
        return instance.provideInstallId(defaultValue);
    }
}
