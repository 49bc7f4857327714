/*
 * Turns a String, read from idProvider on each get(), into a BootstrapIntent through
 * createDeeplinkAction on BootstrapMviModule.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent;

public final class BootstrapViewConfigFactory implements dagger.internal.Factory<BootstrapIntent> {
  private final BootstrapMviModule module;

  private final javax.inject.Provider<String> idProvider;

  public BootstrapViewConfigFactory(BootstrapMviModule module, javax.inject.Provider<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static BootstrapViewConfigFactory create(BootstrapMviModule module,
      javax.inject.Provider<String> idProvider) {
    return new BootstrapViewConfigFactory(module, idProvider);
  }

  public static BootstrapIntent provideViewConfig(BootstrapMviModule module, String id) {
    // The string is not checked here, so a null id reaches createDeeplinkAction as it is. Only the
    // returned BootstrapIntent is checked for null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDeeplinkAction(id));
  }

  @Override
  public BootstrapIntent get() {
    return provideViewConfig(module, idProvider.get());
  }
}
