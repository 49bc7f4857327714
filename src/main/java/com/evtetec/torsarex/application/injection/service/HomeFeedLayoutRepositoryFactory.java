/*
 * Builds a HomeFeedLayoutRepository from a ConfigurationSubcomponent and a LayoutService via
 * PrinoTiaModule. The abstract class offers only this static method, which throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import app.layout.api.LayoutService;
import com.evtetec.torsarex.prinotia.repository.HomeFeedLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HomeFeedLayoutRepositoryFactory implements Factory<HomeFeedLayoutRepository> {
  public static HomeFeedLayoutRepository provideHomeFeedLayoutRepository(
      PrinoTiaModule instance, ConfigurationSubcomponent productSource,
      LayoutService homeFeedService) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeFeedLayoutRepository(productSource, homeFeedService));
  }
}
