/*
 * Static lookup that returns the SearchUriFactory held by EntityLayoutDependencies under
 * getEntityDeeplinkFactory. The class is abstract with no get(), and a null result throws
 * NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.SearchUriFactory;

import dagger.internal.Preconditions;

public abstract class EntityLayoutViewConfigProvider implements dagger.internal.Factory<SearchUriFactory> {
  public static SearchUriFactory provideViewConfig(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getEntityDeeplinkFactory());
  }
}
