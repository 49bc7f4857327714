package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * This calls the module's defaultNetworkCallScheduler with the value from
 * networkCallSchedulerProvider.
 */
public final class DefaultNetworkCallSchedulerProvider implements Factory<Scheduler> {
  private final ApiModule module;

  private final Provider<Scheduler> networkCallSchedulerProvider;

  public DefaultNetworkCallSchedulerProvider(ApiModule module, Provider<Scheduler> networkCallSchedulerProvider) {
    this.module = module;
    this.networkCallSchedulerProvider = networkCallSchedulerProvider;
  }

  public static DefaultNetworkCallSchedulerProvider create(ApiModule module, Provider<Scheduler> networkCallSchedulerProvider) {
    return new DefaultNetworkCallSchedulerProvider(module, networkCallSchedulerProvider);
  }

  public static Scheduler defaultNetworkCallScheduler(ApiModule instance, Scheduler networkCallScheduler) {
    // Throws on a null result, even though the input passed in may itself be null.
    return Preconditions.checkNotNullFromProvides(instance.defaultNetworkCallScheduler(networkCallScheduler));
  }

  @Override
  public Scheduler get() {
    return defaultNetworkCallScheduler(module, networkCallSchedulerProvider.get());
  }
}
