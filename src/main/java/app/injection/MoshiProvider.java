/*
 * Creates the Moshi instance from a set of JsonAdapter.Factory objects. get reads the current set
 * from adaptersProvider and passes it, with the ApiModule, to the static provideMoshi, which calls
 * the module and rejects a null result with a NullPointerException.
 */
package app.injection;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class MoshiProvider implements Factory<Moshi> {
  private final ApiModule module;

  private final Provider<Set<JsonAdapter.Factory>> adaptersProvider;

  public MoshiProvider(ApiModule module, Provider<Set<JsonAdapter.Factory>> adaptersProvider) {
    this.module = module;
    this.adaptersProvider = adaptersProvider;
  }

  public static MoshiProvider create(ApiModule module,
      Provider<Set<JsonAdapter.Factory>> adaptersProvider) {
    return new MoshiProvider(module, adaptersProvider);
  }

  public static Moshi provideMoshi(ApiModule instance,
      Set<JsonAdapter.Factory> adapterFactories) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(adapterFactories));
  }

  /**
   * Calls the module on every invocation; AppComponent wraps this factory in DoubleCheck, so there
   * it runs only once.
   */
  @Override
  public Moshi get() {
    return provideMoshi(module, adaptersProvider.get());
  }
}
