package com.evtetec.torsarex.application.injection.service;

import app.layout.api.LayoutService;
import com.evtetec.torsarex.prinotia.repository.HomeFeedLayoutRepository;
import gs.d_2;
import gs.f_2;

/**
 * Stateless; the configuration subcomponent and layout service go to the module unchanged.
 */
public abstract class HomeFeedLayoutRepositoryFactory implements d_2<HomeFeedLayoutRepository> {
  public static HomeFeedLayoutRepository provideHomeFeedLayoutRepository(
      PrinoTiaModule instance, ConfigurationSubcomponent productSource,
      LayoutService homeFeedService) {
    return f_2.e(instance.provideHomeFeedLayoutRepository(productSource, homeFeedService));
  }
}
