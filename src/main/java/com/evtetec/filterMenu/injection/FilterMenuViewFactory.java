/*
 * Assembles the filter menu view from FilterMenuViewModule and eight inputs held as providers.
 * Nothing is resolved at construction. get() pulls each provider once, in field order, and hands
 * the values to the static provideFilterMenuView. Several inputs match other factories' outputs:
 * FilterMenuListFactory yields the BackPressed Observable, FilterMenuAdapterFactory yields the
 * adapter, and DatePickerHelperFactory yields the helper. That helper itself needs a
 * FragmentManager of the same type as the one given here.
 */
package com.evtetec.filterMenu.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;
import com.evtetec.filterMenu.data.FilterMenuUiAction;
import com.evtetec.filterMenu.view.DatePickerDialogFragmentHelper;
import com.evtetec.filterMenu.view.FilterMenuView;
import com.evtetec.model.core.FilterOption2;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import app.event.BackPressed;
import app.event.Start;
import app.android.StringResources;

/**
 * Builds FilterMenuView from two relays, the adapter, strings, the date picker helper, a FragmentManager, an
 * SavedStateRegistry and the error callback.
 */
public final class FilterMenuViewFactory implements dagger.internal.Factory<FilterMenuView> {
  private final FilterMenuViewModule module;

  /**
   * Supplies the Observable of Start that provideFilterMenuView receives as cancelledRelay, the
   * first value after the module.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Start>> sectionsProvider;

  /**
   * Supplies the BackPressed stream, passed second as backPressedRelay.
   */
  private final javax.inject.Provider<io.reactivex.Observable<BackPressed>> itemsProvider;

  /**
   * Supplies the PinwheelAdapterV2 over FilterOption2 items, passed as filterMenuAdapter.
   */
  private final javax.inject.Provider<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> adapterProvider;

  /**
   * Supplies the StringResources passed as stringResources.
   */
  private final javax.inject.Provider<StringResources> configProvider;

  /**
   * Supplies the DatePickerDialogFragmentHelper passed as datePickerDialogFragmentHelper.
   */
  private final javax.inject.Provider<DatePickerDialogFragmentHelper> datePickerProvider;

  /**
   * Supplies the FragmentManager handed to the view. DatePickerHelperFactory resolves its own
   * FragmentManager from a separate provider, so the view and the helper share one manager only if
   * both providers yield the same object.
   */
  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Supplies the SavedStateRegistry passed as savedState.
   */
  private final javax.inject.Provider<SavedStateRegistry> savedStateProvider;

  /**
   * Supplies a Kotlin function that takes a String and a Throwable and returns Unit, passed last
   * as error.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorProvider;

  public FilterMenuViewFactory(FilterMenuViewModule module,
      javax.inject.Provider<io.reactivex.Observable<Start>> sectionsProvider,
      javax.inject.Provider<io.reactivex.Observable<BackPressed>> itemsProvider,
      javax.inject.Provider<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> adapterProvider,
      javax.inject.Provider<StringResources> configProvider,
      javax.inject.Provider<DatePickerDialogFragmentHelper> datePickerProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<SavedStateRegistry> savedStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorProvider) {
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
    // Each call resolves all eight providers and asks the module for a new view. Whether inputs
    // are shared across calls depends on the providers given to create.
    return provideFilterMenuView(module, sectionsProvider.get(), itemsProvider.get(), adapterProvider.get(), configProvider.get(), datePickerProvider.get(), fragmentManagerProvider.get(), savedStateProvider.get(), errorProvider.get());
  }

  public static FilterMenuViewFactory create(FilterMenuViewModule module,
      javax.inject.Provider<io.reactivex.Observable<Start>> sectionsProvider,
      javax.inject.Provider<io.reactivex.Observable<BackPressed>> itemsProvider,
      javax.inject.Provider<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> adapterProvider,
      javax.inject.Provider<StringResources> configProvider,
      javax.inject.Provider<DatePickerDialogFragmentHelper> datePickerProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<SavedStateRegistry> savedStateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorProvider) {
    // Only stores the providers; no dependency is fetched here.
    return new FilterMenuViewFactory(module, sectionsProvider, itemsProvider, adapterProvider, configProvider, datePickerProvider, fragmentManagerProvider, savedStateProvider, errorProvider);
  }

  /**
   * The parameter order must follow the module's provideFilterMenuView: cancelled relay,
   * back-pressed relay, adapter, strings, helper, FragmentManager, SavedStateRegistry, then the error callback.
   */
  public static FilterMenuView provideFilterMenuView(FilterMenuViewModule instance,
      io.reactivex.Observable<Start> cancelledRelay, io.reactivex.Observable<BackPressed> backPressedRelay,
      PinwheelAdapterV2<FilterOption2, FilterMenuUiAction> filterMenuAdapter,
      StringResources stringResources, DatePickerDialogFragmentHelper datePickerDialogFragmentHelper,
      FragmentManager fragmentManager, SavedStateRegistry savedState,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> error) {
    // A null view from the module throws NullPointerException here, so callers never receive null
    // from this method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterMenuView(cancelledRelay, backPressedRelay, filterMenuAdapter, stringResources, datePickerDialogFragmentHelper, fragmentManager, savedState, error));
  }
}
