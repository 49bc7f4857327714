/*
 * Supplies the MVI pieces of the sort menu: the default view state, the Start events from the
 * event bus, the list adapter with its diff rules, a courier and the side effect renderer. The
 * sort options are read from the fragment arguments by readSortOptions. provideViewArgs then turns
 * them into the LoadSortOptions intent. The adapter is created with an empty list and compares
 * later items through the diff callback given here.
 */
package com.evtetec.sortMenu.injection

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.MviRenderer
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.sortMenu.data.SortAction
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.view.SortMenuIntent
import com.evtetec.sortMenu.view.SortMenuView
import app.event.EventBusSource
import app.event.Start
import app.sortmenu.sideeffect.SortMenuSideEffectHandler
import app.sortmenu2.SortMenuViewModel
import app.sortmenu2.SortMenuViewState
import io.reactivex.Observable

class SortMenuMviModule :
    AndroidMviModule<SortMenuIntent, SortMenuViewState, SortMenuView, SortMenuViewModel>(),
    ViewModelIntentSourceProvider {

    fun provideDefaultViewState() = SortMenuViewState()

    fun provideDialogCancelledRelay(relay: EventBusSource): Observable<Start> {
        return relay.eventsOf(Start::class.java)
    }

    fun provideDiffCallback(): DiffUtil.ItemCallback<PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>> {
        return object :
            DiffUtil.ItemCallback<PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>>() {
            /**
             * Two rows are the same item when their wrapped selection states are equal under that
             * type's equals().
             */
            override fun areItemsTheSame(
                oldItem: PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>,
                newItem: PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>
            ): Boolean =
                oldItem.data == newItem.data

            /**
             * Contents compare only data.value inside each selection state; no other field of the
             * state is checked here.
             */
            override fun areContentsTheSame(
                oldItem: PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>,
                newItem: PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>
            ): Boolean =
                oldItem.data.data.value == newItem.data.data.value
        }
    }

    fun provideViewArgs(sortOptions: List<SortOptionSelectionState>): SortMenuIntent {
        return SortMenuIntent.LoadSortOptions(sortOptions)
    }

    fun providePinwheelAdapter(
        diffUtilCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out SortOptionSelectionState, SortAction, *>>
    ): PinwheelAdapterV2<SortOptionSelectionState, SortAction> {
        return PinwheelAdapterV2(
            emptyList(),
            diffUtilCallback
        )
    }

    /**
     * Wraps the parent courier in a ConstantContextCourier whose context is Unit.
     */
    fun provideCourier(parentCourier: SendingCourier): SendingCourier {
        return ConstantContextCourier(parentCourier, Unit)
    }

    /**
     * Side effects are rendered by SortMenuSideEffectHandler, which holds the event publisher
     * function that it is given.
     */
    fun provideEventListener(onSortMenuEvent: (event: SortMenuEvent) -> Unit): MviRenderer {
        return SortMenuSideEffectHandler(onSortMenuEvent)
    }

    /**
     * Reads the option list stored under a fixed key. From API 33 (TIRAMISU) on, it uses the
     * overload that takes the element class; below that, it uses the untyped call. If no list is
     * found, it throws IllegalArgumentException rather than returning an empty list.
     */
    fun readSortOptions(arguments: Bundle): List<SortOptionSelectionState> {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelableArrayList(
                "argSortOptionsListSortMenuFragment",
                SortOptionSelectionState::class.java
            )
        } else {
            arguments.getParcelableArrayList<SortOptionSelectionState>("argSortOptionsListSortMenuFragment")
        }

        return result
            ?: throw IllegalArgumentException("Missing attribute argSortOptionsListSortMenuFragment")
    }
}
