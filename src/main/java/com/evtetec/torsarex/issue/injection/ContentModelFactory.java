/*
 * Pulls a ColorResolver, StringResources and FennoDexConfiguration at each get() call and passes
 * them, in that order, to the module's menu builder. The menu factory is returned as built, after
 * a null check.
 */
package com.evtetec.torsarex.issue.injection;

import app.android.ColorResolver;
import app.android.StringResources;
import app.issue.FennoDexConfiguration;
import app.bradaro.model.OverflowMenuFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the OverflowMenuFactory that provideFennoDexMenuItemBuilder builds from colors,
 * strings and the viewer configuration. FennoDexComponentFactory takes it as
 * contentModelProvider.
 */
public final class ContentModelFactory implements Factory<OverflowMenuFactory> {
  public ContentModelFactory(FennoDexDependencyModule module,
      Provider<ColorResolver> appThemeProvider,
      Provider<StringResources> fennoDexStringResolverProvider,
      Provider<FennoDexConfiguration> fennoDexConfigurationProvider) {
    this.module = module;
    this.appThemeProvider = appThemeProvider;
    this.fennoDexStringResolverProvider = fennoDexStringResolverProvider;
    this.fennoDexConfigurationProvider = fennoDexConfigurationProvider;
  }

  public static ContentModelFactory create(FennoDexDependencyModule module,
      Provider<ColorResolver> appThemeProvider,
      Provider<StringResources> fennoDexStringResolverProvider,
      Provider<FennoDexConfiguration> fennoDexConfigurationProvider) {
    // Static builder equal to the constructor; providers are stored, not called.
    return new ContentModelFactory(module, appThemeProvider, fennoDexStringResolverProvider,
        fennoDexConfigurationProvider);
  }

  public static OverflowMenuFactory provideContentModel(FennoDexDependencyModule instance,
      ColorResolver appTheme, StringResources fennoDexStringResolver,
      FennoDexConfiguration fennoDexConfiguration) {
    // The three arguments have distinct types, so reordering them here does not compile; a null
    // result throws NullPointerException from Dagger's check.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexMenuItemBuilder(appTheme, fennoDexStringResolver, fennoDexConfiguration));
  }

  @Override
  public OverflowMenuFactory get() {
    // Providers are called left to right, color first; a failure in one stops the later ones from
    // being called.
    return provideContentModel(module, appThemeProvider.get(), fennoDexStringResolverProvider.get(), fennoDexConfigurationProvider.get());
  }

  private final FennoDexDependencyModule module;

  private final Provider<ColorResolver> appThemeProvider;

  private final Provider<StringResources> fennoDexStringResolverProvider;

  private final Provider<FennoDexConfiguration> fennoDexConfigurationProvider;
}
