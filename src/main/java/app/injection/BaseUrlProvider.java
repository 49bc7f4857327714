package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hs.v_2;

import javax.inject.Provider;

/**
 * Despite its name, this calls the module's defaultNetworkCallScheduler with the value from
 * configProvider.
 */
public final class BaseUrlProvider implements Factory<v_2> {
  private final ApiModule module;

  private final Provider<v_2> configProvider;

  public BaseUrlProvider(ApiModule module, Provider<v_2> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static BaseUrlProvider create(ApiModule module, Provider<v_2> configProvider) {
    return new BaseUrlProvider(module, configProvider);
  }

  public static v_2 provideBaseUrl(ApiModule instance, v_2 config) {
    // Throws on a null result, even though the input passed in may itself be null.
    return Preconditions.checkNotNullFromProvides(instance.defaultNetworkCallScheduler(config));
  }

  @Override
  public v_2 get() {
    return provideBaseUrl(module, configProvider.get());
  }
}
