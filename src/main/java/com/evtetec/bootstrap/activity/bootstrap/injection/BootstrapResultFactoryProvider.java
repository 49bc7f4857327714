/*
 * Assembles a BootstrapResultFactory from six inputs whose types match factories in this package.
 * get() resolves all six providers and passes the values through provideResultFactory to
 * createResultFactory on BootstrapViewModelModule. A null result is rejected.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import bootstrap.LaunchResultSource;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapResultFactory;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.courier.SendingCourier;

/**
 * Collects the six inputs createResultFactory needs, in this order: LaunchResultSource,
 * SendingCourier, DeeplinkResolver, ApplicationVersionCheckService, io.reactivex.Completable and kotlin.jvm.functions.Function0<kotlin.Unit>.
 */
public final class BootstrapResultFactoryProvider implements dagger.internal.Factory<BootstrapResultFactory> {
  /**
   * The module is shared across calls; only the six providers below are read again each time.
   */
  private final BootstrapViewModelModule module;

  private final javax.inject.Provider<LaunchResultSource> configProvider;

  /**
   * Two factories in this package produce a SendingCourier, BootstrapCourierProviderFactory and
   * BootstrapCourierWrapperFactory. The type of this input alone therefore does not say which
   * courier arrives.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  private final javax.inject.Provider<DeeplinkResolver> stateProvider;

  private final javax.inject.Provider<ApplicationVersionCheckService> viewModelProvider;

  /**
   * This class never subscribes to the Completable; it only forwards the object to
   * createResultFactory.
   */
  private final javax.inject.Provider<io.reactivex.Completable> schedulerProvider;

  /**
   * Passed as the last argument of createResultFactory.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> eventSubjectProvider;

  public BootstrapResultFactoryProvider(BootstrapViewModelModule module,
      javax.inject.Provider<LaunchResultSource> configProvider, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<DeeplinkResolver> stateProvider,
      javax.inject.Provider<ApplicationVersionCheckService> viewModelProvider,
      javax.inject.Provider<io.reactivex.Completable> schedulerProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> eventSubjectProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.courierProvider = courierProvider;
    this.stateProvider = stateProvider;
    this.viewModelProvider = viewModelProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventSubjectProvider = eventSubjectProvider;
  }

  public static BootstrapResultFactoryProvider create(BootstrapViewModelModule module,
      javax.inject.Provider<LaunchResultSource> configProvider, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<DeeplinkResolver> stateProvider,
      javax.inject.Provider<ApplicationVersionCheckService> viewModelProvider,
      javax.inject.Provider<io.reactivex.Completable> schedulerProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> eventSubjectProvider) {
    return new BootstrapResultFactoryProvider(module, configProvider, courierProvider, stateProvider, viewModelProvider, schedulerProvider, eventSubjectProvider);
  }

  public static BootstrapResultFactory provideResultFactory(BootstrapViewModelModule module,
      LaunchResultSource config, SendingCourier courier, DeeplinkResolver state,
      ApplicationVersionCheckService viewModel, io.reactivex.Completable scheduler,
      kotlin.jvm.functions.Function0<kotlin.Unit> eventSubject) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createResultFactory(config, courier, state, viewModel, scheduler, eventSubject));
  }

  @Override
  public BootstrapResultFactory get() {
    // Arguments are evaluated left to right, so the six providers are read in the order listed. If
    // one throws, the later providers are not called and createResultFactory is not reached.
    return provideResultFactory(module, configProvider.get(), courierProvider.get(), stateProvider.get(), viewModelProvider.get(), schedulerProvider.get(), eventSubjectProvider.get());
  }
}
