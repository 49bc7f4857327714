/*
 * Builds a SettingsHostActivityView by resolving four injected inputs and handing them to
 * SettingsHostActivityViewModule.provideView: an ActivityHelper, a FragmentManager, a
 * SavedStateRegistry and a String-and-Throwable error callback. The constructor and create only
 * store the providers, and nothing is resolved until get() runs. Each get() resolves all four
 * again and calls the module again, because the class keeps no view between calls. A null from the
 * module becomes a NullPointerException through Dagger's Preconditions check.
 */
package com.evtetec.settings.injection.hostactivity;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.settings.view.hostactivity.SettingsHostActivityView;

import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

import javax.inject.Provider;

import kotlin.Unit;

public final class SettingsHostActivityViewFactory implements dagger.internal.Factory<SettingsHostActivityView> {
  private final SettingsHostActivityViewModule module;

  private final Provider<ActivityHelper> helperProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<SavedStateRegistry> savedStateProvider;

  /**
   * Callback that takes a String and a Throwable. The page view and page view-model factories also
   * take this Function2 shape.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  public SettingsHostActivityViewFactory(SettingsHostActivityViewModule module,
      Provider<ActivityHelper> helperProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SettingsHostActivityViewFactory create(SettingsHostActivityViewModule module,
      Provider<ActivityHelper> helperProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new SettingsHostActivityViewFactory(module, helperProvider, fragmentManagerProvider, savedStateProvider, errorHandlerProvider);
  }

  public static SettingsHostActivityView provideSettingsHostActivityView(
      SettingsHostActivityViewModule module, ActivityHelper helper, FragmentManager fragmentManager,
      SavedStateRegistry savedState, Function2<String, Throwable, Unit> errorHandler) {
    // A caller that already holds the instances can use this static form to skip the providers.
    // Its arguments are passed through without checks, and only the return value is null-checked.
    return Preconditions.checkNotNullFromProvides(module.provideView(helper, fragmentManager, savedState, errorHandler));
  }

  @Override
  public SettingsHostActivityView get() {
    return provideSettingsHostActivityView(module, helperProvider.get(), fragmentManagerProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }
}
