package com.evtetec.settings.injection.hostactivity;

import androidx.fragment.app.w_2;
import androidx.savedstate.a_2;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.settings.view.hostactivity.SettingsHostActivityView;

import gs.f_2;

import app.functions.p_2;

import ws.b_2;

import xs.m_2;

/**
 * Builds a SettingsHostActivityView through the module each time get() is called. No instance is
 * kept here, so two calls ask the module twice.
 */
public final class SettingsHostActivityViewFactory implements gs.d_2<SettingsHostActivityView> {
  private final SettingsHostActivityViewModule module;

  private final b_2<ActivityHelper> helperProvider;

  private final b_2<w_2> fragmentManagerProvider;

  private final b_2<a_2> savedStateProvider;

  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  public SettingsHostActivityViewFactory(SettingsHostActivityViewModule module,
      b_2<ActivityHelper> helperProvider, b_2<w_2> fragmentManagerProvider,
      b_2<a_2> savedStateProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SettingsHostActivityViewFactory create(SettingsHostActivityViewModule module,
      b_2<ActivityHelper> helperProvider, b_2<w_2> fragmentManagerProvider,
      b_2<a_2> savedStateProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider) {
    return new SettingsHostActivityViewFactory(module, helperProvider, fragmentManagerProvider, savedStateProvider, errorHandlerProvider);
  }

  /**
   * Static entry that takes already-resolved values, so a caller holding them can build the view
   * without a factory instance.
   */
  public static SettingsHostActivityView provideSettingsHostActivityView(
      SettingsHostActivityViewModule module, ActivityHelper helper, w_2 fragmentManager,
      a_2 savedState, p_2<String, Throwable, m_2> errorHandler) {
    return f_2.e(module.provideView(helper, fragmentManager, savedState, errorHandler));
  }

  @Override
  public SettingsHostActivityView get() {
    // Every provider is read on each call, in the same order as provideView's parameters.
    return provideSettingsHostActivityView(module, helperProvider.get(), fragmentManagerProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }
}
