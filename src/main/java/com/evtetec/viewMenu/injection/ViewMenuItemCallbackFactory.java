/*
 * Supplies the DiffUtil.ItemCallback that compares PinwheelDataItemV2 entries carrying
 * ViewOptionSelectionState data and ViewTapAction taps, taken from createDiffUtilCallback on the
 * held ViewMenuMviModule. It needs no other input, so get only forwards the stored module to the
 * static proxyProvideItemCallback.
 */
package com.evtetec.viewMenu.injection;

import androidx.recyclerview.widget.DiffUtil;
import com.evtetec.model.core.ViewOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelDataItemV2;
import com.evtetec.viewMenu.data.ViewTapAction;

public final class ViewMenuItemCallbackFactory implements dagger.internal.Factory<DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>>> {

    private final ViewMenuMviModule component;

    public ViewMenuItemCallbackFactory(ViewMenuMviModule component) {
        this.component = component;
    }

    @Override
    public DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>> get() {
        return proxyProvideItemCallback(component);
    }

    public static ViewMenuItemCallbackFactory create(ViewMenuMviModule component) {
        return new ViewMenuItemCallbackFactory(component);
    }

    public static DiffUtil.ItemCallback<PinwheelDataItemV2<? extends ViewOptionSelectionState, ViewTapAction, ?>> proxyProvideItemCallback(
            ViewMenuMviModule component) {
        // A null callback from the module makes checkNotNullFromProvides throw a
        // NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createDiffUtilCallback());
    }
}
