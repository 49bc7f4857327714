package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import issue.network.IssueEntityService;

public final class ClientServiceFactory implements d_2<IssueEntityService> {
    /**
     * Builds the issue entity service from the Retrofit client and the connectivity service. The
     * caller supplies both.
     */
    public static IssueEntityService provideClientService(PrinoTiaModule module, RetrofitClient client, ConnectivityService service) {
        return f_2.e(module.provideIssueEntityApi(client, service));
    }
}
