/*
 * Assembles PrinoTiaViewDependencies for a PrinoTiaFragment by handing nine resolved values to
 * HomePrinoTiaDependenciesModule.provideViewDependencies. The values are the fragment, a
 * ServiceSubcomponent, three theme-related configurations, a ComponentFeedConfig, a
 * CardComponentRenderer, a ComponentActionHandler and a CardListGroupRenderer. The
 * ComponentFeedConfig is of the type HomeFeedStyleFactory supplies. The instance form pulls all
 * inputs from providers on each get(), while the static form takes ready values.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import messaging.ComponentFeedConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gathers nine inputs into the PrinoTiaViewDependencies that
 * PrinoTiaDependenciesFactory takes. Two come from sibling factories here: the
 * PrinoTiaThemeConfiguration from PrinoTiaThemeFactory and the CardListGroupRenderer
 * from ComponentListsFactory.
 */
public final class PrinoTiaViewDependenciesFactory implements Factory<PrinoTiaViewDependencies> {
  private final HomePrinoTiaDependenciesModule module;

  /**
   * Supplies the PrinoTiaFragment itself. PrinoTiaDependenciesFactory takes the same type as
   * feedFragment.
   */
  private final Provider<PrinoTiaFragment> fragmentProvider;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  /**
   * Supplies a CuentoApplicationThemeConfiguration, passed on as theme.
   */
  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  /**
   * Supplies a ComponentFeedConfig, passed on as style.
   */
  private final Provider<ComponentFeedConfig> styleProvider;

  /**
   * Supplies a PrinoTiaThemeConfiguration, passed on as cuentoTheme.
   */
  private final Provider<PrinoTiaThemeConfiguration> cuentoThemeProvider;

  /**
   * Supplies a CardComponentRenderer, passed on as helper.
   */
  private final Provider<CardComponentRenderer> helperProvider;

  /**
   * Supplies a ComponentActionHandler, passed on as actionHandler.
   */
  private final Provider<ComponentActionHandler> actionHandlerProvider;

  /**
   * Supplies a CustomThemeConfiguration, passed on as themeFont.
   */
  private final Provider<CustomThemeConfiguration> themeFontProvider;

  /**
   * Supplies the CardListGroupRenderer passed on as lists.
   */
  private final Provider<CardListGroupRenderer> listsProvider;

  /**
   * Stores the ten arguments as given, with no null checks, so a null provider fails only when
   * get() calls it.
   */
  public PrinoTiaViewDependenciesFactory(HomePrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> fragmentProvider, Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ComponentFeedConfig> styleProvider,
      Provider<PrinoTiaThemeConfiguration> cuentoThemeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<CustomThemeConfiguration> themeFontProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.appDependenciesProvider = appDependenciesProvider;
    this.themeProvider = themeProvider;
    this.styleProvider = styleProvider;
    this.cuentoThemeProvider = cuentoThemeProvider;
    this.helperProvider = helperProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.themeFontProvider = themeFontProvider;
    this.listsProvider = listsProvider;
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // All nine providers are resolved on each call, left to right. No result is kept, and order
    // matters only if a provider has side effects.
    return providePrinoTiaViewDependencies(module, fragmentProvider.get(), appDependenciesProvider.get(), themeProvider.get(), styleProvider.get(), cuentoThemeProvider.get(), helperProvider.get(), actionHandlerProvider.get(), themeFontProvider.get(), listsProvider.get());
  }

  public static PrinoTiaViewDependenciesFactory create(
      HomePrinoTiaDependenciesModule module, Provider<PrinoTiaFragment> fragmentProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ComponentFeedConfig> styleProvider,
      Provider<PrinoTiaThemeConfiguration> cuentoThemeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<CustomThemeConfiguration> themeFontProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    // create takes the same ten arguments as the constructor, in the same order.
    return new PrinoTiaViewDependenciesFactory(module, fragmentProvider, appDependenciesProvider, themeProvider, styleProvider, cuentoThemeProvider, helperProvider, actionHandlerProvider, themeFontProvider, listsProvider);
  }

  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      HomePrinoTiaDependenciesModule module, PrinoTiaFragment fragment, ServiceSubcomponent appDependencies,
      CuentoApplicationThemeConfiguration theme, ComponentFeedConfig style,
      PrinoTiaThemeConfiguration cuentoTheme, CardComponentRenderer helper,
      ComponentActionHandler actionHandler, CustomThemeConfiguration themeFont,
      CardListGroupRenderer lists) {
    // HomePrinoTiaDependenciesModule.provideViewDependencies takes nine inputs here, unlike the
    // six-input method of the same name on HomeFeedLayoutFragmentDependenciesModule. A null result
    // throws a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideViewDependencies(fragment, appDependencies, theme, style, cuentoTheme, helper, actionHandler, themeFont, lists));
  }
}
