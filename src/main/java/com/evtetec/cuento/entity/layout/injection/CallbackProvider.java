/*
 * Supplies the doOnRefresh callback, a no-argument Kotlin function returning Unit, from
 * EntityLayoutDependencies. get() reads it again on every call through the static provideCallback.
 */
package com.evtetec.cuento.entity.layout.injection;

import dagger.internal.Preconditions;

public final class CallbackProvider implements dagger.internal.Factory<kotlin.jvm.functions.Function0<kotlin.Unit>> {
  private final EntityLayoutDependencies dependencies;

  public CallbackProvider(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public kotlin.jvm.functions.Function0<kotlin.Unit> get() {
    return provideCallback(dependencies);
  }

  public static CallbackProvider create(EntityLayoutDependencies dependencies) {
    return new CallbackProvider(dependencies);
  }

  public static kotlin.jvm.functions.Function0<kotlin.Unit> provideCallback(EntityLayoutDependencies dependencies) {
    // A null callback throws NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(dependencies.getDoOnRefresh());
  }
}
