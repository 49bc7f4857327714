/*
 * Supplies the parts of the view menu's MVI wiring: an empty default state, the option list read
 * from the fragment arguments, the first intent built from that list, the recycler adapter with
 * its diff callback, a courier wrapped around the parent, and a renderer that forwards
 * ViewOptionAction values to a callback. Options flow from the Bundle through getViewOptions into
 * createViewState. createDiffUtilCallback feeds createPinwheelAdapter. ViewMenuDiffCallback lets
 * the adapter update rows in place when the list changes.
 */
package com.evtetec.viewMenu.injection

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.event.EventBusSource
import app.event.Start
import app.viewmenu.ViewMenuSideEffectHandler
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.mvi.MviRenderer
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.viewMenu.data.ViewOptionAction
import com.evtetec.viewMenu.data.ViewOptionAdapter
import com.evtetec.viewMenu.data.ViewTapAction
import com.evtetec.viewMenu.view.ViewMenuIntent
import com.evtetec.viewMenu.view.ViewMenuView
import ui.viewmenu.ViewMenuViewModel
import ui.viewmenu.ViewMenuViewState

class ViewMenuMviModule :
    AndroidMviModule<ViewMenuIntent, ViewMenuViewState, ViewMenuView, ViewMenuViewModel>(),
    ViewModelIntentSourceProvider {

    fun createDefaultViewState() = ViewMenuViewState()

    /**
     * The result is whatever relay.eventsOf gives for Start; ViewMenuViewModule takes an
     * Observable<Start> under the name dialogCancelledRelay.
     */
    fun provideDialogCancelledRelay(relay: EventBusSource) = relay.eventsOf(Start::class.java)

    /**
     * requireNotNull throws IllegalArgumentException with the message below when no list is stored
     * under that key; an empty list passes through unchanged.
     */
    fun getViewOptions(arguments: Bundle): List<ViewOptionSelectionState> {
        // The suppression covers the single-argument overload, which is deprecated from API 33
        // (TIRAMISU); from that level on, the typed overload is called instead.
        @Suppress("DEPRECATION")
        return requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList<ViewOptionSelectionState>(
                    "ViewOptionsListViewMenuFragment",
                    ViewOptionSelectionState::class.java
                )
            } else {
                arguments.getParcelableArrayList<ViewOptionSelectionState>("ViewOptionsListViewMenuFragment")
            }
        ) { "Missing attribute ViewOptionsListViewMenuFragment" }
    }

    /**
     * Returns ViewMenuDiffCallback under the item callback type that createPinwheelAdapter takes.
     */
    fun createDiffUtilCallback(): DiffUtil.ItemCallback<PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>> =
        ViewMenuDiffCallback()

    /**
     * The options reach the MVI loop as a LoadViewOptions intent, not as an initial state.
     */
    fun createViewState(viewOptions: List<ViewOptionSelectionState>): ViewMenuIntent =
        ViewMenuIntent.LoadViewOptions(viewOptions)

    fun createPinwheelAdapter(
        diffUtilCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>>
    ): PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction> {
        // The CheckBoxAdapter and GroupAdapter delegates share the given diff callback, so every
        // list update is compared through it.
        return PinwheelAdapterV2(
            listOf(
                ViewOptionAdapter.CheckBoxAdapter(),
                ViewOptionAdapter.GroupAdapter(),
            ),
            diffUtilCallback
        )
    }

    fun createViewMenuCourier(parentCourier: SendingCourier): SendingCourier = ConstantContextCourier(
        parentCourier,
        Unit
    )

    /**
     * When wired through ViewMenuModule, the callback passed in here is the fragment's emitEvent.
     */
    fun createViewMenuEventHandler(onViewMenuEvent: (ViewOptionAction) -> Unit): MviRenderer =
        ViewMenuSideEffectHandler(onViewMenuEvent)

    /**
     * Tells DiffUtil how to match rows between an old and a new option list.
     */
    class ViewMenuDiffCallback :
        DiffUtil.ItemCallback<PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>>() {

        override fun areItemsTheSame(
            oldItem: PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>,
            newItem: PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>
        ) = when {
            // Items match only when both have the same subtype and equal titles or options, so a
            // Group and a CheckBox never count as the same item.
            oldItem.data is ViewOptionSelectionState.Group &&
                newItem.data is ViewOptionSelectionState.Group ->
                oldItem.data.title == newItem.data.title

            oldItem.data is ViewOptionSelectionState.CheckBox &&
                newItem.data is ViewOptionSelectionState.CheckBox ->
                oldItem.data.option == newItem.data.option

            else -> false
        }

        // Full equality of the data decides whether a matched row needs rebinding. For example,
        // two CheckBoxes with the same option but any other field different count as the same item
        // with changed contents, so the row is updated in place rather than removed and
        // reinserted.
        override fun areContentsTheSame(
            oldItem: PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>,
            newItem: PinwheelDataItemV2<out ViewOptionSelectionState, ViewTapAction, *>
        ) = oldItem.data == newItem.data
    }
}
