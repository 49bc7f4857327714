package com.evtetec.filterMenu.injection;

import androidx.fragment.app.w_2;
import com.evtetec.filterMenu.view.DatePickerDialogFragmentHelper;
import app.android.StringResources;

/**
 * Builds the date picker dialog helper from string resources and a w_2, which the module receives
 * as fragmentManager.
 */
public final class DatePickerHelperFactory implements gs.d_2<DatePickerDialogFragmentHelper> {
  private final FilterMenuViewModule module;

  private final ws.b_2<StringResources> configProvider;

  private final ws.b_2<w_2> fragmentManagerProvider;

  public DatePickerHelperFactory(FilterMenuViewModule module,
      ws.b_2<StringResources> configProvider,
      ws.b_2<w_2> fragmentManagerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DatePickerDialogFragmentHelper get() {
    // Both inputs are read on every call; configProvider holds StringResources despite its name.
    return provideDatePickerHelper(module, configProvider.get(), fragmentManagerProvider.get());
  }

  public static DatePickerHelperFactory create(FilterMenuViewModule module,
      ws.b_2<StringResources> configProvider,
      ws.b_2<w_2> fragmentManagerProvider) {
    return new DatePickerHelperFactory(module, configProvider, fragmentManagerProvider);
  }

  public static DatePickerDialogFragmentHelper provideDatePickerHelper(FilterMenuViewModule instance,
      StringResources stringResources, w_2 fragmentManager) {
    return gs.f_2.e(instance.provideDatePickerDialogFragmentHelper(stringResources, fragmentManager));
  }
}
