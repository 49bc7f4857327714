package app.di;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;
import gs.d_2;
import gs.f_2;
import issue.network.IssueEntityService;

/**
 * Yields IssueEntityService. connectivityService is forwarded together with retrofitClient in that
 * order.
 */
public final class ConnectivityServiceFactory implements d_2<IssueEntityService> {
  public static IssueEntityService provide(RepositoryModule instance, RetrofitClient retrofitClient,
      ConnectivityService connectivityService) {
    return f_2.e(instance.provideIssueEntityApi(retrofitClient, connectivityService));
  }
}
