/*
 * Dagger factory for the PinwheelAdapterV2 over sort options and sort actions. It pulls a DiffUtil
 * item callback from its provider and hands it to SortMenuMviModule.providePinwheelAdapter,
 * rejecting a null adapter; nothing is cached between calls.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.sortMenu.data.SortAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the Pinwheel adapter from the diff callback type made by SortMenuItemsFactory.
 */
public final class SortMenuAdapterFactory implements Factory<PinwheelAdapterV2<SortOptionSelectionState, SortAction>> {
  private final SortMenuMviModule module;

  /**
   * Supplies the DiffUtil.ItemCallback that compares PinwheelDataItemV2 entries; its wildcards let
   * items of any SortOptionSelectionState subtype share one callback.
   */
  private final Provider<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> diffCallbackProvider;

  public SortMenuAdapterFactory(SortMenuMviModule module,
      Provider<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> diffCallbackProvider) {
    this.module = module;
    this.diffCallbackProvider = diffCallbackProvider;
  }

  /**
   * The callback is fetched before the module builds the adapter, so a failing callback provider
   * stops construction here.
   */
  @Override
  public PinwheelAdapterV2<SortOptionSelectionState, SortAction> get() {
    return provideAdapter(module, diffCallbackProvider.get());
  }

  public static SortMenuAdapterFactory create(SortMenuMviModule module,
      Provider<androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>>> diffCallbackProvider) {
    return new SortMenuAdapterFactory(module, diffCallbackProvider);
  }

  public static PinwheelAdapterV2<SortOptionSelectionState, SortAction> provideAdapter(
      SortMenuMviModule module,
      androidx.recyclerview.widget.DiffUtil.ItemCallback<PinwheelDataItemV2<? extends SortOptionSelectionState, SortAction, ?>> diffCallback) {
    // Throws NullPointerException if providePinwheelAdapter returns null.
    return Preconditions.checkNotNullFromProvides(module.providePinwheelAdapter(diffCallback));
  }
}
