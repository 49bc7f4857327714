package com.evtetec.torsarex.application.injection.service;

import app.photo.persistence.BidirectionalConverter;
import app.photo.persistence.ContentClassConverter;
import com.evtetec.model.core.Identifiable;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a ContentClassConverter built from a converter between Identifiable classes and
 * Strings. Note that the module method is named provideClassTypeConverter.
 */
public final class ArticleServiceFactory2 implements d_2<ContentClassConverter> {
    private final ArticleServiceModule module;

    private final b_2<BidirectionalConverter<Class<Identifiable>, String>> mapperProvider;

    public ArticleServiceFactory2(ArticleServiceModule articleServiceModule, b_2<BidirectionalConverter<Class<Identifiable>, String>> provider) {
        this.module = articleServiceModule;
        this.mapperProvider = provider;
    }

    public static ArticleServiceFactory2 create(ArticleServiceModule articleServiceModule, b_2<BidirectionalConverter<Class<Identifiable>, String>> provider) {
        return new ArticleServiceFactory2(articleServiceModule, provider);
    }

    /**
     * The bidirectional converter is passed on as is. This class neither checks it nor copies it.
     */
    public static ContentClassConverter provide(ArticleServiceModule articleServiceModule, BidirectionalConverter<Class<Identifiable>, String> bidirectionalConverter) {
        return f_2.e(articleServiceModule.provideClassTypeConverter(bidirectionalConverter));
    }

    @Override
    public ContentClassConverter get() {
        // No result is kept here, so each call returns whatever the module produces for that call.
        return provide(this.module, this.mapperProvider.get());
    }
}
