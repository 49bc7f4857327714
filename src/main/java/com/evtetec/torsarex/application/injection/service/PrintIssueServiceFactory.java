/*
 * Produces a function from a String to a Single of PrintIssueResponse by passing a
 * ConfigurationSubcomponent and an IssueApi to PrintIssueServiceModule.providePrintIssueFetcher.
 * get() reads both providers on each call and delegates to the static providePrintIssueService.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.IssueApi;

import com.evtetec.api.unison.raw.PrintIssueResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import javax.inject.Provider;

public final class PrintIssueServiceFactory implements Factory<Function1<String, Single<PrintIssueResponse>>> {
    private final PrintIssueServiceModule module;
    /**
     * Supplies the ConfigurationSubcomponent that the module receives as its first argument.
     */
    private final Provider<ConfigurationSubcomponent> sessionProvider;
    private final Provider<IssueApi> clientProvider;

    public PrintIssueServiceFactory(PrintIssueServiceModule module, Provider<ConfigurationSubcomponent> sessionProvider, Provider<IssueApi> clientProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static PrintIssueServiceFactory create(PrintIssueServiceModule module, Provider<ConfigurationSubcomponent> sessionProvider, Provider<IssueApi> clientProvider) {
        return new PrintIssueServiceFactory(module, sessionProvider, clientProvider);
    }

    /**
     * Can be called without an instance when the caller already holds the session and client. The
     * module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Function1<String, Single<PrintIssueResponse>> providePrintIssueService(PrintIssueServiceModule module, ConfigurationSubcomponent session, IssueApi client) {
        // A null from providePrintIssueFetcher ends in a NullPointerException here, so callers
        // never receive a null Function1.
        return Preconditions.checkNotNullFromProvides(module.providePrintIssueFetcher(session, client));
    }

    @Override
    public Function1<String, Single<PrintIssueResponse>> get() {
        // The session provider is read before the client provider.
        return providePrintIssueService(module, sessionProvider.get(), clientProvider.get());
    }
}
