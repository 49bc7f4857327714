package app.di;

import com.evtetec.net.RetrofitClient;
import gs.d_2;
import gs.f_2;
import app.layout.api.LayoutService;

/**
 * Each call asks the module for a new result from retrofitClient, with nothing cached in this
 * class.
 */
public final class ApiServiceFactory implements d_2<LayoutService> {
  public static LayoutService provide(RepositoryModule instance, RetrofitClient retrofitClient) {
    return f_2.e(instance.provideEntityLayoutApi(retrofitClient));
  }
}
