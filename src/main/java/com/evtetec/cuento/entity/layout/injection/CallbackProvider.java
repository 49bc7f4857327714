package com.evtetec.cuento.entity.layout.injection;

import gs.f_2;

/**
 * Supplies the refresh callback from the dependencies' getDoOnRefresh(). Each get() reads it again
 * instead of storing it.
 */
public final class CallbackProvider implements gs.d_2<gt.a_2<xs.m_2>> {
  private final EntityLayoutDependencies dependencies;

  public CallbackProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public gt.a_2<xs.m_2> get() {
    return provideCallback(dependencies);
  }

  public static CallbackProvider create(EntityLayoutDependencies dependencies) {
    return new CallbackProvider(dependencies);
  }

  public static gt.a_2<xs.m_2> provideCallback(EntityLayoutDependencies dependencies) {
    return f_2.e(dependencies.getDoOnRefresh());
  }
}
