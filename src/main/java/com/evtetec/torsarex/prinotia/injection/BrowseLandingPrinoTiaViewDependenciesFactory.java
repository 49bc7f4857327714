package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import gs.d_2;
import gs.f_2;
import ws.b_2;
import feed.ComponentFeedConfig;

/**
 * Builds the PrinoTiaViewDependencies for the browse-landing feed from seven theme, card and
 * list collaborators through the module's compose provider. No instance is kept here.
 */
public final class BrowseLandingPrinoTiaViewDependenciesFactory implements d_2<PrinoTiaViewDependencies> {
  private final BrowseLandingPrinoTiaDependenciesModule module;

  private final b_2<CuentoApplicationThemeConfiguration> theme;

  private final b_2<CardComponentRenderer> cardsHelper;

  private final b_2<ComponentActionHandler> actionHandler;

  private final b_2<PrinoTiaThemeConfiguration> prinoTiaTheme;

  private final b_2<CustomThemeConfiguration> cardTheme;

  /**
   * The field type decides what is injected. cardProvider, for example, holds a
   * ComponentFeedConfig provider.
   */
  private final b_2<ComponentFeedConfig> cardProvider;

  private final b_2<CardListGroupRenderer> listsProvider;

  public BrowseLandingPrinoTiaViewDependenciesFactory(
      BrowseLandingPrinoTiaDependenciesModule module,
      b_2<CuentoApplicationThemeConfiguration> theme,
      b_2<CardComponentRenderer> cardsHelper,
      b_2<ComponentActionHandler> actionHandler,
      b_2<PrinoTiaThemeConfiguration> prinoTiaTheme,
      b_2<CustomThemeConfiguration> cardTheme,
      b_2<ComponentFeedConfig> cardProvider,
      b_2<CardListGroupRenderer> listsProvider) {
    this.module = module;
    this.theme = theme;
    this.cardsHelper = cardsHelper;
    this.actionHandler = actionHandler;
    this.prinoTiaTheme = prinoTiaTheme;
    this.cardTheme = cardTheme;
    this.cardProvider = cardProvider;
    this.listsProvider = listsProvider;
  }

  public static BrowseLandingPrinoTiaViewDependenciesFactory create(
      BrowseLandingPrinoTiaDependenciesModule module,
      b_2<CuentoApplicationThemeConfiguration> theme,
      b_2<CardComponentRenderer> cardsHelper,
      b_2<ComponentActionHandler> actionHandler,
      b_2<PrinoTiaThemeConfiguration> prinoTiaTheme,
      b_2<CustomThemeConfiguration> cardTheme,
      b_2<ComponentFeedConfig> cardProvider,
      b_2<CardListGroupRenderer> listsProvider) {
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
    return f_2.e(module.providePrinoTiaComposeViewDependencies(theme, cardsHelper, actionHandler, prinoTiaTheme, cardTheme, cardProvider, listsProvider));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // All seven providers are resolved left to right on each call, before the module method runs.
    return provideInstance(module, theme.get(), cardsHelper.get(), actionHandler.get(), prinoTiaTheme.get(), cardTheme.get(), cardProvider.get(), listsProvider.get());
  }
}
