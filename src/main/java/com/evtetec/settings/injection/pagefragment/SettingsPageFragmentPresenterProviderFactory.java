package com.evtetec.settings.injection.pagefragment;

import app.fragment.viewmodel.BreadcrumbListener;

import com.evtetec.settings.SettingsPageFragment;
import com.evtetec.settings.viewmodel.pagefragment.PageFragmentReducer;
import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory;
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel;
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageFragmentResultFactory;

import gs.f_2;

import app.functions.p_2;

import ws.b_2;

import xs.m_2;

/**
 * Builds the PageViewModel for a SettingsPageFragment. Three of its inputs reach the module as
 * providers, not values.
 */
public final class SettingsPageFragmentPresenterProviderFactory implements gs.d_2<PageViewModel> {
  private final SettingsPageFragmentViewModelModule module;

  private final b_2<SettingsPageFragment> fragmentProvider;

  private final b_2<SettingsPageFragmentResultFactory> resultFactoryProvider;

  private final b_2<PageFragmentReducer> reducerProvider;

  private final b_2<PageSideEffectFactory> viewModelProvider;

  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  /**
   * Despite the name, holds a BreadcrumbListener, passed as identity.
   */
  private final b_2<BreadcrumbListener> identityProvider;

  public SettingsPageFragmentPresenterProviderFactory(SettingsPageFragmentViewModelModule module,
      b_2<SettingsPageFragment> fragmentProvider,
      b_2<SettingsPageFragmentResultFactory> resultFactoryProvider,
      b_2<PageFragmentReducer> reducerProvider,
      b_2<PageSideEffectFactory> viewModelProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<BreadcrumbListener> identityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.viewModelProvider = viewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.identityProvider = identityProvider;
  }

  public static SettingsPageFragmentPresenterProviderFactory create(
      SettingsPageFragmentViewModelModule module,
      b_2<SettingsPageFragment> fragmentProvider,
      b_2<SettingsPageFragmentResultFactory> resultFactoryProvider,
      b_2<PageFragmentReducer> reducerProvider,
      b_2<PageSideEffectFactory> viewModelProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<BreadcrumbListener> identityProvider) {
    return new SettingsPageFragmentPresenterProviderFactory(module, fragmentProvider, resultFactoryProvider, reducerProvider, viewModelProvider, errorHandlerProvider, identityProvider);
  }

  /**
   * The result factory, reducer and side-effect providers are handed over unresolved, so the
   * module decides when and how often each get() runs. Passing values instead would create them
   * eagerly here.
   */
  public static PageViewModel providePresenter(SettingsPageFragmentViewModelModule module,
      SettingsPageFragment fragment,
      b_2<SettingsPageFragmentResultFactory> resultFactoryProvider,
      b_2<PageFragmentReducer> reducerProvider,
      b_2<PageSideEffectFactory> viewModelProvider,
      p_2<String, Throwable, m_2> errorHandler, BreadcrumbListener identity) {
    return f_2.e(module.provideViewModel(fragment, resultFactoryProvider, reducerProvider, viewModelProvider, errorHandler, identity));
  }

  @Override
  public PageViewModel get() {
    // Only the fragment, error handler and listener are resolved now. The other three stay
    // providers to match providePresenter's signature.
    return providePresenter(module, fragmentProvider.get(), resultFactoryProvider, reducerProvider, viewModelProvider, errorHandlerProvider.get(), identityProvider.get());
  }
}
