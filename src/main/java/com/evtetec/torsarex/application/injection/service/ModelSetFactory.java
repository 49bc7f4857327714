/*
 * Exposes EntitySetModule.provideEmptyEntitySetStream as an Observable<Set<QueryParameter>>
 * binding. Unlike the other factories here, the static create returns the observable itself, and
 * get() simply calls it.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.core.QueryParameter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Set;

public final class ModelSetFactory implements Factory<Observable<Set<QueryParameter>>> {
  private final EntitySetModule entitySetModule;

  public ModelSetFactory(EntitySetModule entitySetModule) {
    this.entitySetModule = entitySetModule;
  }

  @Override
  public Observable<Set<QueryParameter>> get() {
    return create(entitySetModule);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Observable<Set<QueryParameter>> create(EntitySetModule entitySetModule) {
    return Preconditions.checkNotNullFromProvides(entitySetModule.provideEmptyEntitySetStream());
  }

}
