/*
 * Supplies the TokenDecryptor that TokenRepositoryModule.provideDeviceAuthenticationIdProvider
 * builds from a TokenDecoder, which is resolved from its provider on every get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.dtci.TokenDecryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An identity token factory.
 */
public final class IdentityTokenFactory implements Factory<TokenDecryptor> {
    private final TokenRepositoryModule module;
    /**
     * Supplies the TokenDecoder that is passed on as entitlementToken.
     */
    private final Provider<TokenDecoder> entitlementProvider;

    public IdentityTokenFactory(TokenRepositoryModule module, Provider<TokenDecoder> entitlementProvider) {
        this.module = module;
        this.entitlementProvider = entitlementProvider;
    }

    @Override
    public TokenDecryptor get() {
        // No decryptor is cached, so each call asks the provider and the module again; the decoder
        // is resolved before the module runs, so an exception from that provider surfaces here and
        // no decryptor is built.
        return provideIdentityToken(module, entitlementProvider.get());
    }

    public static IdentityTokenFactory create(TokenRepositoryModule module,
                                              Provider<TokenDecoder> entitlementProvider) {
        // Stores both arguments; the TokenDecoder is not resolved until get().
        return new IdentityTokenFactory(module, entitlementProvider);
    }

    /**
     * The module's provideDeviceAuthenticationIdProvider result is exposed here as the
     * TokenDecryptor, after passing through Preconditions.checkNotNullFromProvides.
     */
    public static TokenDecryptor provideIdentityToken(TokenRepositoryModule instance,
                                                      TokenDecoder entitlementToken) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceAuthenticationIdProvider(entitlementToken));
    }
}
