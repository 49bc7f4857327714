/*
 * Supplies a FilterTransformer from BrowseModule.provideFilterQueryParameterTransformer, which
 * takes no dependencies.
 */
package com.evtetec.torsarex.application.injection.service;

import app.filter.FilterTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide filter transformer
 */
public abstract class FilterTransformerFactory implements Factory<FilterTransformer> {
  /**
   * Static, so callers pass the module directly. A null result throws NullPointerException.
   */
  public static FilterTransformer provide(BrowseModule instance) {
    return Preconditions.checkNotNull(instance.provideFilterQueryParameterTransformer());
  }
}
