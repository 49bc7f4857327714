package com.evtetec.fennodex.injection;

import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.fennodex.telemetry.FennoDexTrackerFactory;
import app.fennodex.telemetry.TelemetryProgressPercentMilestone;
import javax.inject.Provider;

/**
 * Binds FennoDexTrackerFactory through providePercentPageViewedEventProducerFactory, combining
 * a SendingCourier with a TelemetryProgressPercentMilestone.
 */
public final class TrackerFactoryProvider implements Factory<FennoDexTrackerFactory> {
  private final FennoDexViewModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<TelemetryProgressPercentMilestone> repositoryProvider;

  public TrackerFactoryProvider(FennoDexViewModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryProgressPercentMilestone> repositoryProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FennoDexTrackerFactory get() {
    return providePercentPageViewedEventProducerFactory(module, courierProvider.get(), repositoryProvider.get());
  }

  public static TrackerFactoryProvider create(FennoDexViewModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryProgressPercentMilestone> repositoryProvider) {
    return new TrackerFactoryProvider(module, courierProvider, repositoryProvider);
  }

  public static FennoDexTrackerFactory providePercentPageViewedEventProducerFactory(
      FennoDexViewModule instance, SendingCourier courier,
      TelemetryProgressPercentMilestone repository) {
    // The courier is passed first, then the milestone value.
    return Preconditions.checkNotNullFromProvides(instance.providePercentPageViewedEventProducerFactory(courier, repository));
  }
}
