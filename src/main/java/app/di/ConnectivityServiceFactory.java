/*
 * Supplies an IssueEntityService, not a ConnectivityService: the RepositoryModule builds it from
 * the RetrofitClient and ConnectivityService, and Dagger's Preconditions check rejects a null
 * result.
 */
package app.di;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import issue.network.IssueEntityService;

public abstract class ConnectivityServiceFactory implements Factory<IssueEntityService> {
  public static IssueEntityService provide(RepositoryModule instance, RetrofitClient retrofitClient,
      ConnectivityService connectivityService) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueEntityApi(retrofitClient, connectivityService));
  }
}
