/*
 * Builds a ShieldService from a ShieldApi and a ConnectivityService through
 * VideoServiceModule.provideShieldRepository. The abstract class offers only this static method,
 * which throws NullPointerException on a null module result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import playback.shield.ShieldService;

public abstract class VideoShieldFactory implements Factory<ShieldService> {
  public static ShieldService provideVideoShield(VideoServiceModule instance, ShieldApi shieldApi,
      ConnectivityService connectivityService) {
    return Preconditions.checkNotNullFromProvides(instance.provideShieldRepository(shieldApi, connectivityService));
  }
}
