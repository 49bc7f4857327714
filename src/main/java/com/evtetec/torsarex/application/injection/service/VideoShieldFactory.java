package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.dtci.cuento.core.media.service.shield.ShieldApi;
import gs.d_2;
import gs.f_2;
import playback.shield.ShieldService;

/**
 * Stateless; the shield API and connectivity service are handed to the module's
 * provideShieldRepository unchanged.
 */
public abstract class VideoShieldFactory implements d_2<ShieldService> {
  public static ShieldService provideVideoShield(VideoServiceModule instance, ShieldApi shieldApi,
      ConnectivityService connectivityService) {
    return f_2.e(instance.provideShieldRepository(shieldApi, connectivityService));
  }
}
