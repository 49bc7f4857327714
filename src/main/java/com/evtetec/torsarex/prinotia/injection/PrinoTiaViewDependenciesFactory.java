package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import gs.d_2;
import gs.f_2;
import config.ComponentFeedConfig;
import ws.b_2;

/**
 * Gathers eight inputs for the module's providePrinoTiaComposeViewDependencies. Field names
 * do not always match their types: dataSourceProvider supplies the PrinoTiaFragment, and
 * stateProvider supplies the ComponentFeedConfig.
 */
public final class PrinoTiaViewDependenciesFactory implements d_2<PrinoTiaViewDependencies> {
  private final MagazinePrinoTiaDependenciesModule module;

  private final b_2<PrinoTiaFragment> dataSourceProvider;

  private final b_2<CuentoApplicationThemeConfiguration> themeProvider;

  private final b_2<CardComponentRenderer> helperProvider;

  private final b_2<ComponentActionHandler> actionHandlerProvider;

  private final b_2<PrinoTiaThemeConfiguration> componentThemeProvider;

  private final b_2<CustomThemeConfiguration> colorsProvider;

  private final b_2<ComponentFeedConfig> stateProvider;

  private final b_2<CardListGroupRenderer> listProvider;

  /**
   * The constructor, create and the static method all take the providers in the same order.
   * Keeping that order lets the three stay in step when an input is added or removed.
   */
  public PrinoTiaViewDependenciesFactory(MagazinePrinoTiaDependenciesModule module,
      b_2<PrinoTiaFragment> dataSourceProvider,
      b_2<CuentoApplicationThemeConfiguration> themeProvider,
      b_2<CardComponentRenderer> helperProvider,
      b_2<ComponentActionHandler> actionHandlerProvider,
      b_2<PrinoTiaThemeConfiguration> componentThemeProvider,
      b_2<CustomThemeConfiguration> colorsProvider,
      b_2<ComponentFeedConfig> stateProvider,
      b_2<CardListGroupRenderer> listProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.themeProvider = themeProvider;
    this.helperProvider = helperProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.componentThemeProvider = componentThemeProvider;
    this.colorsProvider = colorsProvider;
    this.stateProvider = stateProvider;
    this.listProvider = listProvider;
  }

  public static PrinoTiaViewDependenciesFactory create(
      MagazinePrinoTiaDependenciesModule module,
      b_2<PrinoTiaFragment> dataSourceProvider,
      b_2<CuentoApplicationThemeConfiguration> themeProvider,
      b_2<CardComponentRenderer> helperProvider,
      b_2<ComponentActionHandler> actionHandlerProvider,
      b_2<PrinoTiaThemeConfiguration> componentThemeProvider,
      b_2<CustomThemeConfiguration> colorsProvider,
      b_2<ComponentFeedConfig> stateProvider,
      b_2<CardListGroupRenderer> listProvider) {
    return new PrinoTiaViewDependenciesFactory(module, dataSourceProvider, themeProvider, helperProvider, actionHandlerProvider, componentThemeProvider, colorsProvider, stateProvider, listProvider);
  }

  /**
   * The eight values are passed on by position, so their order here must match the parameter list
   * of the module method.
   */
  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      MagazinePrinoTiaDependenciesModule instance, PrinoTiaFragment dataSource,
      CuentoApplicationThemeConfiguration theme, CardComponentRenderer helper,
      ComponentActionHandler actionHandler,
      PrinoTiaThemeConfiguration componentTheme, CustomThemeConfiguration colors,
      ComponentFeedConfig state, CardListGroupRenderer list) {
    return f_2.e(instance.providePrinoTiaComposeViewDependencies(dataSource, theme, helper, actionHandler, componentTheme, colors, state, list));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Each provider is resolved left to right on every call. If one throws, the later providers
    // are not asked and the module is never reached.
    return providePrinoTiaViewDependencies(module, dataSourceProvider.get(), themeProvider.get(), helperProvider.get(), actionHandlerProvider.get(), componentThemeProvider.get(), colorsProvider.get(), stateProvider.get(), listProvider.get());
  }
}
