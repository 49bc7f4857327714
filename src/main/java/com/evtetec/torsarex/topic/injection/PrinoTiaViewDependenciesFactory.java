package com.evtetec.torsarex.topic.injection;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;

import feedconfig.ComponentFeedConfig;

/**
 * Supplies PrinoTiaViewDependencies from theme, card and action bindings. cardProvider holds
 * a ComponentFeedConfig and typography holds a CustomThemeConfiguration; the types, not the names,
 * decide what is bound.
 */
public final class PrinoTiaViewDependenciesFactory implements gs.d_2<PrinoTiaViewDependencies> {
  private final TopicPrinoTiaDependenciesModule module;

  private final ws.b_2<CuentoApplicationThemeConfiguration> theme;

  private final ws.b_2<ComponentFeedConfig> cardProvider;

  private final ws.b_2<PrinoTiaThemeConfiguration> prinoTiaTheme;

  private final ws.b_2<CardComponentRenderer> cardHelper;

  private final ws.b_2<ComponentActionHandler> actionHandler;

  private final ws.b_2<CustomThemeConfiguration> typography;

  private final ws.b_2<CardListGroupRenderer> listItemProvider;

  public PrinoTiaViewDependenciesFactory(TopicPrinoTiaDependenciesModule module,
      ws.b_2<CuentoApplicationThemeConfiguration> theme, ws.b_2<ComponentFeedConfig> cardProvider,
      ws.b_2<PrinoTiaThemeConfiguration> prinoTiaTheme, ws.b_2<CardComponentRenderer> cardHelper,
      ws.b_2<ComponentActionHandler> actionHandler, ws.b_2<CustomThemeConfiguration> typography,
      ws.b_2<CardListGroupRenderer> listItemProvider) {
    this.module = module;
    this.theme = theme;
    this.cardProvider = cardProvider;
    this.prinoTiaTheme = prinoTiaTheme;
    this.cardHelper = cardHelper;
    this.actionHandler = actionHandler;
    this.typography = typography;
    this.listItemProvider = listItemProvider;
  }

  public static PrinoTiaViewDependenciesFactory create(TopicPrinoTiaDependenciesModule module,
      ws.b_2<CuentoApplicationThemeConfiguration> theme, ws.b_2<ComponentFeedConfig> cardProvider,
      ws.b_2<PrinoTiaThemeConfiguration> prinoTiaTheme, ws.b_2<CardComponentRenderer> cardHelper,
      ws.b_2<ComponentActionHandler> actionHandler, ws.b_2<CustomThemeConfiguration> typography,
      ws.b_2<CardListGroupRenderer> listItemProvider) {
    return new PrinoTiaViewDependenciesFactory(module, theme, cardProvider, prinoTiaTheme, cardHelper, actionHandler, typography, listItemProvider);
  }

  /**
   * Forwards the seven inputs to createViewDependencies in that method's parameter order. Keep
   * this signature, create, the constructor and get() in step.
   */
  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      TopicPrinoTiaDependenciesModule module, CuentoApplicationThemeConfiguration theme,
      ComponentFeedConfig cardProvider, PrinoTiaThemeConfiguration prinoTiaTheme,
      CardComponentRenderer cardHelper, ComponentActionHandler actionHandler, CustomThemeConfiguration typography,
      CardListGroupRenderer listItemProvider) {
    return gs.f_2.e(module.createViewDependencies(theme, cardProvider, prinoTiaTheme, cardHelper, actionHandler, typography, listItemProvider));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    return providePrinoTiaViewDependencies(module, theme.get(), cardProvider.get(), prinoTiaTheme.get(), cardHelper.get(), actionHandler.get(), typography.get(), listItemProvider.get());
  }
}
