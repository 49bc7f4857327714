package com.evtetec.viewMenu.injection;

import androidx.recyclerview.widget.h_2.f_2;
import com.evtetec.model.core.ViewOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.viewMenu.data.ViewTapAction;

/**
 * Builds the PinwheelAdapterV2 through createPinwheelAdapter. It needs the item-callback value of
 * the same type ViewMenuItemCallbackFactory supplies.
 */
public final class ViewMenuAdapterFactory implements gs.d_2<PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>> {

    private final ViewMenuMviModule component;
    private final ws.b_2<f_2<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> diffCallbackProvider;

    public ViewMenuAdapterFactory(ViewMenuMviModule component,
                                  ws.b_2<f_2<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> diffCallbackProvider) {
        this.component = component;
        this.diffCallbackProvider = diffCallbackProvider;
    }

    @Override
    public PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction> get() {
        // The callback is fetched fresh for each adapter. This class holds no adapter, so every
        // get() asks the module for another.
        return proxyProvideAdapter(component, diffCallbackProvider.get());
    }

    public static ViewMenuAdapterFactory create(ViewMenuMviModule component,
                                                ws.b_2<f_2<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> diffCallbackProvider) {
        return new ViewMenuAdapterFactory(component, diffCallbackProvider);
    }

    public static PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction> proxyProvideAdapter(ViewMenuMviModule component,
                                                                                                 f_2<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>> diffCallbackProvider) {
        // The callback's full generic type must match createPinwheelAdapter's parameter, or this
        // line will not compile.
        return gs.f_2.e(component.createPinwheelAdapter(diffCallbackProvider));
    }
}
