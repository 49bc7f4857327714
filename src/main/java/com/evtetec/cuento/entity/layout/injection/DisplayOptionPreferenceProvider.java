/*
 * Static lookup of the Observable of DisplayOptionPreference events from EntityLayoutDependencies.
 * The class is abstract and defines no get(), so callers use the static method, and a null stream
 * throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.model.core.DisplayOptionPreference;

import dagger.internal.Preconditions;

public abstract class DisplayOptionPreferenceProvider implements dagger.internal.Factory<io.reactivex.Observable<DisplayOptionPreference>> {
  public static io.reactivex.Observable<DisplayOptionPreference> provideDisplayOptionPreference(
      EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getDisplayOptionEvents());
  }
}
