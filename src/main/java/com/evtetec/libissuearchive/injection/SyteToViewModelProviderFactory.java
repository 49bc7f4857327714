package com.evtetec.libissuearchive.injection;

import com.evtetec.libissuearchive.view.SyteToActivity;
import com.evtetec.libissuearchive.viewmodel.SyteToResultFactory;
import com.evtetec.libissuearchive.viewmodel.SyteToViewStateFactory;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.libissuearchive.viewmodel.SyteToSideEffectFactory;
import com.evtetec.libissuearchive.viewmodel.SyteToViewModel;

/**
 * Builds the SyteToViewModel. Some inputs go in as values and three go in as providers, so
 * the module decides when those are read.
 */
public final class SyteToViewModelProviderFactory implements gs.d_2<SyteToViewModel> {
  private final SyteToViewModelModule module;

  private final ws.b_2<SyteToActivity> activityProvider;

  private final ws.b_2<SyteToResultFactory> resultFactoryProvider;

  private final ws.b_2<SyteToViewStateFactory> viewStateFactoryProvider;

  private final ws.b_2<SyteToSideEffectFactory> sideEffectFactoryProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<BreadcrumbListener> breadcrumbListenerProvider;

  public SyteToViewModelProviderFactory(
      SyteToViewModelModule module,
      ws.b_2<SyteToActivity> activityProvider,
      ws.b_2<SyteToResultFactory> resultFactoryProvider,
      ws.b_2<SyteToViewStateFactory> viewStateFactoryProvider,
      ws.b_2<SyteToSideEffectFactory> sideEffectFactoryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  @Override
  public SyteToViewModel get() {
    return proxyProvideViewModel(
        module,
        activityProvider.get(),
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        errorHandlerProvider.get(),
        breadcrumbListenerProvider.get());
  }

  public static SyteToViewModelProviderFactory create(
      SyteToViewModelModule module,
      ws.b_2<SyteToActivity> activityProvider,
      ws.b_2<SyteToResultFactory> resultFactoryProvider,
      ws.b_2<SyteToViewStateFactory> viewStateFactoryProvider,
      ws.b_2<SyteToSideEffectFactory> sideEffectFactoryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<BreadcrumbListener> breadcrumbListenerProvider) {
    return new SyteToViewModelProviderFactory(
        module,
        activityProvider,
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        errorHandlerProvider,
        breadcrumbListenerProvider);
  }

  /**
   * Parameters follow the order of provideViewModel. The error parameter is the gt.p_2 handler
   * that takes a String and a Throwable.
   */
  public static SyteToViewModel proxyProvideViewModel(
      SyteToViewModelModule instance,
      SyteToActivity activity,
      ws.b_2<SyteToResultFactory> resultFactoryProvider,
      ws.b_2<SyteToViewStateFactory> viewStateFactoryProvider,
      ws.b_2<SyteToSideEffectFactory> sideEffectFactoryProvider,
      gt.p_2<String, Throwable, xs.m_2> error,
      BreadcrumbListener breadcrumbListener) {
    return gs.f_2.e(instance.provideViewModel(
        activity,
        resultFactoryProvider,
        viewStateFactoryProvider,
        sideEffectFactoryProvider,
        error,
        breadcrumbListener));
  }
}
