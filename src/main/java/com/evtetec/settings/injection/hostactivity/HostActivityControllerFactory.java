/*
 * Builds a SettingsHostActivityViewModel through
 * SettingsHostActivityViewModelModule.provideViewModel. get() does not resolve all inputs the same
 * way. The activity, the error handler and the BreadcrumbListener are resolved to values at once.
 * The result factory and both reducers are handed over as Provider objects, so the module decides
 * if and when to call them. The static provideController keeps that split in its parameter list,
 * so direct callers must pass providers for those three.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffectReducer;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityStateReducer;
import com.evtetec.settings.viewmodel.hostactivity.SettingsHostActivityResultFactory;
import settingsviewmodel.SettingsHostActivityViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import app.fragment.viewmodel.BreadcrumbListener;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Assembles the SettingsHostActivityViewModel from six inputs: the activity, three providers for the
 * result factory and the two reducers, an error handler, and a BreadcrumbListener.
 */
public final class HostActivityControllerFactory implements Factory<SettingsHostActivityViewModel> {
  private final SettingsHostActivityViewModelModule module;

  /**
   * Resolved once per get(), so the module receives a concrete SettingsHostActivity rather than a
   * provider.
   */
  private final Provider<SettingsHostActivity> activityProvider;

  private final Provider<SettingsHostActivityResultFactory> resultFactoryProvider;

  /**
   * Passed on unresolved as a Provider; the module, not this factory, decides how many
   * HostActivityStateReducer instances to request.
   */
  private final Provider<HostActivityStateReducer> viewModelProvider;

  /**
   * Also forwarded as a Provider, so no HostActivityEffectReducer is created by this factory
   * itself.
   */
  private final Provider<HostActivityEffectReducer> viewStateProvider;

  /**
   * Resolves to a two-argument Kotlin function taking a String and a Throwable and returning Unit.
   * It is passed to the module as the error handler.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Resolved each get() to the BreadcrumbListener given to provideViewModel as its last argument.
   */
  private final Provider<BreadcrumbListener> loggerProvider;

  public HostActivityControllerFactory(SettingsHostActivityViewModelModule module,
      Provider<SettingsHostActivity> activityProvider_,
      Provider<SettingsHostActivityResultFactory> resultFactoryProvider_,
      Provider<HostActivityStateReducer> viewModelProvider_,
      Provider<HostActivityEffectReducer> viewStateProvider_,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider_,
      Provider<BreadcrumbListener> loggerProvider_) {
    this.module = module;
    this.activityProvider = activityProvider_;
    this.resultFactoryProvider = resultFactoryProvider_;
    this.viewModelProvider = viewModelProvider_;
    this.viewStateProvider = viewStateProvider_;
    this.errorHandlerProvider = errorHandlerProvider_;
    this.loggerProvider = loggerProvider_;
  }

  public static HostActivityControllerFactory create(SettingsHostActivityViewModelModule module,
      Provider<SettingsHostActivity> activityProvider_,
      Provider<SettingsHostActivityResultFactory> resultFactoryProvider_,
      Provider<HostActivityStateReducer> viewModelProvider_,
      Provider<HostActivityEffectReducer> viewStateProvider_,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider_,
      Provider<BreadcrumbListener> loggerProvider_) {
    return new HostActivityControllerFactory(module, activityProvider_, resultFactoryProvider_, viewModelProvider_, viewStateProvider_, errorHandlerProvider_, loggerProvider_);
  }

  /**
   * Three parameters are Provider types and three are plain values. Swapping a resolved value for
   * a provider would not compile, because provideViewModel's signature fixes which inputs stay
   * lazy.
   */
  public static SettingsHostActivityViewModel provideController(
      SettingsHostActivityViewModelModule instance, SettingsHostActivity activity,
      Provider<SettingsHostActivityResultFactory> resultFactoryProvider,
      Provider<HostActivityStateReducer> viewModelProvider,
      Provider<HostActivityEffectReducer> viewStateProvider,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener logger) {
    // The viewmodel returned by the module is null-checked, and a null throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactoryProvider, viewModelProvider, viewStateProvider, errorHandler, logger));
  }

  @Override
  public SettingsHostActivityViewModel get() {
    // Only activityProvider, errorHandlerProvider and loggerProvider are called here, in that
    // order. The other three providers are passed as they are.
    return provideController(module, activityProvider.get(), resultFactoryProvider, viewModelProvider, viewStateProvider, errorHandlerProvider.get(), loggerProvider.get());
  }
}
