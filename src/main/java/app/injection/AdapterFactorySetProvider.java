/*
 * Supplies the set of Moshi JsonAdapter.Factory objects by delegating to
 * JsonAdapterSetProvider.provideJsonAdapterFactories. Both get and the static
 * provideAdapterFactories take that one path, and a null result from the module fails with a
 * NullPointerException instead of being passed on.
 */
package app.injection;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AdapterFactorySetProvider implements Factory<Set<JsonAdapter.Factory>> {
  private final JsonAdapterSetProvider module;

  public AdapterFactorySetProvider(JsonAdapterSetProvider module) {
    this.module = module;
  }

  public static AdapterFactorySetProvider create(JsonAdapterSetProvider module) {
    return new AdapterFactorySetProvider(module);
  }

  @Override
  public Set<JsonAdapter.Factory> get() {
    return provideAdapterFactories(module);
  }

  public static Set<JsonAdapter.Factory> provideAdapterFactories(
      JsonAdapterSetProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonAdapterFactories());
  }
}
