/*
 * Supplies the DiffUtil.ItemCallback for PinwheelDataItemV2 entries, the same type
 * FilterMenuAdapterFactory takes as its item callback input. The module's provideDiffUtilCallback
 * needs no inputs, and get() calls it again each time.
 */
package com.evtetec.filterMenu.injection;

import androidx.recyclerview.widget.DiffUtil;
import com.evtetec.filterMenu.data.FilterMenuUiAction;
import com.evtetec.model.core.FilterOption2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;

public final class FilterMenuItemsFactory implements dagger.internal.Factory<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>>> {
  private final FilterMenuMviModule module;

  public FilterMenuItemsFactory(FilterMenuMviModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>> get() {
    return provideRecyclerItems(module);
  }

  public static FilterMenuItemsFactory create(FilterMenuMviModule module) {
    return new FilterMenuItemsFactory(module);
  }

  public static DiffUtil.ItemCallback<PinwheelDataItemV2<? extends FilterOption2, FilterMenuUiAction, ?>> provideRecyclerItems(
      FilterMenuMviModule instance) {
    // checkNotNullFromProvides turns a null callback into a NullPointerException, so this factory
    // never hands null to provideAdapter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiffUtilCallback());
  }
}
