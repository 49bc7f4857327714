/*
 * Although it is named for view state, this class has one member, a static method that yields the
 * ClearQueryClickRelay from the module. The abstract class holds no state, so the module decides
 * whether callers share one relay.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.ClearQueryClickRelay;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class EntityLayoutViewStateFactory implements Factory<ClearQueryClickRelay> {
  /**
   * The ClearQueryClickRelay comes from the module's provideClearQueryClickRelay. Null throws
   * NullPointerException.
   */
  public static ClearQueryClickRelay provideViewState(EntityLayoutMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideClearQueryClickRelay());
  }
}
