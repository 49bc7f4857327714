package com.evtetec.torsarex.search.layout;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import feed.ComponentFeedConfig;

/**
 * Bundles theme, rendering and action-handling inputs for the feed view from seven sources plus
 * the module.
 */
public final class PrinoTiaViewDependenciesFactory implements gs.d_2<PrinoTiaViewDependencies> {
  private final SearchLayoutPrinoTiaDependenciesModule module;

  private final ws.b_2<CuentoApplicationThemeConfiguration> colorTheme;

  private final ws.b_2<ComponentFeedConfig> presenter;

  private final ws.b_2<PrinoTiaThemeConfiguration> prinoTiaTheme;

  private final ws.b_2<CardComponentRenderer> cardsHelper;

  private final ws.b_2<ComponentActionHandler> actionHandler;

  private final ws.b_2<CustomThemeConfiguration> typography;

  private final ws.b_2<CardListGroupRenderer> listView;

  /**
   * All seven types differ, so a misordered argument fails to compile rather than crossing two
   * values. The field names do not always follow the types: presenter holds a ComponentFeedConfig
   * and typography a CustomThemeConfiguration.
   */
  public PrinoTiaViewDependenciesFactory(
      SearchLayoutPrinoTiaDependenciesModule module,
      ws.b_2<CuentoApplicationThemeConfiguration> colorTheme,
      ws.b_2<ComponentFeedConfig> presenter,
      ws.b_2<PrinoTiaThemeConfiguration> prinoTiaTheme,
      ws.b_2<CardComponentRenderer> cardsHelper, ws.b_2<ComponentActionHandler> actionHandler,
      ws.b_2<CustomThemeConfiguration> typography,
      ws.b_2<CardListGroupRenderer> listView) {
    this.module = module;
    this.colorTheme = colorTheme;
    this.presenter = presenter;
    this.prinoTiaTheme = prinoTiaTheme;
    this.cardsHelper = cardsHelper;
    this.actionHandler = actionHandler;
    this.typography = typography;
    this.listView = listView;
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Resolves the seven sources in declaration order on every call. Nothing is kept between
    // calls.
    return providePrinoTiaViewDependencies(module, colorTheme.get(), presenter.get(), prinoTiaTheme.get(), cardsHelper.get(), actionHandler.get(), typography.get(), listView.get());
  }

  public static PrinoTiaViewDependenciesFactory create(
      SearchLayoutPrinoTiaDependenciesModule module,
      ws.b_2<CuentoApplicationThemeConfiguration> colorTheme,
      ws.b_2<ComponentFeedConfig> presenter,
      ws.b_2<PrinoTiaThemeConfiguration> prinoTiaTheme,
      ws.b_2<CardComponentRenderer> cardsHelper, ws.b_2<ComponentActionHandler> actionHandler,
      ws.b_2<CustomThemeConfiguration> typography,
      ws.b_2<CardListGroupRenderer> listView) {
    return new PrinoTiaViewDependenciesFactory(module, colorTheme, presenter, prinoTiaTheme, cardsHelper, actionHandler, typography, listView);
  }

  /**
   * Static entry point for callers that already hold the seven values. The argument order matches
   * the module method.
   */
  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      SearchLayoutPrinoTiaDependenciesModule module,
      CuentoApplicationThemeConfiguration colorTheme, ComponentFeedConfig presenter,
      PrinoTiaThemeConfiguration prinoTiaTheme, CardComponentRenderer cardsHelper,
      ComponentActionHandler actionHandler, CustomThemeConfiguration typography,
      CardListGroupRenderer listView) {
    return gs.f_2.e(module.providePrinoTiaViewDependencies(colorTheme, presenter, prinoTiaTheme, cardsHelper, actionHandler, typography, listView));
  }
}
