package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.core.ModelItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Set;

public final class ModelSetFactory implements Factory<Observable<Set<ModelItem>>> {

  /**
   * Returns the stream directly, from provideEmptyEntitySetStream; no factory instance is made.
   */
  public static Observable<Set<ModelItem>> create(EntitySetModule entitySetModule) {
    return Preconditions.checkNotNullFromProvides(entitySetModule.provideEmptyEntitySetStream());
  }

}
