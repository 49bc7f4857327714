package com.evtetec.torsarex.library.injection;

import config.ComponentFeedConfig;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies the ComponentFeedConfig that the module builds from StringResources through
 * createPersonalizationMessaging; LayoutDependenciesFactory takes this type as an input.
 */
public final class LayoutServiceFactory implements d_2<ComponentFeedConfig> {
  private final LibraryLayoutDependenciesModule module;

  private final b_2<StringResources> clientProvider;

  public LayoutServiceFactory(LibraryLayoutDependenciesModule module,
      b_2<StringResources> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static LayoutServiceFactory create(LibraryLayoutDependenciesModule module,
      b_2<StringResources> clientProvider) {
    return new LayoutServiceFactory(module, clientProvider);
  }

  public static ComponentFeedConfig provideLayoutService(LibraryLayoutDependenciesModule module,
      StringResources client) {
    return f_2.e(module.createPersonalizationMessaging(client));
  }

  @Override
  public ComponentFeedConfig get() {
    // The StringResources provider is asked anew on every call.
    return provideLayoutService(module, clientProvider.get());
  }
}
