/*
 * Reads the Lifecycle from EntityLayoutArguments through a static method on this abstract class; a
 * null Lifecycle throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

public abstract class LifecycleProvider implements dagger.internal.Factory<Lifecycle> {
  public static Lifecycle provideLifecycle(EntityLayoutArguments arguments) {
    return Preconditions.checkNotNullFromProvides(arguments.getLifecycle());
  }
}
