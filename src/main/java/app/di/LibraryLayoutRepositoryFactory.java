/*
 * Supplies a LibraryLayoutRepository for dependency injection by passing the configuration
 * subcomponent and LayoutService to the RepositoryModule.
 */
package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.library.repository.LibraryLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideLibraryLayoutRepository anew and passes its
 * result through Preconditions.checkNotNullFromProvides.
 */
public abstract class LibraryLayoutRepositoryFactory implements Factory<LibraryLayoutRepository> {
  public static LibraryLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, LayoutService layoutService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up when the repository is provided rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryLayoutRepository(configurationSubcomponent, layoutService));
  }
}
