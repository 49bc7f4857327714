/*
 * Supplies PrinoTiaViewDependencies by resolving eight Provider inputs and handing them to the
 * held module's provideViewDependencies. The constructor and create only store references, and
 * nothing is resolved until get() runs. get() pulls each provider once and delegates to the static
 * providePrinoTiaViewDependencies. That static method holds the module call and the non-null
 * check, so get() and any caller with already-resolved values share one path. A null from the
 * module surfaces as an exception rather than as an injected null.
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
import messaging.ComponentFeedConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the magazine details PrinoTiaViewDependencies from eight resolved bindings. No
 * result is kept, so each get() calls the module again.
 */
public final class AlmeTroPrinoTiaViewDependenciesFactory implements Factory<PrinoTiaViewDependencies> {
  /**
   * The module whose provideViewDependencies does the construction; this one instance is kept and
   * reused on every get().
   */
  private final AlmeTroPrinoTiaDependenciesModule module;

  /**
   * Supplies the PrinoTiaFragment, which is passed first to the module method.
   */
  private final Provider<PrinoTiaFragment> feedProvider;

  /**
   * Supplies a ComponentFeedConfig, passed to the module as the colors argument.
   */
  private final Provider<ComponentFeedConfig> colorsProvider;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<CardComponentRenderer> helperProvider;

  private final Provider<ComponentActionHandler> actionHandlerProvider;

  private final Provider<PrinoTiaThemeConfiguration> componentThemeProvider;

  /**
   * Supplies a CustomThemeConfiguration, passed to the module as the typography argument.
   */
  private final Provider<CustomThemeConfiguration> typographyProvider;

  private final Provider<CardListGroupRenderer> listsProvider;

  /**
   * Only assigns fields; no provider's get() runs here, so binding values are resolved lazily, on
   * each get() call.
   */
  public AlmeTroPrinoTiaViewDependenciesFactory(
      AlmeTroPrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> feedProvider,
      Provider<ComponentFeedConfig> colorsProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<PrinoTiaThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> typographyProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
    this.colorsProvider = colorsProvider;
    this.themeProvider = themeProvider;
    this.helperProvider = helperProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.componentThemeProvider = componentThemeProvider;
    this.typographyProvider = typographyProvider;
    this.listsProvider = listsProvider;
  }

  /**
   * Equivalent to the constructor; keep the parameter order in step with it, because the arguments
   * are forwarded positionally.
   */
  public static AlmeTroPrinoTiaViewDependenciesFactory create(
      AlmeTroPrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> feedProvider,
      Provider<ComponentFeedConfig> colorsProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CardComponentRenderer> helperProvider,
      Provider<ComponentActionHandler> actionHandlerProvider,
      Provider<PrinoTiaThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> typographyProvider,
      Provider<CardListGroupRenderer> listsProvider) {
    return new AlmeTroPrinoTiaViewDependenciesFactory(module, feedProvider, colorsProvider, themeProvider, helperProvider, actionHandlerProvider, componentThemeProvider, typographyProvider, listsProvider);
  }

  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      AlmeTroPrinoTiaDependenciesModule instance,
      PrinoTiaFragment feed,
      ComponentFeedConfig colors,
      CuentoApplicationThemeConfiguration theme,
      CardComponentRenderer helper,
      ComponentActionHandler actionHandler,
      PrinoTiaThemeConfiguration componentTheme,
      CustomThemeConfiguration typography,
      CardListGroupRenderer lists) {
    // Argument order must follow provideViewDependencies exactly; checkNotNullFromProvides throws
    // a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewDependencies(feed, colors, theme, helper, actionHandler, componentTheme, typography, lists));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Each provider's get() runs left to right, in the order shown, before the module is called;
    // if one throws, the later providers are never asked and the module is not reached.
    return providePrinoTiaViewDependencies(module, feedProvider.get(), colorsProvider.get(), themeProvider.get(), helperProvider.get(), actionHandlerProvider.get(), componentThemeProvider.get(), typographyProvider.get(), listsProvider.get());
  }
}
