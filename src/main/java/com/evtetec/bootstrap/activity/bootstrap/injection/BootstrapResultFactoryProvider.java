package com.evtetec.bootstrap.activity.bootstrap.injection;

import bootstrap.LaunchResultSource;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapResultFactory;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.courier.SendingCourier;

/**
 * Collects the six inputs createResultFactory needs, in this order: LaunchResultSource,
 * SendingCourier, DeeplinkResolver, ApplicationVersionCheckService, hs.a_2 and gt.a_2<xs.m_2>.
 */
public final class BootstrapResultFactoryProvider implements gs.d_2<BootstrapResultFactory> {
  private final BootstrapViewModelModule module;

  private final ws.b_2<LaunchResultSource> configProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<DeeplinkResolver> stateProvider;

  private final ws.b_2<ApplicationVersionCheckService> viewModelProvider;

  private final ws.b_2<hs.a_2> schedulerProvider;

  private final ws.b_2<gt.a_2<xs.m_2>> eventSubjectProvider;

  /**
   * Each input has a distinct type, so most swaps fail to compile. Still keep the constructor,
   * create and provideResultFactory in the same order, since they are matched by position.
   */
  public BootstrapResultFactoryProvider(BootstrapViewModelModule module,
      ws.b_2<LaunchResultSource> configProvider, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<DeeplinkResolver> stateProvider,
      ws.b_2<ApplicationVersionCheckService> viewModelProvider,
      ws.b_2<hs.a_2> schedulerProvider,
      ws.b_2<gt.a_2<xs.m_2>> eventSubjectProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.courierProvider = courierProvider;
    this.stateProvider = stateProvider;
    this.viewModelProvider = viewModelProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventSubjectProvider = eventSubjectProvider;
  }

  public static BootstrapResultFactoryProvider create(BootstrapViewModelModule module,
      ws.b_2<LaunchResultSource> configProvider, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<DeeplinkResolver> stateProvider,
      ws.b_2<ApplicationVersionCheckService> viewModelProvider,
      ws.b_2<hs.a_2> schedulerProvider,
      ws.b_2<gt.a_2<xs.m_2>> eventSubjectProvider) {
    return new BootstrapResultFactoryProvider(module, configProvider, courierProvider, stateProvider, viewModelProvider, schedulerProvider, eventSubjectProvider);
  }

  public static BootstrapResultFactory provideResultFactory(BootstrapViewModelModule module,
      LaunchResultSource config, SendingCourier courier, DeeplinkResolver state,
      ApplicationVersionCheckService viewModel, hs.a_2 scheduler,
      gt.a_2<xs.m_2> eventSubject) {
    return gs.f_2.e(module.createResultFactory(config, courier, state, viewModel, scheduler, eventSubject));
  }

  /**
   * All six inputs are read before createResultFactory runs. If any input fails to resolve, the
   * call stops before the module is reached.
   */
  @Override
  public BootstrapResultFactory get() {
    return provideResultFactory(module, configProvider.get(), courierProvider.get(), stateProvider.get(), viewModelProvider.get(), schedulerProvider.get(), eventSubjectProvider.get());
  }
}
