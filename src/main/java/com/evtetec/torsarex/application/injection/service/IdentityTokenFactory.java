package com.evtetec.torsarex.application.injection.service;

import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.dtci.TokenDecryptor;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * An identity token factory.
 */
public final class IdentityTokenFactory implements d_2<TokenDecryptor> {
    private final TokenRepositoryModule module;
    /**
     * Supplies the TokenDecoder that is passed to the module when the decryptor is built.
     */
    private final b_2<TokenDecoder> entitlementProvider;

    public IdentityTokenFactory(TokenRepositoryModule module, b_2<TokenDecoder> entitlementProvider) {
        this.module = module;
        this.entitlementProvider = entitlementProvider;
    }

    @Override
    public TokenDecryptor get() {
        return provideIdentityToken(module, entitlementProvider.get());
    }

    public static IdentityTokenFactory create(TokenRepositoryModule module,
                                              b_2<TokenDecoder> entitlementProvider) {
        return new IdentityTokenFactory(module, entitlementProvider);
    }

    /**
     * The module's provideDeviceAuthenticationIdProvider result is exposed here as the
     * TokenDecryptor, after passing through f_2.e.
     */
    public static TokenDecryptor provideIdentityToken(TokenRepositoryModule instance,
                                                      TokenDecoder entitlementToken) {
        return f_2.e(instance.provideDeviceAuthenticationIdProvider(entitlementToken));
    }
}
