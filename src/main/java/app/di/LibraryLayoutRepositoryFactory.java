package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.library.repository.LibraryLayoutRepository;
import gs.d_2;
import gs.f_2;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideLibraryLayoutRepository anew and passes its
 * result through f_2.e.
 */
public final class LibraryLayoutRepositoryFactory implements d_2<LibraryLayoutRepository> {
  public static LibraryLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, LayoutService layoutService) {
    return f_2.e(instance.provideLibraryLayoutRepository(configurationSubcomponent, layoutService));
  }
}
