/*
 * This static-only class makes a BrowseRepositoryDataMapper from StringResources via BrowseModule.
 * Its output is the first argument BrowseServiceFactory takes, and a null result throws here.
 */
package com.evtetec.torsarex.application.injection.service;

import app.android.StringResources;

import com.evtetec.torsarex.search.BrowseRepositoryDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrowseRepositoryDataMapperFactory
    implements Factory<BrowseRepositoryDataMapper> {
  public static BrowseRepositoryDataMapper provideBrowseRepositoryDataMapper(
      BrowseModule instance, StringResources stringResources) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseRepositoryDataMapper(stringResources));
  }
}
