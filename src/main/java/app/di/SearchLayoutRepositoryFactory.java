/*
 * Supplies a SearchLayoutRepository from the RepositoryModule; unlike the other layout repository
 * factories here, its second dependency is a SearchApi instead of a LayoutService.
 */
package app.di;

import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.search.layout.repository.SearchLayoutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.SearchApi;

public abstract class SearchLayoutRepositoryFactory implements Factory<SearchLayoutRepository> {
  public static SearchLayoutRepository provide(RepositoryModule instance,
      ConfigurationSubcomponent configurationSubcomponent, SearchApi searchApi) {
    // A null result from the module raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchLayoutRepository(configurationSubcomponent, searchApi));
  }
}
