package com.evtetec.torsarex.issue.injection;

import app.issue.FennoDexConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FennoDexConfiguration and needs no inputs. ContentModelFactory and
 * FennoDexComponentFactory each take one through their own provider, so they share an instance
 * only if that provider does.
 */
public final class DataSourceFactory implements Factory<FennoDexConfiguration> {
  public DataSourceFactory(FennoDexDependencyModule module) {
    this.module = module;
  }

  public static DataSourceFactory create(FennoDexDependencyModule module) {
    return new DataSourceFactory(module);
  }

  public static FennoDexConfiguration provideDataSource(FennoDexDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexConfiguration());
  }

  @Override
  public FennoDexConfiguration get() {
    return provideDataSource(module);
  }

  private final FennoDexDependencyModule module;
}
