package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.search.layout.repository.SearchLayoutRepository;
import gs.d_2;
import gs.f_2;
import search.SearchApi;

/**
 * Takes SearchApi rather than LayoutService. Each call invokes the module anew.
 */
public final class SearchLayoutRepositoryFactory implements d_2<SearchLayoutRepository> {
  public static SearchLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, SearchApi searchApi) {
    return f_2.e(instance.provideSearchLayoutRepository(configurationSubcomponent, searchApi));
  }
}
