package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.IssueResponse;

import app.api.IssueApi;

import gs.f_2;

/**
 * Same shape as ImageGalleryServiceFactory but for IssueResponse: a configuration plus an IssueApi
 * become the gt.l_2 value.
 */
public final class IssueServiceFactory extends Object implements gs.d_2<gt.l_2<String, hs.w_2<IssueResponse>>> {
  private final IssueServiceModule issueServiceModule;

  /**
   * Yields the ConfigurationSubcomponent, which provideIssueService receives as endpoint.
   */
  private final ws.b_2<ConfigurationSubcomponent> endpointProvider;

  private final ws.b_2<IssueApi> clientProvider;

  public IssueServiceFactory(IssueServiceModule issueServiceModule,
      ws.b_2<ConfigurationSubcomponent> endpointProvider, ws.b_2<IssueApi> clientProvider) {
    this.issueServiceModule = issueServiceModule;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  public static IssueServiceFactory create(IssueServiceModule issueServiceModule,
      ws.b_2<ConfigurationSubcomponent> endpointProvider, ws.b_2<IssueApi> clientProvider) {
    return new IssueServiceFactory(issueServiceModule, endpointProvider, clientProvider);
  }

  public static gt.l_2<String, hs.w_2<IssueResponse>> provideIssueService(
      IssueServiceModule issueServiceModule, ConfigurationSubcomponent endpoint, IssueApi client) {
    return f_2.e(issueServiceModule.provideIssueService(endpoint, client));
  }

  /**
   * Reads both providers on each call, configuration before client. This class caches nothing.
   */
  @Override
  public gt.l_2<String, hs.w_2<IssueResponse>> get() {
    return provideIssueService(issueServiceModule, endpointProvider.get(), clientProvider.get());
  }
}
