/*
 * Supplies a TokenStore by passing an ImageTokenService and a Function0 that yields a
 * Single<String> to ImageTokenRepositoryModule.provideImageTokenRepository. get reads
 * configProvider, then tokenProvider, and hands both in that order to the static provide. The
 * module result is checked for null, and nothing is kept between calls.
 */
package com.evtetec.torsarex.application.injection.service;

import app.token.TokenStore;
import kotlin.jvm.functions.Function0;
import io.reactivex.Single;
import session.api.ImageTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TokenStore from an ImageTokenService and an Function0<Single<String>>, both handed to
 * provideTokenStore in that order.
 */
public final class ImageTokenRepositoryFactory implements Factory<TokenStore> {
    private final ImageTokenRepositoryModule module;

    /**
     * Despite its name, this field supplies the ImageTokenService argument. tokenProvider supplies
     * the Function0 argument.
     */
    private final Provider<ImageTokenService> configProvider;

    /**
     * Supplies the Function0, the second argument. This factory passes the function on without
     * invoking it.
     */
    private final Provider<Function0<Single<String>>> tokenProvider;

    public ImageTokenRepositoryFactory(ImageTokenRepositoryModule imageTokenRepositoryModule, Provider<ImageTokenService> provider, Provider<Function0<Single<String>>> provider2) {
        this.module = imageTokenRepositoryModule;
        this.configProvider = provider;
        this.tokenProvider = provider2;
    }

    public static ImageTokenRepositoryFactory create(ImageTokenRepositoryModule imageTokenRepositoryModule, Provider<ImageTokenService> provider, Provider<Function0<Single<String>>> provider2) {
        return new ImageTokenRepositoryFactory(imageTokenRepositoryModule, provider, provider2);
    }

    /**
     * The ImageTokenService must come before the Function0 to match the module method's
     * parameters. A null result throws NullPointerException.
     */
    public static TokenStore provide(ImageTokenRepositoryModule imageTokenRepositoryModule, ImageTokenService imageTokenService, Function0<Single<String>> function0) {
        return Preconditions.checkNotNullFromProvides(imageTokenRepositoryModule.provideImageTokenRepository(imageTokenService, function0));
    }

    @Override
    public TokenStore get() {
        return provide(this.module, this.configProvider.get(), this.tokenProvider.get());
    }
}
