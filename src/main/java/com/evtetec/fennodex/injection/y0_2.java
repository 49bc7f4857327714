package com.evtetec.fennodex.injection;

import com.evtetec.courier.SendingCourier;
import gs.d_2;
import gs.f_2;
import app.fennodex.telemetry.FennoDexTrackerFactory;
import app.fennodex.telemetry.TelemetryProgressPercentMilestone;
import ws.b_2;

/**
 * Binds FennoDexTrackerFactory through providePercentPageViewedEventProducerFactory, combining
 * a SendingCourier with a TelemetryProgressPercentMilestone.
 */
public final class y0_2 implements d_2<FennoDexTrackerFactory> {
  private final FennoDexViewModule module;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<TelemetryProgressPercentMilestone> repositoryProvider;

  public y0_2(FennoDexViewModule module,
      b_2<SendingCourier> courierProvider,
      b_2<TelemetryProgressPercentMilestone> repositoryProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FennoDexTrackerFactory get() {
    return provideIssueRepository(module, courierProvider.get(), repositoryProvider.get());
  }

  public static y0_2 create(FennoDexViewModule module,
      b_2<SendingCourier> courierProvider,
      b_2<TelemetryProgressPercentMilestone> repositoryProvider) {
    return new y0_2(module, courierProvider, repositoryProvider);
  }

  public static FennoDexTrackerFactory provideIssueRepository(
      FennoDexViewModule instance, SendingCourier courier,
      TelemetryProgressPercentMilestone repository) {
    // Although the method is named provideIssueRepository, it builds the tracker factory. The
    // courier is passed first, then the milestone value.
    return f_2.e(instance.providePercentPageViewedEventProducerFactory(courier, repository));
  }
}
