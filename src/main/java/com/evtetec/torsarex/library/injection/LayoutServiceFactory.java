/*
 * Supplies a ComponentFeedConfig that createPersonalizationMessaging on
 * LibraryLayoutDependenciesModule makes from StringResources; LayoutDependenciesFactory takes this
 * same type as one of its inputs.
 */
package com.evtetec.torsarex.library.injection;

import messaging.ComponentFeedConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

public final class LayoutServiceFactory implements Factory<ComponentFeedConfig> {
  private final LibraryLayoutDependenciesModule module;

  private final Provider<StringResources> clientProvider;

  public LayoutServiceFactory(LibraryLayoutDependenciesModule module,
      Provider<StringResources> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static LayoutServiceFactory create(LibraryLayoutDependenciesModule module,
      Provider<StringResources> clientProvider) {
    return new LayoutServiceFactory(module, clientProvider);
  }

  public static ComponentFeedConfig provideLayoutService(LibraryLayoutDependenciesModule module,
      StringResources client) {
    // A null from the module throws NullPointerException here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.createPersonalizationMessaging(client));
  }

  @Override
  public ComponentFeedConfig get() {
    // On each get(), clientProvider is queried and the module is called again.
    return provideLayoutService(module, clientProvider.get());
  }
}
