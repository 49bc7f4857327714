/*
 * Supplies a LayoutService for dependency injection. The given RepositoryModule builds it from the
 * RetrofitClient, and Dagger's Preconditions check rejects a null result.
 */
package app.di;

import com.evtetec.net.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.layout.api.LayoutService;

public abstract class ApiServiceFactory implements Factory<LayoutService> {
  public static LayoutService provide(RepositoryModule instance, RetrofitClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntityLayoutApi(retrofitClient));
  }
}
