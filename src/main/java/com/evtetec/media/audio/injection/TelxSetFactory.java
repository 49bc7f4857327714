/*
 * Exposes the Set of TelxSession held by AudioPlayerDependencies, calling getTelxSessions on every
 * get().
 */
package com.evtetec.media.audio.injection;

import com.evtetec.telx.TelxSession;

import java.util.Set;

public final class TelxSetFactory implements dagger.internal.Factory<Set<TelxSession>> {
  private final AudioPlayerDependencies component;

  public TelxSetFactory(AudioPlayerDependencies component) {
    this.component = component;
  }

  @Override
  public Set<TelxSession> get() {
    return provideInstance(component);
  }

  public static TelxSetFactory create(AudioPlayerDependencies component) {
    return new TelxSetFactory(component);
  }

  public static Set<TelxSession> provideInstance(AudioPlayerDependencies component) {
    // Only a null set is rejected; an empty set passes the check and is injected as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getTelxSessions());
  }
}
