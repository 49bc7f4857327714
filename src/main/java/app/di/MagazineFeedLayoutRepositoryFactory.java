/*
 * Supplies a MagazineFeedLayoutRepository for dependency injection; the RepositoryModule method
 * called is provideMagazineFeedRepository, which takes the configuration subcomponent and
 * LayoutService.
 */
package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.magazine.repository.MagazineFeedLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideMagazineFeedRepository anew and passes
 * its result through Preconditions.checkNotNullFromProvides.
 */
public abstract class MagazineFeedLayoutRepositoryFactory implements Factory<MagazineFeedLayoutRepository> {
  public static MagazineFeedLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, LayoutService layoutService) {
    // A null from the module triggers NullPointerException inside checkNotNullFromProvides; a
    // non-null result is returned unchanged to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMagazineFeedRepository(configurationSubcomponent, layoutService));
  }
}
