/*
 * Static lookup of the androidx SavedStateRegistry carried by EntityLayoutArguments. The class is
 * abstract, and a null registry throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import dagger.internal.Preconditions;

public abstract class SavedStateRegistryProvider implements dagger.internal.Factory<androidx.savedstate.SavedStateRegistry> {
  public static androidx.savedstate.SavedStateRegistry provideSavedStateRegistry(EntityLayoutArguments arguments) {
    return Preconditions.checkNotNullFromProvides(arguments.getSavedStateRegistry());
  }
}
