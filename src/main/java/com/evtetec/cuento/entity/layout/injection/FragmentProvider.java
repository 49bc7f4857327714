/*
 * Static lookup of the FragmentManager carried by EntityLayoutArguments. The class is abstract
 * with no get(), and a null manager throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import dagger.internal.Preconditions;

public abstract class FragmentProvider implements dagger.internal.Factory<androidx.fragment.app.FragmentManager> {
  public static androidx.fragment.app.FragmentManager provideFragment(EntityLayoutArguments arguments) {
    return Preconditions.checkNotNullFromProvides(arguments.getFragmentManager());
  }
}
