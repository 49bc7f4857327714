/*
 * Supplies PrinoTiaViewDependencies. get() resolves seven providers: the application theme, feed
 * config, PrinoTia theme, card renderer, action handler, custom theme and list-group renderer. The
 * static providePrinoTiaViewDependencies then forwards them to module.createViewDependencies. The
 * result is null-checked and not cached. Its output type is the last input of
 * PrinoTiaDependenciesFactory, and its ComponentFeedConfig input matches what
 * TopicRepositoryFactory produces.
 */
package com.evtetec.torsarex.topic.injection;

import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import com.evtetec.prism.cards.compose.ComponentActionHandler;
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;

import messaging.ComponentFeedConfig;

/**
 * Supplies PrinoTiaViewDependencies from theme, card and action bindings. cardProvider holds
 * a ComponentFeedConfig and typography holds a CustomThemeConfiguration; the types, not the names,
 * decide what is bound.
 */
public final class PrinoTiaViewDependenciesFactory implements dagger.internal.Factory<PrinoTiaViewDependencies> {
  private final TopicPrinoTiaDependenciesModule module;

  /**
   * Yields a CuentoApplicationThemeConfiguration, while prinoTiaTheme yields a separate
   * PrinoTiaThemeConfiguration. Both go to the module, as first and third arguments.
   */
  private final javax.inject.Provider<CuentoApplicationThemeConfiguration> theme;

  private final javax.inject.Provider<ComponentFeedConfig> cardProvider;

  private final javax.inject.Provider<PrinoTiaThemeConfiguration> prinoTiaTheme;

  /**
   * Yields a CardComponentRenderer, while listItemProvider yields a CardListGroupRenderer. These
   * two distinct renderer types are passed fourth and seventh.
   */
  private final javax.inject.Provider<CardComponentRenderer> cardHelper;

  /**
   * Yields the ComponentActionHandler, passed between the card renderer and the custom theme.
   */
  private final javax.inject.Provider<ComponentActionHandler> actionHandler;

  private final javax.inject.Provider<CustomThemeConfiguration> typography;

  private final javax.inject.Provider<CardListGroupRenderer> listItemProvider;

  public PrinoTiaViewDependenciesFactory(TopicPrinoTiaDependenciesModule module,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> theme, javax.inject.Provider<ComponentFeedConfig> cardProvider,
      javax.inject.Provider<PrinoTiaThemeConfiguration> prinoTiaTheme, javax.inject.Provider<CardComponentRenderer> cardHelper,
      javax.inject.Provider<ComponentActionHandler> actionHandler, javax.inject.Provider<CustomThemeConfiguration> typography,
      javax.inject.Provider<CardListGroupRenderer> listItemProvider) {
    this.module = module;
    this.theme = theme;
    this.cardProvider = cardProvider;
    this.prinoTiaTheme = prinoTiaTheme;
    this.cardHelper = cardHelper;
    this.actionHandler = actionHandler;
    this.typography = typography;
    this.listItemProvider = listItemProvider;
  }

  /**
   * Forwards to the constructor without calling any provider.
   */
  public static PrinoTiaViewDependenciesFactory create(TopicPrinoTiaDependenciesModule module,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> theme, javax.inject.Provider<ComponentFeedConfig> cardProvider,
      javax.inject.Provider<PrinoTiaThemeConfiguration> prinoTiaTheme, javax.inject.Provider<CardComponentRenderer> cardHelper,
      javax.inject.Provider<ComponentActionHandler> actionHandler, javax.inject.Provider<CustomThemeConfiguration> typography,
      javax.inject.Provider<CardListGroupRenderer> listItemProvider) {
    return new PrinoTiaViewDependenciesFactory(module, theme, cardProvider, prinoTiaTheme, cardHelper, actionHandler, typography, listItemProvider);
  }

  /**
   * Works on resolved instances. The module must be non-null because it is dereferenced; the other
   * arguments go to createViewDependencies without any check here.
   */
  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      TopicPrinoTiaDependenciesModule module, CuentoApplicationThemeConfiguration theme,
      ComponentFeedConfig cardProvider, PrinoTiaThemeConfiguration prinoTiaTheme,
      CardComponentRenderer cardHelper, ComponentActionHandler actionHandler, CustomThemeConfiguration typography,
      CardListGroupRenderer listItemProvider) {
    // Throws a NullPointerException through checkNotNullFromProvides if createViewDependencies
    // returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewDependencies(theme, cardProvider, prinoTiaTheme, cardHelper, actionHandler, typography, listItemProvider));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Resolves all seven providers in field order on each call. An exception from one stops the
    // rest, and the module is then never called.
    return providePrinoTiaViewDependencies(module, theme.get(), cardProvider.get(), prinoTiaTheme.get(), cardHelper.get(), actionHandler.get(), typography.get(), listItemProvider.get());
  }
}
