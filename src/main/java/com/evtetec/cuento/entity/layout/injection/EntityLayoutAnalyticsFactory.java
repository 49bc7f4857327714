/*
 * Exposes the dependencies' refresh trigger as the ObservableProvider and throws
 * NullPointerException when getRefreshTrigger returns null; the abstract class offers only this
 * static method.
 */
package com.evtetec.cuento.entity.layout.injection;

import card.mapper.ObservableProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class EntityLayoutAnalyticsFactory implements Factory<ObservableProvider> {
  public static ObservableProvider provideAnalytics(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getRefreshTrigger());
  }
}
