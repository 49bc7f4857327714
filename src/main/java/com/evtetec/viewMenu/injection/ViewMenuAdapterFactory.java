/*
 * Builds the PinwheelAdapterV2 for ViewOptionSelectionState items and ViewTapAction taps by
 * passing a DiffUtil.ItemCallback to createPinwheelAdapter on the held ViewMenuMviModule. The
 * callback arrives through a provider and is fetched on each get. It is then handed to the static
 * proxyProvideAdapter, which also serves callers that already hold a callback.
 */
package com.evtetec.viewMenu.injection;

import androidx.recyclerview.widget.DiffUtil;
import com.evtetec.model.core.ViewOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.viewMenu.data.ViewTapAction;

public final class ViewMenuAdapterFactory implements dagger.internal.Factory<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> {

    private final ViewMenuMviModule component;
    /**
     * Its element type matches what ViewMenuItemCallbackFactory in this package supplies: a
     * callback over PinwheelDataItemV2 items of any ViewOptionSelectionState subtype.
     */
    private final javax.inject.Provider<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> diffCallbackProvider;

    public ViewMenuAdapterFactory(ViewMenuMviModule component,
                                  javax.inject.Provider<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> diffCallbackProvider) {
        this.component = component;
        this.diffCallbackProvider = diffCallbackProvider;
    }

    @Override
    public PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction> get() {
        return proxyProvideAdapter(component, diffCallbackProvider.get());
    }

    public static ViewMenuAdapterFactory create(ViewMenuMviModule component,
                                                javax.inject.Provider<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> diffCallbackProvider) {
        return new ViewMenuAdapterFactory(component, diffCallbackProvider);
    }

    public static PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction> proxyProvideAdapter(ViewMenuMviModule component,
                                                                                                 DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>> diffCallbackProvider) {
        // checkNotNullFromProvides throws a NullPointerException if createPinwheelAdapter returns
        // null, so this method never returns a null adapter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createPinwheelAdapter(diffCallbackProvider));
    }
}
