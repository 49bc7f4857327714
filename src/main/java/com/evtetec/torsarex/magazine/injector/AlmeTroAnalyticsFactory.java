package com.evtetec.torsarex.magazine.injector;

import card.mapper.CardMapper;
import gs.d_2;
import gs.f_2;

/**
 * Supplies CardMapper with no inputs beyond the module.
 */
public final class AlmeTroAnalyticsFactory implements d_2<CardMapper> {
  private final AlmeTroEntityActivityDependenciesModule module;

  public AlmeTroAnalyticsFactory(
      AlmeTroEntityActivityDependenciesModule module) {
    this.module = module;
  }

  public static AlmeTroAnalyticsFactory create(
      AlmeTroEntityActivityDependenciesModule module) {
    return new AlmeTroAnalyticsFactory(module);
  }

  public static CardMapper provideAnalytics(AlmeTroEntityActivityDependenciesModule module) {
    // The returned CardMapper is whatever module.provideShareMenuItemProvider yields.
    return f_2.e(module.provideShareMenuItemProvider());
  }

  @Override
  public CardMapper get() {
    return provideAnalytics(module);
  }
}
