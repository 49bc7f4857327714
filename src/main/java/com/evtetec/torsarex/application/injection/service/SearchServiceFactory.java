/*
 * Static helper that builds a SearchService through BrowseModule.provideSearchRepository from a
 * SearchApi, which ServiceProviderFactory can supply, a data mapper and a
 * ConfigurationSubcomponent. A null result throws NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.SearchApi;
import app.search2.SearchService;
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper;

import dagger.internal.Preconditions;

public final class SearchServiceFactory {
    public static SearchService provide(BrowseModule module, SearchApi tokenApi, BrowseRepositoryDataMapper repositoryDataMapper, ConfigurationSubcomponent configurationSubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchRepository(tokenApi, repositoryDataMapper, configurationSubcomponent));
    }
}
