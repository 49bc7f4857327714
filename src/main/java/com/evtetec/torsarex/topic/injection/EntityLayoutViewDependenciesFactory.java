/*
 * Supplies EntityLayoutViewDependencies from four instances: a layout theme, a custom theme, a
 * lead card binder and an application theme. get() resolves their providers, then the static
 * provideEntityLayoutViewDependencies hands them to module.provideViewDependencies and rejects a
 * null result. Its output type is one of the inputs of EntityLayoutDependenciesFactory.
 */
package com.evtetec.torsarex.topic.injection;

import com.evtetec.cuento.compose.torsarex.components.topic.TorsaRexTopicLeadCardBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

public final class EntityLayoutViewDependenciesFactory implements dagger.internal.Factory<EntityLayoutViewDependencies> {
  private final TopicDependenciesModule module;

  private final javax.inject.Provider<LayoutThemeConfiguration> layoutTheme;

  /**
   * Yields a CustomThemeConfiguration, and colorTheme yields a
   * CuentoApplicationThemeConfiguration; the types, not the names, decide the binding.
   */
  private final javax.inject.Provider<CustomThemeConfiguration> typography;

  /**
   * In this document, TorsaRexTopicLeadCardBinderFactory produces this binder type.
   */
  private final javax.inject.Provider<TorsaRexTopicLeadCardBinder> leadCardBinder;

  private final javax.inject.Provider<CuentoApplicationThemeConfiguration> colorTheme;

  public EntityLayoutViewDependenciesFactory(TopicDependenciesModule module,
      javax.inject.Provider<LayoutThemeConfiguration> layoutTheme, javax.inject.Provider<CustomThemeConfiguration> typography,
      javax.inject.Provider<TorsaRexTopicLeadCardBinder> leadCardBinder,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> colorTheme) {
    this.module = module;
    this.layoutTheme = layoutTheme;
    this.typography = typography;
    this.leadCardBinder = leadCardBinder;
    this.colorTheme = colorTheme;
  }

  public static EntityLayoutViewDependenciesFactory create(TopicDependenciesModule module,
      javax.inject.Provider<LayoutThemeConfiguration> layoutTheme, javax.inject.Provider<CustomThemeConfiguration> typography,
      javax.inject.Provider<TorsaRexTopicLeadCardBinder> leadCardBinder,
      javax.inject.Provider<CuentoApplicationThemeConfiguration> colorTheme) {
    return new EntityLayoutViewDependenciesFactory(module, layoutTheme, typography, leadCardBinder, colorTheme);
  }

  public static EntityLayoutViewDependencies provideEntityLayoutViewDependencies(
      TopicDependenciesModule module, LayoutThemeConfiguration layoutTheme,
      CustomThemeConfiguration typography, TorsaRexTopicLeadCardBinder leadCardBinder,
      CuentoApplicationThemeConfiguration colorTheme) {
    // Throws a NullPointerException through checkNotNullFromProvides when provideViewDependencies
    // returns null. The four arguments keep the parameter order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewDependencies(layoutTheme, typography, leadCardBinder, colorTheme));
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // Resolves all four providers in field order on each call; nothing is cached between calls.
    return provideEntityLayoutViewDependencies(module, layoutTheme.get(), typography.get(), leadCardBinder.get(), colorTheme.get());
  }
}
