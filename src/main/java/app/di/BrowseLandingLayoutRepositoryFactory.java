/*
 * Supplies a BrowseLandingLayoutRepository for dependency injection: the static provide method
 * passes the configuration subcomponent and LayoutService to the RepositoryModule and returns what
 * it builds.
 */
package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.browse.repository.BrowseLandingLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideBrowseLandingLayoutRepository anew and passes
 * its result through Preconditions.checkNotNullFromProvides.
 */
public abstract class BrowseLandingLayoutRepositoryFactory implements Factory<BrowseLandingLayoutRepository> {
  public static BrowseLandingLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, LayoutService layoutService) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException here, so
    // injection sites never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseLandingLayoutRepository(configurationSubcomponent, layoutService));
  }
}
