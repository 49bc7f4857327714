package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.browse.repository.BrowseLandingLayoutRepository;
import gs.d_2;
import gs.f_2;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideBrowseLandingLayoutRepository anew and passes
 * its result through f_2.e.
 */
public final class BrowseLandingLayoutRepositoryFactory implements d_2<BrowseLandingLayoutRepository> {
  public static BrowseLandingLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, LayoutService layoutService) {
    return f_2.e(instance.provideBrowseLandingLayoutRepository(configurationSubcomponent, layoutService));
  }
}
