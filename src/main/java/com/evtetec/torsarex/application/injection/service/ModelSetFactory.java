package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.core.ModelItem;

import gs.d_2;
import gs.f_2;

import hs.p_2;

import java.util.Set;

public final class ModelSetFactory implements d_2<p_2<Set<ModelItem>>> {

  /**
   * Returns the stream directly, from provideEmptyEntitySetStream; no factory instance is made.
   */
  public static p_2<Set<ModelItem>> create(EntitySetModule entitySetModule) {
    return f_2.e(entitySetModule.provideEmptyEntitySetStream());
  }

}
