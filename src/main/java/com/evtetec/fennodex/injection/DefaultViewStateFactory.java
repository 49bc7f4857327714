/*
 * Hands out the FennoDexViewState that FennoDexMviModule.providesDefaultViewState returns, going
 * back to the module on each request.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.viewmodel.FennoDexViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies. Each get() returns the module's provideDefaultViewState result after
 * passing it through Preconditions.checkNotNullFromProvides.
 */
public final class DefaultViewStateFactory implements Factory<FennoDexViewState> {
  private final FennoDexMviModule module;

  public DefaultViewStateFactory(FennoDexMviModule module) {
    this.module = module;
  }

  @Override
  public FennoDexViewState get() {
    return providesDefaultViewState(module);
  }

  /**
   * Equivalent to calling the constructor; each call builds a new factory that holds only the
   * module reference.
   */
  public static DefaultViewStateFactory create(FennoDexMviModule module) {
    return new DefaultViewStateFactory(module);
  }

  public static FennoDexViewState providesDefaultViewState(FennoDexMviModule instance) {
    // A null state from the module surfaces here as a NullPointerException, not later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultViewState());
  }
}
