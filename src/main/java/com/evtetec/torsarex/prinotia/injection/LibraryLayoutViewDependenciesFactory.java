/*
 * Produces PrinoTiaViewDependencies for the library layout by resolving seven providers and
 * passing them to LibraryLayoutPrinoTiaDependenciesModule.providePrinoTiaComposeViewDependencies.
 * It takes the same input types as AlmeTroPrinoTiaViewDependenciesFactory except the
 * PrinoTiaFragment. It orders them differently, placing colors after typography instead of before
 * theme. get() resolves everything on each call and delegates to the static method, which performs
 * the module call and the non-null check.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import messaging.ComponentFeedConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryLayoutViewDependenciesFactory implements Factory<PrinoTiaViewDependencies> {
  /**
   * The module whose providePrinoTiaComposeViewDependencies builds the result; it is kept and
   * reused across calls.
   */
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  /**
   * Supplies the CardComponentRenderer; CommonComposeHelperFactory produces that type from a
   * CardsComponent.
   */
  private final Provider<CardComponentRenderer> helperProvider;

  private final Provider<ComponentActionHandler> actionHandlerProvider;

  private final Provider<PrinoTiaThemeConfiguration> componentThemeProvider;

  private final Provider<CustomThemeConfiguration> typographyProvider;

  /**
   * Supplies a ComponentFeedConfig, passed sixth as the colors argument.
   */
  private final Provider<ComponentFeedConfig> colorsProvider;

  /**
   * Supplies the CardListGroupRenderer; CommonComposeListsHelperFactory produces that type.
   */
  private final Provider<CardListGroupRenderer> listsProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public LibraryLayoutViewDependenciesFactory(LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<PrinoTiaThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> typographyProvider,
      Provider<ComponentFeedConfig> colorsProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
    this.helperProvider = helperProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.componentThemeProvider = componentThemeProvider;
    this.typographyProvider = typographyProvider;
    this.colorsProvider = colorsProvider;
    this.listsProvider = listsProvider;
  }

  public static LibraryLayoutViewDependenciesFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<PrinoTiaThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> typographyProvider,
      Provider<ComponentFeedConfig> colorsProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    return new LibraryLayoutViewDependenciesFactory(module, themeProvider, helperProvider, actionHandlerProvider, componentThemeProvider, typographyProvider, colorsProvider, listsProvider);
  }

  /**
   * Parameter order mirrors providePrinoTiaComposeViewDependencies. All types are distinct,
   * so a reordering shows up as a compile error rather than a silent swap.
   */
  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      LibraryLayoutPrinoTiaDependenciesModule instance, CuentoApplicationThemeConfiguration theme,
      CardComponentRenderer helper, ComponentActionHandler actionHandler,
      PrinoTiaThemeConfiguration componentTheme, CustomThemeConfiguration typography,
      ComponentFeedConfig colors, CardListGroupRenderer lists) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrinoTiaComposeViewDependencies(theme, helper, actionHandler, componentTheme, typography, colors, lists));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Providers are queried in the module's parameter order, theme first and lists last; a
    // throwing provider stops the remaining ones from being asked.
    return providePrinoTiaViewDependencies(module, themeProvider.get(), helperProvider.get(), actionHandlerProvider.get(), componentThemeProvider.get(), typographyProvider.get(), colorsProvider.get(), listsProvider.get());
  }
}
