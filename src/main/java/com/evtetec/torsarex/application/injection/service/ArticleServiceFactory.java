package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.ArticleResponse;

import app.api.ArticleApi;

import gs.f_2;

/**
 * Same shape as IssueServiceFactory but for ArticleResponse: a configuration plus an ArticleApi
 * become the gt.l_2 value.
 */
public final class ArticleServiceFactory extends Object implements gs.d_2<gt.l_2<String, hs.w_2<ArticleResponse>>> {
  private final ArticleServiceModule articleServiceModule;

  /**
   * Yields the ConfigurationSubcomponent, which provideArticleService receives as endpoint.
   */
  private final ws.b_2<ConfigurationSubcomponent> endpointProvider;

  private final ws.b_2<ArticleApi> clientProvider;

  public ArticleServiceFactory(ArticleServiceModule articleServiceModule,
      ws.b_2<ConfigurationSubcomponent> endpointProvider, ws.b_2<ArticleApi> clientProvider) {
    this.articleServiceModule = articleServiceModule;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  public static ArticleServiceFactory create(ArticleServiceModule articleServiceModule,
      ws.b_2<ConfigurationSubcomponent> endpointProvider, ws.b_2<ArticleApi> clientProvider) {
    return new ArticleServiceFactory(articleServiceModule, endpointProvider, clientProvider);
  }

  public static gt.l_2<String, hs.w_2<ArticleResponse>> provideArticleService(
      ArticleServiceModule articleServiceModule, ConfigurationSubcomponent endpoint,
      ArticleApi client) {
    return f_2.e(articleServiceModule.provideArticleService(endpoint, client));
  }

  /**
   * Reads both providers on each call, configuration before client. Nothing is cached.
   */
  @Override
  public gt.l_2<String, hs.w_2<ArticleResponse>> get() {
    return provideArticleService(articleServiceModule, endpointProvider.get(), clientProvider.get());
  }
}
