/*
 * Supplies a ContentClassConverter by handing a BidirectionalConverter between Class<Identifiable>
 * and String to ArticleServiceModule.provideClassTypeConverter. The get method reads the converter
 * from its provider on each call, then delegates to the static provide. That provide rejects a
 * null module result, and nothing is kept between calls.
 */
package com.evtetec.torsarex.application.injection.service;

import app.photo.persistence.BidirectionalConverter;
import app.photo.persistence.ContentClassConverter;
import com.evtetec.model.core.Identifiable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleServiceFactory2 implements Factory<ContentClassConverter> {
    private final ArticleServiceModule module;

    private final Provider<BidirectionalConverter<Class<Identifiable>, String>> mapperProvider;

    public ArticleServiceFactory2(ArticleServiceModule articleServiceModule, Provider<BidirectionalConverter<Class<Identifiable>, String>> provider) {
        this.module = articleServiceModule;
        this.mapperProvider = provider;
    }

    public static ArticleServiceFactory2 create(ArticleServiceModule articleServiceModule, Provider<BidirectionalConverter<Class<Identifiable>, String>> provider) {
        return new ArticleServiceFactory2(articleServiceModule, provider);
    }

    /**
     * Static so a caller that holds the converter can build the result without a factory instance.
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static ContentClassConverter provide(ArticleServiceModule articleServiceModule, BidirectionalConverter<Class<Identifiable>, String> bidirectionalConverter) {
        return Preconditions.checkNotNullFromProvides(articleServiceModule.provideClassTypeConverter(bidirectionalConverter));
    }

    @Override
    public ContentClassConverter get() {
        return provide(this.module, this.mapperProvider.get());
    }
}
