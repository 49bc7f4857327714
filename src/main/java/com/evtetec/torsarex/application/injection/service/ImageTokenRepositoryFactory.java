package com.evtetec.torsarex.application.injection.service;

import app.token.TokenStore;
import app.functions.a_2;
import hs.w_2;
import session.api.ImageTokenService;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds a TokenStore from an ImageTokenService and an a_2<w_2<String>>, both handed to
 * provideTokenStore in that order.
 */
public final class ImageTokenRepositoryFactory implements d_2<TokenStore> {
    private final ImageTokenRepositoryModule module;

    /**
     * Despite its name, this field supplies the ImageTokenService argument. tokenProvider supplies
     * the a_2 argument.
     */
    private final b_2<ImageTokenService> configProvider;

    private final b_2<a_2<w_2<String>>> tokenProvider;

    public ImageTokenRepositoryFactory(ImageTokenRepositoryModule imageTokenRepositoryModule, b_2<ImageTokenService> provider, b_2<a_2<w_2<String>>> provider2) {
        this.module = imageTokenRepositoryModule;
        this.configProvider = provider;
        this.tokenProvider = provider2;
    }

    public static ImageTokenRepositoryFactory create(ImageTokenRepositoryModule imageTokenRepositoryModule, b_2<ImageTokenService> provider, b_2<a_2<w_2<String>>> provider2) {
        return new ImageTokenRepositoryFactory(imageTokenRepositoryModule, provider, provider2);
    }

    public static TokenStore provide(ImageTokenRepositoryModule imageTokenRepositoryModule, ImageTokenService imageTokenService, a_2<w_2<String>> function0) {
        return f_2.e(imageTokenRepositoryModule.provideTokenStore(imageTokenService, function0));
    }

    @Override
    public TokenStore get() {
        // Java evaluates arguments left to right, so configProvider is queried before
        // tokenProvider on every call.
        return provide(this.module, this.configProvider.get(), this.tokenProvider.get());
    }
}
