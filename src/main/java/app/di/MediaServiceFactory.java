package app.di;

import com.evtetec.net.RetrofitClient;
import gs.d_2;
import gs.f_2;
import search.SearchApi;

/**
 * Yields SearchApi from retrofitClient, calling the module again on every invocation.
 */
public final class MediaServiceFactory implements d_2<SearchApi> {
  public static SearchApi provide(RepositoryModule instance, RetrofitClient retrofitClient) {
    return f_2.e(instance.provideSearchEntityApi(retrofitClient));
  }
}
