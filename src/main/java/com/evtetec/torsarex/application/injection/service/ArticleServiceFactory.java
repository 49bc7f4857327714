/*
 * Supplies a function from String to an RxJava Single of ArticleResponse, which
 * ArticleServiceModule.provideArticleFetcher builds from a ConfigurationSubcomponent and an
 * ArticleApi. get() reads both providers on each call and delegates to the static
 * provideArticleService, which rejects a null function with a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ArticleResponse;

import app.api.ArticleApi;

import dagger.internal.Preconditions;

/**
 * Same shape as IssueServiceFactory but for ArticleResponse: a configuration plus an ArticleApi
 * become the kotlin.jvm.functions.Function1 value.
 */
public final class ArticleServiceFactory extends Object implements dagger.internal.Factory<kotlin.jvm.functions.Function1<String, io.reactivex.Single<ArticleResponse>>> {
  private final ArticleServiceModule articleServiceModule;

  /**
   * Named endpointProvider, but its value is a whole ConfigurationSubcomponent, passed first to
   * the module.
   */
  private final javax.inject.Provider<ConfigurationSubcomponent> endpointProvider;

  private final javax.inject.Provider<ArticleApi> clientProvider;

  public ArticleServiceFactory(ArticleServiceModule articleServiceModule,
      javax.inject.Provider<ConfigurationSubcomponent> endpointProvider, javax.inject.Provider<ArticleApi> clientProvider) {
    this.articleServiceModule = articleServiceModule;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  public static ArticleServiceFactory create(ArticleServiceModule articleServiceModule,
      javax.inject.Provider<ConfigurationSubcomponent> endpointProvider, javax.inject.Provider<ArticleApi> clientProvider) {
    return new ArticleServiceFactory(articleServiceModule, endpointProvider, clientProvider);
  }

  public static kotlin.jvm.functions.Function1<String, io.reactivex.Single<ArticleResponse>> provideArticleService(
      ArticleServiceModule articleServiceModule, ConfigurationSubcomponent endpoint,
      ArticleApi client) {
    // The result is a function value returned as the module built it, so what happens when it is
    // applied to a String is the module's concern; a null function throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(articleServiceModule.provideArticleFetcher(endpoint, client));
  }

  @Override
  public kotlin.jvm.functions.Function1<String, io.reactivex.Single<ArticleResponse>> get() {
    // No function is kept between calls; both providers and the module are consulted each time.
    return provideArticleService(articleServiceModule, endpointProvider.get(), clientProvider.get());
  }
}
