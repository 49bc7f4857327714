package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Despite its name, this calls the module's defaultNetworkCallScheduler with the value from
 * configProvider.
 */
public final class BaseUrlProvider implements Factory<Scheduler> {
  private final ApiModule module;

  private final Provider<Scheduler> configProvider;

  public BaseUrlProvider(ApiModule module, Provider<Scheduler> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static BaseUrlProvider create(ApiModule module, Provider<Scheduler> configProvider) {
    return new BaseUrlProvider(module, configProvider);
  }

  public static Scheduler provideBaseUrl(ApiModule instance, Scheduler config) {
    // Throws on a null result, even though the input passed in may itself be null.
    return Preconditions.checkNotNullFromProvides(instance.defaultNetworkCallScheduler(config));
  }

  @Override
  public Scheduler get() {
    return provideBaseUrl(module, configProvider.get());
  }
}
