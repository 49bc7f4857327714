package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.magazine.repository.MagazineFeedLayoutRepository;
import gs.d_2;
import gs.f_2;
import app.layout.api.LayoutService;

/**
 * Nothing is cached here. Each call invokes provideMagazineFeedLayoutRepository anew and passes
 * its result through f_2.e.
 */
public final class MagazineFeedLayoutRepositoryFactory implements d_2<MagazineFeedLayoutRepository> {
  public static MagazineFeedLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, LayoutService layoutService) {
    return f_2.e(instance.provideMagazineFeedLayoutRepository(configurationSubcomponent, layoutService));
  }
}
