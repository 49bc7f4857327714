/*
 * Produces the PinwheelAdapterV2 for FilterOption2 items and FilterMenuUiAction actions by handing
 * FilterMenuMviModule a DiffUtil item callback and string resources. FilterMenuItemsFactory
 * produces this same ItemCallback type. get() resolves both providers on each call and delegates
 * to the static provideAdapter, so every call asks the module for a new result.
 */
package com.evtetec.filterMenu.injection;

import androidx.recyclerview.widget.DiffUtil;
import com.evtetec.filterMenu.data.FilterMenuUiAction;
import com.evtetec.model.core.FilterOption2;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import app.android.StringResources;

public final class FilterMenuAdapterFactory implements dagger.internal.Factory<PinwheelAdapterV2<FilterOption2, FilterMenuUiAction>> {
  private final FilterMenuMviModule module;

  /**
   * Supplies the DiffUtil.ItemCallback that the adapter uses to compare PinwheelDataItemV2
   * entries. get() reads it before the string resources.
   */
  private final javax.inject.Provider<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>>> itemsProvider;

  /**
   * Yields the StringResources that provideAdapter receives as resources.
   */
  private final javax.inject.Provider<StringResources> presenterProvider;

  public FilterMenuAdapterFactory(FilterMenuMviModule module,
      javax.inject.Provider<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>>> itemsProvider,
      javax.inject.Provider<StringResources> presenterProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PinwheelAdapterV2<FilterOption2, FilterMenuUiAction> get() {
    return provideAdapter(module, itemsProvider.get(), presenterProvider.get());
  }

  public static FilterMenuAdapterFactory create(FilterMenuMviModule module,
      javax.inject.Provider<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>>> itemsProvider,
      javax.inject.Provider<StringResources> presenterProvider) {
    // Holds the providers without resolving them; resolution happens only in get().
    return new FilterMenuAdapterFactory(module, itemsProvider, presenterProvider);
  }

  public static PinwheelAdapterV2<FilterOption2, FilterMenuUiAction> provideAdapter(
      FilterMenuMviModule instance,
      DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>> itemsRelay,
      StringResources resources) {
    // A null adapter from the module raises NullPointerException here, so callers can bind the
    // result without checking it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterMenuAdapter(itemsRelay, resources));
  }
}
