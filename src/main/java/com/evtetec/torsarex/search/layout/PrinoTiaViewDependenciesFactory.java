/*
 * Builds PrinoTiaViewDependencies by calling the module's providePrinoTiaViewDependencies with
 * seven inputs: three theme configuration types, two card renderers, an action handler and a
 * ComponentFeedConfig. The factory stores the module and seven providers. get() resolves them in
 * order and passes them to the static provide method, whose null check keeps a null result from
 * reaching callers. ComponentFeedConfig is the type PresenterFactory returns, and the
 * PrinoTiaViewDependencies built here is one of PrinoTiaDependenciesFactory's inputs.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import messaging.ComponentFeedConfig;

public final class PrinoTiaViewDependenciesFactory implements dagger.internal.Factory<PrinoTiaViewDependencies> {
  private final SearchLayoutPrinoTiaDependenciesModule module;

  /**
   * colorTheme is a CuentoApplicationThemeConfiguration and typography is a
   * CustomThemeConfiguration. EntityLayoutViewDependenciesFactory names these same two types
   * composeTheme and cuentoTheme, so go by type when moving values between the two factories.
   */
  private final javax.inject.Provider<CuentoApplicationThemeConfiguration> colorTheme;

  private final javax.inject.Provider<ComponentFeedConfig> presenter;

  private final javax.inject.Provider<PrinoTiaThemeConfiguration> prinoTiaTheme;

  /**
   * cardsHelper and listView carry the two renderers, CardComponentRenderer and
   * CardListGroupRenderer. They sit apart in the argument order, with actionHandler and typography
   * between them.
   */
  private final javax.inject.Provider<CardComponentRenderer> cardsHelper;

  private final javax.inject.Provider<ComponentActionHandler> actionHandler;

  private final javax.inject.Provider<CustomThemeConfiguration> typography;

  private final javax.inject.Provider<CardListGroupRenderer> listView;

  public PrinoTiaViewDependenciesFactory(
      SearchLayoutPrinoTiaDependenciesModule module,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> colorTheme,
      javax.inject.Provider<ComponentFeedConfig> presenter,
      javax.inject.Provider<PrinoTiaThemeConfiguration> prinoTiaTheme,
      javax.inject.Provider<CardComponentRenderer> cardsHelper, javax.inject.Provider<ComponentActionHandler> actionHandler,
      javax.inject.Provider<CustomThemeConfiguration> typography,
      javax.inject.Provider<CardListGroupRenderer> listView) {
    this.module = module;
    this.colorTheme = colorTheme;
    this.presenter = presenter;
    this.prinoTiaTheme = prinoTiaTheme;
    this.cardsHelper = cardsHelper;
    this.actionHandler = actionHandler;
    this.typography = typography;
    this.listView = listView;
  }

  /**
   * Resolves the seven providers left to right on each call and keeps nothing between calls.
   */
  @Override
  public PrinoTiaViewDependencies get() {
    return providePrinoTiaViewDependencies(module, colorTheme.get(), presenter.get(), prinoTiaTheme.get(), cardsHelper.get(), actionHandler.get(), typography.get(), listView.get());
  }

  public static PrinoTiaViewDependenciesFactory create(
      SearchLayoutPrinoTiaDependenciesModule module,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> colorTheme,
      javax.inject.Provider<ComponentFeedConfig> presenter,
      javax.inject.Provider<PrinoTiaThemeConfiguration> prinoTiaTheme,
      javax.inject.Provider<CardComponentRenderer> cardsHelper, javax.inject.Provider<ComponentActionHandler> actionHandler,
      javax.inject.Provider<CustomThemeConfiguration> typography,
      javax.inject.Provider<CardListGroupRenderer> listView) {
    return new PrinoTiaViewDependenciesFactory(module, colorTheme, presenter, prinoTiaTheme, cardsHelper, actionHandler, typography, listView);
  }

  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      SearchLayoutPrinoTiaDependenciesModule module,
      CuentoApplicationThemeConfiguration colorTheme, ComponentFeedConfig presenter,
      PrinoTiaThemeConfiguration prinoTiaTheme, CardComponentRenderer cardsHelper,
      ComponentActionHandler actionHandler, CustomThemeConfiguration typography,
      CardListGroupRenderer listView) {
    // Forwards the seven values in the order received; a null from the module throws
    // NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrinoTiaViewDependencies(colorTheme, presenter, prinoTiaTheme, cardsHelper, actionHandler, typography, listView));
  }
}
