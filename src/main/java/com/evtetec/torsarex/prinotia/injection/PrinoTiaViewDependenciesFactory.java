/*
 * Assembles PrinoTiaViewDependencies for a PrinoTiaFragment. It pulls the fragment, an application
 * theme, a PrinoTia theme, a custom theme configuration, a card renderer, an action handler, a
 * feed configuration and a list renderer from their providers, then passes them to the module.
 * get() fetches them all and hands off to the static providePrinoTiaViewDependencies, whose null
 * check covers only the result. Two inputs have types built by sibling factories in this program:
 * PrinoTiaThemeFactory builds PrinoTiaThemeConfiguration and LibraryComponentListFactory builds
 * CardListGroupRenderer.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.ComponentFeedConfig;
import javax.inject.Provider;

/**
 * Gathers eight inputs for the module's providePrinoTiaComposeViewDependencies. Field names
 * do not always match their types: dataSourceProvider supplies the PrinoTiaFragment, and
 * stateProvider supplies the ComponentFeedConfig.
 */
public final class PrinoTiaViewDependenciesFactory implements Factory<PrinoTiaViewDependencies> {
  private final MagazinePrinoTiaDependenciesModule module;

  private final Provider<PrinoTiaFragment> dataSourceProvider;

  /**
   * Supplies the application-wide theme, passed as the second argument. It is separate from the
   * PrinoTia-specific theme in componentThemeProvider.
   */
  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  /**
   * Despite the helper name, this yields the CardComponentRenderer, passed as the third argument.
   */
  private final Provider<CardComponentRenderer> helperProvider;

  private final Provider<ComponentActionHandler> actionHandlerProvider;

  private final Provider<PrinoTiaThemeConfiguration> componentThemeProvider;

  /**
   * Despite the colors name, this yields a CustomThemeConfiguration rather than a separate color
   * type.
   */
  private final Provider<CustomThemeConfiguration> colorsProvider;

  private final Provider<ComponentFeedConfig> stateProvider;

  /**
   * Supplies the CardListGroupRenderer, the last argument; LibraryComponentListFactory produces
   * this type from a PrismLayoutConfiguration.
   */
  private final Provider<CardListGroupRenderer> listProvider;

  public PrinoTiaViewDependenciesFactory(MagazinePrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> dataSourceProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<PrinoTiaThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> colorsProvider,
      Provider<ComponentFeedConfig> stateProvider,
      Provider<CardListGroupRenderer> listProvider) {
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
      Provider<PrinoTiaFragment> dataSourceProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<PrinoTiaThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> colorsProvider,
      Provider<ComponentFeedConfig> stateProvider,
      Provider<CardListGroupRenderer> listProvider) {
    return new PrinoTiaViewDependenciesFactory(module, dataSourceProvider, themeProvider, helperProvider, actionHandlerProvider, componentThemeProvider, colorsProvider, stateProvider, listProvider);
  }

  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      MagazinePrinoTiaDependenciesModule instance, PrinoTiaFragment dataSource,
      CuentoApplicationThemeConfiguration theme, CardComponentRenderer helper,
      ComponentActionHandler actionHandler,
      PrinoTiaThemeConfiguration componentTheme, CustomThemeConfiguration colors,
      ComponentFeedConfig state, CardListGroupRenderer list) {
    // The module receives all eight values exactly as given, so null inputs pass through. Only a
    // null result from providePrinoTiaComposeViewDependencies makes checkNotNullFromProvides throw
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrinoTiaComposeViewDependencies(dataSource, theme, helper, actionHandler, componentTheme, colors, state, list));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Every get() queries all eight providers left to right, fragment first and list last. The
    // fragment and every other input are therefore fetched again for each PrinoTiaViewDependencies
    // built.
    return providePrinoTiaViewDependencies(module, dataSourceProvider.get(), themeProvider.get(), helperProvider.get(), actionHandlerProvider.get(), componentThemeProvider.get(), colorsProvider.get(), stateProvider.get(), listProvider.get());
  }
}
