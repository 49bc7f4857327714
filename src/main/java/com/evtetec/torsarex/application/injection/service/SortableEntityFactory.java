/*
 * Supplies a SortableEntity from BrowseModule.provideTopicRepository, using a mapper, an
 * EntityApi, a ConfigurationSubcomponent and a FilterTransformer.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.search.BrowseRepositoryDataMapper;

import app.api.EntityApi;
import app.entity.SortableEntity;
import app.filter.FilterTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide Repository
 */
public abstract class SortableEntityFactory implements Factory<SortableEntity> {
  /**
   * The caller passes all four dependencies in the order the module expects. A null result throws
   * NullPointerException.
   */
  public static SortableEntity provide(BrowseModule instance, BrowseRepositoryDataMapper mapper,
      EntityApi entityApi, ConfigurationSubcomponent configuration, FilterTransformer transformer) {
    return Preconditions.checkNotNull(instance.provideTopicRepository(mapper, entityApi, configuration, transformer));
  }
}
