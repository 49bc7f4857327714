/*
 * Produces a FennoDexTrackerFactory from
 * FennoDexViewModule.providePercentPageViewedEventProducerFactory, with a null result rejected by
 * Preconditions.checkNotNullFromProvides. Its output type is the one FennoDexViewFactory reads
 * from percentPageViewedEventProducerFactoryProvider.
 */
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

  /**
   * Courier input, resolved anew on every get(); the module receives it as its first argument.
   */
  private final Provider<SendingCourier> courierProvider;

  /**
   * The milestone is read on every get(), so a provider that returns different values yields
   * trackers built around different milestones.
   */
  private final Provider<TelemetryProgressPercentMilestone> milestoneProvider;

  public TrackerFactoryProvider(FennoDexViewModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryProgressPercentMilestone> milestoneProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.milestoneProvider = milestoneProvider;
  }

  @Override
  public FennoDexTrackerFactory get() {
    // The courier is resolved before the milestone; if the courier provider throws, the milestone
    // provider is never called.
    return providePercentPageViewedEventProducerFactory(module, courierProvider.get(), milestoneProvider.get());
  }

  public static TrackerFactoryProvider create(FennoDexViewModule module,
      Provider<SendingCourier> courierProvider,
      Provider<TelemetryProgressPercentMilestone> milestoneProvider) {
    // Equivalent to the constructor; it stores the providers without resolving them.
    return new TrackerFactoryProvider(module, courierProvider, milestoneProvider);
  }

  /**
   * A null tracker factory from the module raises NullPointerException here instead of reaching
   * the view.
   */
  public static FennoDexTrackerFactory providePercentPageViewedEventProducerFactory(
      FennoDexViewModule instance, SendingCourier courier,
      TelemetryProgressPercentMilestone telemetryProgressPercentMilestone) {
    // The courier is passed first, then the milestone value.
    return Preconditions.checkNotNullFromProvides(instance.providePercentPageViewedEventProducerFactory(courier, telemetryProgressPercentMilestone));
  }
}
