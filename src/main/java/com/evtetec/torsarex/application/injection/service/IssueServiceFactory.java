/*
 * Supplies a function from String to a Single of IssueResponse, which
 * IssueServiceModule.provideIssueFetcher builds from a ConfigurationSubcomponent and an IssueApi.
 * get() reads both providers on each call and routes them through the static provideIssueService.
 * That method returns the function after checking that it is not null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.IssueResponse;

import app.api.IssueApi;

import dagger.internal.Preconditions;

/**
 * Same shape as ImageGalleryServiceFactory but for IssueResponse: a configuration plus an IssueApi
 * become the kotlin.jvm.functions.Function1 value.
 */
public final class IssueServiceFactory extends Object implements dagger.internal.Factory<kotlin.jvm.functions.Function1<String, io.reactivex.Single<IssueResponse>>> {
  private final IssueServiceModule issueServiceModule;

  /**
   * Its value is a ConfigurationSubcomponent, handed to provideIssueFetcher as the first argument.
   */
  private final javax.inject.Provider<ConfigurationSubcomponent> endpointProvider;

  private final javax.inject.Provider<IssueApi> clientProvider;

  public IssueServiceFactory(IssueServiceModule issueServiceModule,
      javax.inject.Provider<ConfigurationSubcomponent> endpointProvider, javax.inject.Provider<IssueApi> clientProvider) {
    this.issueServiceModule = issueServiceModule;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  public static IssueServiceFactory create(IssueServiceModule issueServiceModule,
      javax.inject.Provider<ConfigurationSubcomponent> endpointProvider, javax.inject.Provider<IssueApi> clientProvider) {
    return new IssueServiceFactory(issueServiceModule, endpointProvider, clientProvider);
  }

  public static kotlin.jvm.functions.Function1<String, io.reactivex.Single<IssueResponse>> provideIssueService(
      IssueServiceModule issueServiceModule, ConfigurationSubcomponent endpoint, IssueApi client) {
    // Throws NullPointerException if the module returns no function.
    return Preconditions.checkNotNullFromProvides(issueServiceModule.provideIssueFetcher(endpoint, client));
  }

  @Override
  public kotlin.jvm.functions.Function1<String, io.reactivex.Single<IssueResponse>> get() {
    // No function is cached; each call goes to both providers and then to the module.
    return provideIssueService(issueServiceModule, endpointProvider.get(), clientProvider.get());
  }
}
