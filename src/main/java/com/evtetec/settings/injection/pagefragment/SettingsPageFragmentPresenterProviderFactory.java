/*
 * Creates the PageViewModel for a settings page through
 * SettingsPageFragmentViewModelModule.provideViewModel. Three inputs go to the module as Provider
 * objects rather than resolved values: the result factory, the reducer and the side-effect
 * factory. The module therefore decides when, and how often, those three are created. The
 * fragment, the error callback and the BreadcrumbListener are resolved eagerly on each get(). The
 * static method mixes instances and providers, so a caller using it directly must also pass those
 * three as Providers.
 */
package com.evtetec.settings.injection.pagefragment;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.settings.SettingsPageFragment;
import com.evtetec.settings.viewmodel.pagefragment.PageFragmentReducer;
import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory;
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel;
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageFragmentResultFactory;

import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

import javax.inject.Provider;

import kotlin.Unit;

public final class SettingsPageFragmentPresenterProviderFactory implements dagger.internal.Factory<PageViewModel> {
  private final SettingsPageFragmentViewModelModule module;

  private final Provider<SettingsPageFragment> fragmentProvider;

  private final Provider<SettingsPageFragmentResultFactory> resultFactoryProvider;

  private final Provider<PageFragmentReducer> reducerProvider;

  /**
   * Supplies the PageSideEffectFactory and reaches the module unresolved, like the result-factory
   * and reducer providers.
   */
  private final Provider<PageSideEffectFactory> viewModelProvider;

  /**
   * Same String-and-Throwable callback shape the view factories use; unlike the three providers
   * above, it is resolved once per get().
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Holds a BreadcrumbListener, passed as identity.
   */
  private final Provider<BreadcrumbListener> breadcrumbListenerProvider;

  public SettingsPageFragmentPresenterProviderFactory(SettingsPageFragmentViewModelModule module,
      Provider<SettingsPageFragment> fragmentProvider,
      Provider<SettingsPageFragmentResultFactory> resultFactoryProvider,
      Provider<PageFragmentReducer> reducerProvider,
      Provider<PageSideEffectFactory> viewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.viewModelProvider = viewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadcrumbListenerProvider = breadcrumbListenerProvider;
  }

  public static SettingsPageFragmentPresenterProviderFactory create(
      SettingsPageFragmentViewModelModule module,
      Provider<SettingsPageFragment> fragmentProvider,
      Provider<SettingsPageFragmentResultFactory> resultFactoryProvider,
      Provider<PageFragmentReducer> reducerProvider,
      Provider<PageSideEffectFactory> viewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<BreadcrumbListener> breadcrumbListenerProvider) {
    return new SettingsPageFragmentPresenterProviderFactory(module, fragmentProvider, resultFactoryProvider, reducerProvider, viewModelProvider, errorHandlerProvider, breadcrumbListenerProvider);
  }

  /**
   * The three Provider parameters are not called here. Any failure inside them shows up only when
   * the module calls get() on them, which may happen after this method has returned.
   */
  public static PageViewModel providePresenter(SettingsPageFragmentViewModelModule module,
      SettingsPageFragment fragment,
      Provider<SettingsPageFragmentResultFactory> resultFactoryProvider,
      Provider<PageFragmentReducer> reducerProvider,
      Provider<PageSideEffectFactory> viewModelProvider,
      Function2<String, Throwable, Unit> errorHandler, BreadcrumbListener identity) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, resultFactoryProvider, reducerProvider, viewModelProvider, errorHandler, identity));
  }

  @Override
  public PageViewModel get() {
    // Resolution order is fragment, then error handler, then breadcrumb listener. The
    // result-factory, reducer and side-effect providers are passed on as the stored fields,
    // untouched.
    return providePresenter(module, fragmentProvider.get(), resultFactoryProvider, reducerProvider, viewModelProvider, errorHandlerProvider.get(), breadcrumbListenerProvider.get());
  }
}
