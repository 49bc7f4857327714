/*
 * Supplies the MVI wiring of the filter menu. This covers the event streams taken from the event
 * bus, the default view state, and the initial LoadFilters action built from the fragment
 * arguments. It also supplies the renderer built around the FilterMenuEvent publisher, and the
 * recycler adapter with its diff callback. The filter list flows from the argument Bundle through
 * provideFilters into provideInitialEvent. The view and view-model modules are included, so
 * including this one module brings in the whole screen graph.
 */
package com.evtetec.filterMenu.injection

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.event.BackPressed
import app.event.EventBusSource
import app.event.Start
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.filterMenu.data.FilterAdapter
import com.evtetec.filterMenu.data.FilterMenuUiAction
import com.evtetec.filterMenu.view.FilterMenuAction
import com.evtetec.filterMenu.view.FilterMenuView
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterOption2.CheckBox as CheckBoxOption
import com.evtetec.model.core.FilterOption2.DateRange as DateRangeOption
import com.evtetec.model.core.FilterOption2.Group as GroupOption
import com.evtetec.model.core.FilterOption2.YearRange as YearRangeOption
import com.evtetec.mvi.MviRenderer
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import app.filtermenu.FilterMenuEffectHandler
import dagger.Module
import dagger.Provides
import filter.reducer.FilterMenuViewModel
import filter.reducer.FilterMenuViewState
import io.reactivex.Observable
import app.android.StringResources
import com.evtetec.filterMenu.data.FilterMenuEvent

@Module(includes = [FilterMenuViewModule::class, FilterMenuViewModelModule::class])
class FilterMenuMviModule: AndroidMviModule<FilterMenuAction, FilterMenuViewState, FilterMenuView, FilterMenuViewModel>(), ViewModelIntentSourceProvider {

    /**
     * Exposes only the BackPressed events from the shared event bus.
     */
    @Provides
    fun provideBackPressedRelay(relay: EventBusSource): Observable<BackPressed> {
        return relay.eventsOf(BackPressed::class.java )
    }

    @Provides
    fun provideDefaultViewState(): FilterMenuViewState {
        return FilterMenuViewState()
    }

    /**
     * Supplies the bus's Start events, which FilterMenuViewModule passes to FilterMenuView as its
     * dialogCancelledRelay.
     */
    @Provides
    fun provideDialogCancelledRelay(relay: EventBusSource): Observable<Start> {
        return relay.eventsOf(Start::class.java)
    }

    /**
     * Items match by option id. Contents match only when both sides are the same option subtype
     * and that subtype's compared fields agree.
     */
    @Provides
    fun provideDiffUtilCallback(): DiffUtil.ItemCallback<PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>> {
        return object: DiffUtil.ItemCallback<PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>>() {
            override fun areContentsTheSame(oldItem: PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>, newItem: PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>): Boolean {
                val oldData = oldItem.data
                val newData = newItem.data
                // Each branch compares data plus the subtype's selection state. For example, two
                // CheckBox items with equal data, one with selected false and one with true, count
                // as different contents, so the row is rebound. Groups compare id and options
                // instead. Any pair of mismatched subtypes falls to else and yields false.
                return when {
                    oldData is CheckBoxOption && newData is CheckBoxOption ->
                        oldData.data == newData.data && oldData.selected == newData.selected
                    oldData is YearRangeOption && newData is YearRangeOption ->
                        oldData.data == newData.data && oldData.currentRange == newData.currentRange
                    oldData is DateRangeOption && newData is DateRangeOption ->
                        oldData.data == newData.data && oldData.selectedRange == newData.selectedRange
                    else ->
                        oldData is GroupOption && newData is GroupOption && oldData.id == newData.id && oldData.options == newData.options
                }
            }

            /**
             * Identity is the option id alone. An option that keeps its id but changes subtype is
             * therefore treated as the same item, then fails the contents check.
             */
            override fun areItemsTheSame(oldItem: PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>, newItem: PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>): Boolean {
                return oldItem.data.id == newItem.data.id
            }
        }
    }

    /**
     * Wraps the FilterMenuEvent publisher from FilterMenuModule in FilterMenuEffectHandler,
     * exposed as the MviRenderer.
     */
    @Provides
    fun provideFilterMenuEventSink(
        onFilterMenuEvent: (FilterMenuEvent) -> Unit
    ): MviRenderer {
        return FilterMenuEffectHandler(onFilterMenuEvent)
    }

    /**
     * Reads the filter list passed to the fragment. A missing list throws
     * IllegalArgumentException, while an empty list is accepted.
     */
    @Provides
    fun provideFilters(arguments: Bundle): List<FilterOption2> {
        // API 33 added the class-typed getParcelableArrayList overload; older levels fall back to
        // the deprecated untyped call.
        return (if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelableArrayList<FilterOption2>("argFilterListFilterMenuFragment", FilterOption2::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelableArrayList<FilterOption2>("argFilterListFilterMenuFragment")
        }) ?: throw IllegalArgumentException("Missing attribute argFilterListFilterMenuFragment")
    }

    /**
     * The first action fed into the MVI loop is LoadFilters, carrying the list read from the
     * arguments.
     */
    @Provides
    fun provideInitialEvent(filters: List<FilterOption2>): FilterMenuAction {
        return FilterMenuAction.LoadFilters(filters)
    }

    /**
     * Registers one adapter per FilterOption2 subtype; only GroupAdapter needs StringResources.
     */
    @Provides
    fun provideFilterMenuAdapter(
        diffUtilCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out FilterOption2, FilterMenuUiAction, *>>,
        stringHelper: StringResources
    ): PinwheelAdapterV2<FilterOption2, FilterMenuUiAction> {
        return PinwheelAdapterV2(
            listOf(FilterAdapter.CheckBoxAdapter(), FilterAdapter.GroupAdapter(stringHelper), FilterAdapter.YearRangeAdapter(), FilterAdapter.DateRangeAdapter()),
            diffUtilCallback
        )
    }
}
