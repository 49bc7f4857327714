package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.SearchQueryListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EntityLayoutViewHolderFactory implements Factory<SearchQueryListener> {
  /**
   * The SearchQueryListener comes from the module's provideViewHolder. Null throws
   * NullPointerException.
   */
  public static SearchQueryListener provideViewHolder(EntityLayoutMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideViewHolder());
  }
}
