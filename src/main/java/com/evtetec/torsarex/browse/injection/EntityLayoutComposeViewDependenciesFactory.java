package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.compose.torsarex.components.browse.TorsaRexBrowseLandingHeaderComponentBinder;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;

/**
 * Combines the entity layout theme, the compose theme, the landing header binder and a theme
 * configuration into the compose view dependencies.
 */
public final class EntityLayoutComposeViewDependenciesFactory implements gs.d_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
  private final BrowseLayoutDependenciesModule module;

  private final ws.b_2<com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme> entityThemeProvider;

  private final ws.b_2<com.evtetec.cuento.compose.theme.ComposeTheme> composeThemeProvider;

  private final ws.b_2<TorsaRexBrowseLandingHeaderComponentBinder> landingHeaderBinderProvider;

  /**
   * composeThemeProvider2 yields a ComposeThemeConfiguration, not a ComposeTheme. It is always
   * passed last, after the landing header binder.
   */
  private final ws.b_2<com.evtetec.cuento.compose.theme.ComposeThemeConfiguration> composeThemeProvider2;

  public EntityLayoutComposeViewDependenciesFactory(BrowseLayoutDependenciesModule module,
      ws.b_2<com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme> entityThemeProvider,
      ws.b_2<com.evtetec.cuento.compose.theme.ComposeTheme> composeThemeProvider,
      ws.b_2<TorsaRexBrowseLandingHeaderComponentBinder> landingHeaderBinderProvider,
      ws.b_2<com.evtetec.cuento.compose.theme.ComposeThemeConfiguration> composeThemeProvider2) {
    this.module = module;
    this.entityThemeProvider = entityThemeProvider;
    this.composeThemeProvider = composeThemeProvider;
    this.landingHeaderBinderProvider = landingHeaderBinderProvider;
    this.composeThemeProvider2 = composeThemeProvider2;
  }

  public static EntityLayoutComposeViewDependenciesFactory create(
      BrowseLayoutDependenciesModule module,
      ws.b_2<com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme> entityThemeProvider,
      ws.b_2<com.evtetec.cuento.compose.theme.ComposeTheme> composeThemeProvider,
      ws.b_2<TorsaRexBrowseLandingHeaderComponentBinder> landingHeaderBinderProvider,
      ws.b_2<com.evtetec.cuento.compose.theme.ComposeThemeConfiguration> composeThemeProvider2) {
    return new EntityLayoutComposeViewDependenciesFactory(module, entityThemeProvider, composeThemeProvider, landingHeaderBinderProvider, composeThemeProvider2);
  }

  public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideEntityLayoutComposeViewDependencies(
      BrowseLayoutDependenciesModule module,
      com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme entityTheme,
      com.evtetec.cuento.compose.theme.ComposeTheme composeTheme,
      TorsaRexBrowseLandingHeaderComponentBinder landingHeaderBinder,
      com.evtetec.cuento.compose.theme.ComposeThemeConfiguration composeTheme2) {
    return gs.f_2.e(module.provideEntityLayoutComposeViewDependencies(entityTheme, composeTheme, landingHeaderBinder, composeTheme2));
  }

  @Override
  public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
    // Resolves the entity theme, compose theme, header binder and theme configuration in that
    // order, which matches the module's parameter order.
    return provideEntityLayoutComposeViewDependencies(module, entityThemeProvider.get(), composeThemeProvider.get(), landingHeaderBinderProvider.get(), composeThemeProvider2.get());
  }
}
