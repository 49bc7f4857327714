/*
 * Combines an entity layout theme, a Compose theme, the landing-header binder and a Compose theme
 * configuration into EntityLayoutComposeViewDependencies through the module. Each get() fetches
 * the four inputs once, in that order, and stores no result. EntityLayoutDependenciesFactory
 * accepts a provider of this same output type as its last input.
 */
package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.compose.torsarex.components.browse.TorsaRexBrowseLandingHeaderComponentBinder;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;

public final class EntityLayoutComposeViewDependenciesFactory implements dagger.internal.Factory<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
  private final BrowseLayoutDependenciesModule module;

  private final javax.inject.Provider<com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme> entityThemeProvider;

  private final javax.inject.Provider<com.evtetec.cuento.compose.theme.ComposeTheme> composeThemeProvider;

  /**
   * The binder type is the one TorsaRexBrowseLandingHeaderBinderFactory produces from
   * BrowseLayoutDependenciesModule.
   */
  private final javax.inject.Provider<TorsaRexBrowseLandingHeaderComponentBinder> landingHeaderBinderProvider;

  /**
   * Yields a ComposeThemeConfiguration, not a ComposeTheme like composeThemeProvider. It is the
   * fourth and last module argument, so swapping it with the ComposeTheme provider fails to
   * compile.
   */
  private final javax.inject.Provider<com.evtetec.cuento.compose.theme.ComposeThemeConfiguration> composeThemeProvider2;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public EntityLayoutComposeViewDependenciesFactory(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme> entityThemeProvider,
      javax.inject.Provider<com.evtetec.cuento.compose.theme.ComposeTheme> composeThemeProvider,
      javax.inject.Provider<TorsaRexBrowseLandingHeaderComponentBinder> landingHeaderBinderProvider,
      javax.inject.Provider<com.evtetec.cuento.compose.theme.ComposeThemeConfiguration> composeThemeProvider2) {
    this.module = module;
    this.entityThemeProvider = entityThemeProvider;
    this.composeThemeProvider = composeThemeProvider;
    this.landingHeaderBinderProvider = landingHeaderBinderProvider;
    this.composeThemeProvider2 = composeThemeProvider2;
  }

  public static EntityLayoutComposeViewDependenciesFactory create(
      BrowseLayoutDependenciesModule module,
      javax.inject.Provider<com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme> entityThemeProvider,
      javax.inject.Provider<com.evtetec.cuento.compose.theme.ComposeTheme> composeThemeProvider,
      javax.inject.Provider<TorsaRexBrowseLandingHeaderComponentBinder> landingHeaderBinderProvider,
      javax.inject.Provider<com.evtetec.cuento.compose.theme.ComposeThemeConfiguration> composeThemeProvider2) {
    return new EntityLayoutComposeViewDependenciesFactory(module, entityThemeProvider, composeThemeProvider, landingHeaderBinderProvider, composeThemeProvider2);
  }

  public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideEntityLayoutComposeViewDependencies(
      BrowseLayoutDependenciesModule module,
      com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme entityTheme,
      com.evtetec.cuento.compose.theme.ComposeTheme composeTheme,
      TorsaRexBrowseLandingHeaderComponentBinder landingHeaderBinder,
      com.evtetec.cuento.compose.theme.ComposeThemeConfiguration composeTheme2) {
    // The four values go to the module in parameter order, and a null result is rejected here with
    // a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutComposeViewDependencies(entityTheme, composeTheme, landingHeaderBinder, composeTheme2));
  }

  @Override
  public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
    // Arguments are evaluated left to right, so the entity theme is fetched first and the theme
    // configuration last. An exception from any provider skips the module call.
    return provideEntityLayoutComposeViewDependencies(module, entityThemeProvider.get(), composeThemeProvider.get(), landingHeaderBinderProvider.get(), composeThemeProvider2.get());
  }
}
