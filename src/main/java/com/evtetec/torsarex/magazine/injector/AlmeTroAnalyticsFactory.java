/*
 * Supplies the CardMapper that
 * AlmeTroEntityActivityDependenciesModule.provideShareMenuItemProvider returns; that method takes
 * no inputs, so get just passes the stored module to the static provideAnalytics.
 */
package com.evtetec.torsarex.magazine.injector;

import card.mapper.CardMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlmeTroAnalyticsFactory implements Factory<CardMapper> {
  private final AlmeTroEntityActivityDependenciesModule module;

  public AlmeTroAnalyticsFactory(
      AlmeTroEntityActivityDependenciesModule module) {
    this.module = module;
  }

  public static AlmeTroAnalyticsFactory create(
      AlmeTroEntityActivityDependenciesModule module) {
    return new AlmeTroAnalyticsFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null; CardMapper is an input of
   * AlmeTroEntityLayoutDependenciesFactory.
   */
  public static CardMapper provideAnalytics(AlmeTroEntityActivityDependenciesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideShareMenuItemProvider());
  }

  @Override
  public CardMapper get() {
    return provideAnalytics(module);
  }
}
