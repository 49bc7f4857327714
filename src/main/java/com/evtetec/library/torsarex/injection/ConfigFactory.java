/*
 * Exposes the LibraryDependencies access history service as an ArticleSource, fetched again on
 * each get and checked for null.
 */
package com.evtetec.library.torsarex.injection;

import app.feed2.ArticleSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<ArticleSource> {
  private final LibraryDependencies services;

  public ConfigFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static ConfigFactory create(LibraryDependencies services) {
    return new ConfigFactory(services);
  }

  public static ArticleSource provideConfig(LibraryDependencies services) {
    // A null getAccessHistoryService result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(services.getAccessHistoryService());
  }

  @Override
  public ArticleSource get() {
    return ConfigFactory.provideConfig(services);
  }
}
