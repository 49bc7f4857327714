package com.evtetec.torsarex.application.injection.service;

import app.api.IssueApi;

import com.evtetec.api.unison.raw.PrintIssueResponse;

import gs.d_2;
import gs.f_2;

import app.functions.l_2;

import hs.w_2;

import ws.b_2;

/**
 * Supplies a String-keyed print-issue fetcher built by the module. Creating the factory fetches
 * nothing, and each get() asks both sources again.
 */
public final class PrintIssueServiceFactory implements d_2<l_2<String, w_2<PrintIssueResponse>>> {
    private final PrintIssueServiceModule module;
    private final b_2<ConfigurationSubcomponent> sessionProvider;
    private final b_2<IssueApi> clientProvider;

    public PrintIssueServiceFactory(PrintIssueServiceModule module, b_2<ConfigurationSubcomponent> sessionProvider, b_2<IssueApi> clientProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    public static PrintIssueServiceFactory create(PrintIssueServiceModule module, b_2<ConfigurationSubcomponent> sessionProvider, b_2<IssueApi> clientProvider) {
        return new PrintIssueServiceFactory(module, sessionProvider, clientProvider);
    }

    /**
     * Can be called without an instance when the caller already holds the session and client. The
     * module's result goes through f_2.e before it is returned.
     */
    public static l_2<String, w_2<PrintIssueResponse>> providePrintIssueService(PrintIssueServiceModule module, ConfigurationSubcomponent session, IssueApi client) {
        return f_2.e(module.providePrintIssueFetcher(session, client));
    }

    @Override
    public l_2<String, w_2<PrintIssueResponse>> get() {
        return providePrintIssueService(module, sessionProvider.get(), clientProvider.get());
    }
}
