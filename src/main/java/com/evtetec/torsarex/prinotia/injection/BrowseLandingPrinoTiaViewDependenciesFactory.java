/*
 * Assembles a PrinoTiaViewDependencies. get() resolves the theme, card rendering, action handling,
 * card provider and list inputs, and provideInstance passes them to
 * providePrinoTiaComposeViewDependencies, throwing if the module returns null. Each input comes
 * from a provider, so one get() also triggers whatever those providers do to produce their values.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import messaging.ComponentFeedConfig;

/**
 * Builds the PrinoTiaViewDependencies for the browse-landing feed from seven theme, card and
 * list collaborators through the module's compose provider. No instance is kept here.
 */
public final class BrowseLandingPrinoTiaViewDependenciesFactory implements Factory<PrinoTiaViewDependencies> {
  /**
   * The module's compose provider does the construction; this class adds only provider resolution
   * and the null check.
   */
  private final BrowseLandingPrinoTiaDependenciesModule module;

  /**
   * Each provider field is read only inside get(); none is resolved at construction.
   */
  private final Provider<CuentoApplicationThemeConfiguration> theme;

  private final Provider<CardComponentRenderer> cardsHelper;

  private final Provider<ComponentActionHandler> actionHandler;

  private final Provider<PrinoTiaThemeConfiguration> prinoTiaTheme;

  /**
   * This custom theme is passed as cardTheme, separately from the PrinoTiaThemeConfiguration in
   * prinoTiaTheme; both reach the module.
   */
  private final Provider<CustomThemeConfiguration> cardTheme;

  /**
   * Supplies the ComponentFeedConfig passed as the module's cardProvider argument.
   */
  private final Provider<ComponentFeedConfig> cardProvider;

  private final Provider<CardListGroupRenderer> listsProvider;

  /**
   * Stores the seven providers without calling any of them.
   */
  public BrowseLandingPrinoTiaViewDependenciesFactory(
      BrowseLandingPrinoTiaDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> theme,
      Provider<CardComponentRenderer> cardsHelper,
      Provider<ComponentActionHandler> actionHandler,
      Provider<PrinoTiaThemeConfiguration> prinoTiaTheme,
      Provider<CustomThemeConfiguration> cardTheme,
      Provider<ComponentFeedConfig> cardProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    this.module = module;
    this.theme = theme;
    this.cardsHelper = cardsHelper;
    this.actionHandler = actionHandler;
    this.prinoTiaTheme = prinoTiaTheme;
    this.cardTheme = cardTheme;
    this.cardProvider = cardProvider;
    this.listsProvider = listsProvider;
  }

  /**
   * Plain wrapper around the constructor.
   */
  public static BrowseLandingPrinoTiaViewDependenciesFactory create(
      BrowseLandingPrinoTiaDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> theme,
      Provider<CardComponentRenderer> cardsHelper,
      Provider<ComponentActionHandler> actionHandler,
      Provider<PrinoTiaThemeConfiguration> prinoTiaTheme,
      Provider<CustomThemeConfiguration> cardTheme,
      Provider<ComponentFeedConfig> cardProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    return new BrowseLandingPrinoTiaViewDependenciesFactory(module, theme, cardsHelper, actionHandler, prinoTiaTheme, cardTheme, cardProvider, listsProvider);
  }

  /**
   * Entry point for callers that already hold resolved values. The argument order must match
   * providePrinoTiaComposeViewDependencies.
   */
  public static PrinoTiaViewDependencies provideInstance(
      BrowseLandingPrinoTiaDependenciesModule module,
      CuentoApplicationThemeConfiguration theme, CardComponentRenderer cardsHelper,
      ComponentActionHandler actionHandler, PrinoTiaThemeConfiguration prinoTiaTheme,
      CustomThemeConfiguration cardTheme, ComponentFeedConfig cardProvider,
      CardListGroupRenderer listsProvider) {
    // A null from providePrinoTiaComposeViewDependencies becomes a NullPointerException here, so
    // this path never hands consumers a null PrinoTiaViewDependencies.
    return Preconditions.checkNotNullFromProvides(module.providePrinoTiaComposeViewDependencies(theme, cardsHelper, actionHandler, prinoTiaTheme, cardTheme, cardProvider, listsProvider));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Arguments are evaluated left to right, theme first and listsProvider last. If
    // cardTheme.get() throws, cardProvider and listsProvider are never resolved and the module is
    // not invoked. Every call resolves all seven again.
    return provideInstance(module, theme.get(), cardsHelper.get(), actionHandler.get(), prinoTiaTheme.get(), cardTheme.get(), cardProvider.get(), listsProvider.get());
  }
}
