/*
 * Builds a BrowseLandingSource by passing a CardFeedApi, a BrowseRepositoryDataMapper and a
 * ConfigurationSubcomponent to BrowseModule.provideBrowseLandingRepository, and throws
 * NullPointerException on a null result; the class is abstract with no get(), so this static
 * method is its only path.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.search.BrowseRepositoryDataMapper;

import app.api.CardFeedApi;

import app.browse.BrowseLandingSource;

import dagger.internal.Preconditions;

public abstract class BrowseRepositoryFactory extends Object implements dagger.internal.Factory<BrowseLandingSource> {
  public static BrowseLandingSource provideBrowseRepository(BrowseModule browseModule,
      CardFeedApi cardFeedApi, BrowseRepositoryDataMapper dataMapper,
      ConfigurationSubcomponent configuration) {
    return Preconditions.checkNotNullFromProvides(browseModule.provideBrowseLandingRepository(cardFeedApi, dataMapper, configuration));
  }
}
