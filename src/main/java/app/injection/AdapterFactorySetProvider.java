package app.injection;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AdapterFactorySetProvider implements Factory<Set<JsonAdapter.Factory>> {
  /**
   * Throws NullPointerException if the module returns a null set. An empty set passes the check.
   */
  public static Set<JsonAdapter.Factory> provideAdapterFactories(
      JsonAdapterSetProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonAdapterFactories());
  }
}
