package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffectReducer;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityStateReducer;
import com.evtetec.settings.viewmodel.hostactivity.SettingsHostActivityResultFactory;
import controller.HostActivityController;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import app.fragment.viewmodel.BreadcrumbListener;
import ws.b_2;
import xs.m_2;

/**
 * Assembles the HostActivityController from six inputs: the activity, three providers for the
 * result factory and the two reducers, an error handler, and a BreadcrumbListener.
 */
public final class HostActivityControllerFactory implements d_2<HostActivityController> {
  private final SettingsHostActivityViewModelModule module;

  private final b_2<SettingsHostActivity> activityProvider;

  private final b_2<SettingsHostActivityResultFactory> resultFactoryProvider;

  private final b_2<HostActivityStateReducer> viewModelProvider;

  private final b_2<HostActivityEffectReducer> viewStateProvider;

  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  private final b_2<BreadcrumbListener> loggerProvider;

  public HostActivityControllerFactory(SettingsHostActivityViewModelModule module,
      b_2<SettingsHostActivity> activityProvider_,
      b_2<SettingsHostActivityResultFactory> resultFactoryProvider_,
      b_2<HostActivityStateReducer> viewModelProvider_,
      b_2<HostActivityEffectReducer> viewStateProvider_,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider_,
      b_2<BreadcrumbListener> loggerProvider_) {
    this.module = module;
    this.activityProvider = activityProvider_;
    this.resultFactoryProvider = resultFactoryProvider_;
    this.viewModelProvider = viewModelProvider_;
    this.viewStateProvider = viewStateProvider_;
    this.errorHandlerProvider = errorHandlerProvider_;
    this.loggerProvider = loggerProvider_;
  }

  public static HostActivityControllerFactory create(SettingsHostActivityViewModelModule module,
      b_2<SettingsHostActivity> activityProvider_,
      b_2<SettingsHostActivityResultFactory> resultFactoryProvider_,
      b_2<HostActivityStateReducer> viewModelProvider_,
      b_2<HostActivityEffectReducer> viewStateProvider_,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider_,
      b_2<BreadcrumbListener> loggerProvider_) {
    return new HostActivityControllerFactory(module, activityProvider_, resultFactoryProvider_, viewModelProvider_, viewStateProvider_, errorHandlerProvider_, loggerProvider_);
  }

  /**
   * resultFactoryProvider, viewModelProvider and viewStateProvider are passed through unresolved,
   * so the module decides when and how often they are resolved. The other arguments arrive as
   * values.
   */
  public static HostActivityController provideController(
      SettingsHostActivityViewModelModule instance, SettingsHostActivity activity,
      b_2<SettingsHostActivityResultFactory> resultFactoryProvider,
      b_2<HostActivityStateReducer> viewModelProvider,
      b_2<HostActivityEffectReducer> viewStateProvider,
      p_2<String, Throwable, m_2> errorHandler, BreadcrumbListener logger) {
    return f_2.e(instance.provideViewModel(activity, resultFactoryProvider, viewModelProvider, viewStateProvider, errorHandler, logger));
  }

  @Override
  public HostActivityController get() {
    // Only activityProvider, errorHandlerProvider and loggerProvider are resolved here, in
    // left-to-right order. Resolving the other three at this point would change the parameter
    // types of provideController and of the module method.
    return provideController(module, activityProvider.get(), resultFactoryProvider, viewModelProvider, viewStateProvider, errorHandlerProvider.get(), loggerProvider.get());
  }
}
