package com.evtetec.filterMenu.injection;

import androidx.fragment.app.w_2;
import androidx.savedstate.a_2;
import com.evtetec.filterMenu.data.FilterMenuUiAction;
import com.evtetec.filterMenu.view.DatePickerDialogFragmentHelper;
import com.evtetec.filterMenu.view.FilterMenuView;
import com.evtetec.model.core.FilterOption2;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import app.event.BackPressed;
import app.event.Start;
import app.android.StringResources;

/**
 * Builds FilterMenuView from two relays, the adapter, strings, the date picker helper, a w_2, an
 * a_2 and the error callback.
 */
public final class FilterMenuViewFactory implements gs.d_2<FilterMenuView> {
  private final FilterMenuViewModule module;

  /**
   * sectionsProvider holds the Start relay and itemsProvider the BackPressed relay; they arrive as
   * cancelledRelay and backPressedRelay.
   */
  private final ws.b_2<hs.p_2<Start>> sectionsProvider;

  private final ws.b_2<hs.p_2<BackPressed>> itemsProvider;

  private final ws.b_2<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> adapterProvider;

  private final ws.b_2<StringResources> configProvider;

  private final ws.b_2<DatePickerDialogFragmentHelper> datePickerProvider;

  private final ws.b_2<w_2> fragmentManagerProvider;

  private final ws.b_2<a_2> savedStateProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorProvider;

  public FilterMenuViewFactory(FilterMenuViewModule module,
      ws.b_2<hs.p_2<Start>> sectionsProvider,
      ws.b_2<hs.p_2<BackPressed>> itemsProvider,
      ws.b_2<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> adapterProvider,
      ws.b_2<StringResources> configProvider,
      ws.b_2<DatePickerDialogFragmentHelper> datePickerProvider,
      ws.b_2<w_2> fragmentManagerProvider,
      ws.b_2<a_2> savedStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorProvider) {
    this.module = module;
    this.sectionsProvider = sectionsProvider;
    this.itemsProvider = itemsProvider;
    this.adapterProvider = adapterProvider;
    this.configProvider = configProvider;
    this.datePickerProvider = datePickerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public FilterMenuView get() {
    // Each call reads all eight providers in constructor order, so this class builds a new view
    // each time rather than reusing one.
    return provideFilterMenuView(module, sectionsProvider.get(), itemsProvider.get(), adapterProvider.get(), configProvider.get(), datePickerProvider.get(), fragmentManagerProvider.get(), savedStateProvider.get(), errorProvider.get());
  }

  public static FilterMenuViewFactory create(FilterMenuViewModule module,
      ws.b_2<hs.p_2<Start>> sectionsProvider,
      ws.b_2<hs.p_2<BackPressed>> itemsProvider,
      ws.b_2<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> adapterProvider,
      ws.b_2<StringResources> configProvider,
      ws.b_2<DatePickerDialogFragmentHelper> datePickerProvider,
      ws.b_2<w_2> fragmentManagerProvider,
      ws.b_2<a_2> savedStateProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorProvider) {
    return new FilterMenuViewFactory(module, sectionsProvider, itemsProvider, adapterProvider, configProvider, datePickerProvider, fragmentManagerProvider, savedStateProvider, errorProvider);
  }

  /**
   * The parameter order must follow the module's provideFilterMenuView: cancelled relay,
   * back-pressed relay, adapter, strings, helper, w_2, a_2, then the error callback.
   */
  public static FilterMenuView provideFilterMenuView(FilterMenuViewModule instance,
      hs.p_2<Start> cancelledRelay, hs.p_2<BackPressed> backPressedRelay,
      PinwheelAdapterV2<FilterOption2, FilterMenuUiAction> filterMenuAdapter,
      StringResources stringResources, DatePickerDialogFragmentHelper datePickerDialogFragmentHelper,
      w_2 fragmentManager, a_2 savedState,
      gt.p_2<String, Throwable, xs.m_2> error) {
    return gs.f_2.e(instance.provideFilterMenuView(cancelledRelay, backPressedRelay, filterMenuAdapter, stringResources, datePickerDialogFragmentHelper, fragmentManager, savedState, error));
  }
}
