package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.sortMenu.data.SortAction;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the Pinwheel adapter from the diff callback type made by SortMenuItemsFactory. The field
 * itemsProvider supplies that callback, not the list items.
 */
public final class SortMenuAdapterFactory implements d_2<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> {
  private final SortMenuMviModule module;

  private final b_2<androidx.recyclerview.widget.h_2.f_2<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> itemsProvider;

  public SortMenuAdapterFactory(SortMenuMviModule module,
      b_2<androidx.recyclerview.widget.h_2.f_2<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public PinwheelAdapterV2<SortOptionSelectionState, SortAction> get() {
    // The callback is fetched again on every get(), so each adapter is built with what the
    // provider returns at that moment.
    return provideAdapter(module, itemsProvider.get());
  }

  public static SortMenuAdapterFactory create(SortMenuMviModule module,
      b_2<androidx.recyclerview.widget.h_2.f_2<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> itemsProvider) {
    return new SortMenuAdapterFactory(module, itemsProvider);
  }

  public static PinwheelAdapterV2<SortOptionSelectionState, SortAction> provideAdapter(
      SortMenuMviModule module,
      androidx.recyclerview.widget.h_2.f_2<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>> itemsProvider) {
    return f_2.e(module.providePinwheelAdapter(itemsProvider));
  }
}
