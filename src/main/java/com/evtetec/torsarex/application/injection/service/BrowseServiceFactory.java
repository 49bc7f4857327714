/*
 * Builds the CollectionRepository from a data mapper, an EntityApi, the configuration subcomponent
 * and a FilterTransformer through BrowseModule. Because the class is abstract and static-only, the
 * caller resolves all four arguments and passes them in this order.
 */
package com.evtetec.torsarex.application.injection.service;

import app.collection.CollectionRepository;

import app.api.EntityApi;
import app.filter.FilterTransformer;

import com.evtetec.torsarex.search.BrowseRepositoryDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrowseServiceFactory implements Factory<CollectionRepository> {
  public static CollectionRepository provideBrowseService(
      BrowseModule instance,
      BrowseRepositoryDataMapper dataMapper,
      EntityApi entityApi,
      ConfigurationSubcomponent configurationService,
      FilterTransformer filterTransformer) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCollectionRepository(
            dataMapper, entityApi, configurationService, filterTransformer));
  }
}
