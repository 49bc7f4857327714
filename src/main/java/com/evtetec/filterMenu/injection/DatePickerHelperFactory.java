/*
 * Produces a DatePickerDialogFragmentHelper by passing string resources and a FragmentManager,
 * both taken from their providers, into FilterMenuViewModule. Instances come from create. get()
 * delegates to the static provideDatePickerHelper, which callers can also use directly when they
 * already hold both values.
 */
package com.evtetec.filterMenu.injection;

import androidx.fragment.app.FragmentManager;
import com.evtetec.filterMenu.view.DatePickerDialogFragmentHelper;
import app.android.StringResources;

/**
 * Builds the date picker dialog helper from string resources and a FragmentManager, which the module receives
 * as fragmentManager.
 */
public final class DatePickerHelperFactory implements dagger.internal.Factory<DatePickerDialogFragmentHelper> {
  private final FilterMenuViewModule module;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  public DatePickerHelperFactory(FilterMenuViewModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DatePickerDialogFragmentHelper get() {
    // Both inputs are read on every call.
    return provideDatePickerHelper(module, stringResourcesProvider.get(), fragmentManagerProvider.get());
  }

  /**
   * Only stores the providers; neither input is fetched until get() runs.
   */
  public static DatePickerHelperFactory create(FilterMenuViewModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    return new DatePickerHelperFactory(module, stringResourcesProvider, fragmentManagerProvider);
  }

  public static DatePickerDialogFragmentHelper provideDatePickerHelper(FilterMenuViewModule instance,
      StringResources stringResources, FragmentManager fragmentManager) {
    // checkNotNullFromProvides turns a null helper from the module into a NullPointerException
    // here, so null never reaches a caller through this path.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDatePickerDialogFragmentHelper(stringResources, fragmentManager));
  }
}
