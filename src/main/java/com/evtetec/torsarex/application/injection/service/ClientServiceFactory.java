/*
 * Provides the IssueEntityService by passing a RetrofitClient and a ConnectivityService to
 * PrinoTiaModule.provideIssueEntityApi, and rejects a null result with a NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import issue.network.IssueEntityService;

public abstract class ClientServiceFactory implements Factory<IssueEntityService> {
    public static IssueEntityService provideClientService(PrinoTiaModule module, RetrofitClient client, ConnectivityService service) {
        return Preconditions.checkNotNullFromProvides(module.provideIssueEntityApi(client, service));
    }
}
