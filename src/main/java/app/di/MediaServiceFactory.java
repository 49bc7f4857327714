/*
 * Supplies a SearchApi by having the RepositoryModule build it from the RetrofitClient; Dagger's
 * Preconditions check rejects a null result.
 */
package app.di;

import com.evtetec.net.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.SearchApi;

public abstract class MediaServiceFactory implements Factory<SearchApi> {
  public static SearchApi provide(RepositoryModule instance, RetrofitClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchEntityApi(retrofitClient));
  }
}
