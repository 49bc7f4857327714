/*
 * Although it is named for a view holder, this class has one member, a static method that yields a
 * SearchQueryListener from the module. The abstract class keeps no state, so each call reaches the
 * module again.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.SearchQueryListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class EntityLayoutViewHolderFactory implements Factory<SearchQueryListener> {
  /**
   * The SearchQueryListener comes from the module's provideSearchQueryListener. Null throws
   * NullPointerException.
   */
  public static SearchQueryListener provideViewHolder(EntityLayoutMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchQueryListener());
  }
}
