/*
 * Renders a filter menu view state into a bound layout and turns button clicks, adapter item taps,
 * back presses, dialog cancellation and date picker results into FilterMenuAction intents. Each
 * render either shows the top-level filter list with reset, close and apply buttons, or an open
 * group with only a back button, and records that mode in a flag that later back presses read. The
 * last top-level list is kept in a field so the apply click can send it. Every render also
 * restores or creates the date picker dialog, then shows it or dismisses it according to the
 * state. The dialog's results are bound to the dialog's own lifecycle.
 */
package com.evtetec.filterMenu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evtetec.extensions.setAccessibilityButtonRole
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.extensions.showOrGone
import com.evtetec.filterMenu.data.FilterAction
import com.evtetec.filterMenu.data.FilterMenuUiAction as FilterTapAction
import com.evtetec.model.core.FilterOption2 as FilterOptionSelectionState
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.filterMenu.view.FragmentFilterBinding
import app.event.BackPressed
import app.event.Start
import filtermenu.FilterOptionType
import filtermenu.R
import io.reactivex.Observable
import io.reactivex.Single
import filter.reducer.DatePickerDialogState
import filter.reducer.FilterMenuViewState
import app.android.StringResources
import com.jakewharton.rxbinding3.view.clicks

class FilterMenuView(
    private val dialogCancelledRelay: Observable<Start>,
    private val backPressedRelay: Observable<BackPressed>,
    private val pinwheelAdapter: PinwheelAdapterV2<FilterOptionSelectionState, FilterTapAction>,
    private val stringHelper: StringResources,
    private val datePickerDialogFragmentHelper: DatePickerDialogFragmentHelper,
    private val fragmentManager: FragmentManager,
    savedStateRegistry: androidx.savedstate.SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<FragmentFilterBinding, FilterMenuAction, FilterMenuViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterBinding = FragmentFilterBinding::inflate

    /**
     * Holds the last top-level list. It is left unchanged while a group is open and is read when
     * the apply click fires, not when the stream is built.
     */
    private var filters: List<FilterOptionSelectionState> = emptyList()

    // True while the top-level filter list is shown, false while a filter group is open.
    private var isCloseMode: Boolean = true
    /**
     * Observer returned when the date picker results were bound. It is removed from the dialog's
     * lifecycle before a new one is bound.
     */
    private var dateRangeObserver: LifecycleObserver? = null

    override fun onBound() {
        super.onBound()
        setUpRecyclerView()
    }

    /**
     * The two branches set the same views differently, so a switch between group and top-level
     * mode fully overwrites title, list, flag and button visibility.
     */
    override fun renderWithSavedState(viewState: FilterMenuViewState, savedInstanceState: Bundle?) {
        val groupFilter = viewState.groupFilter
        if (groupFilter != null) {
            isCloseMode = false
            binding.title.text = groupFilter.title
            // Group options are shown without being stored in filters, so applying after returning
            // still uses the top-level list.
            submitFilters(groupFilter.options)
            setButtonsVisible(false)
        } else {
            isCloseMode = true
            binding.title.let {
                it.text = stringHelper.getString(R.string.filter_menu_title)
                it.setAccessibilityHeading()
            }
            this.filters = viewState.filterList
            binding.reset.let {
                it.isEnabled = viewState.resetEnabled
                it.setAccessibilityButtonRole()
            }
            binding.applyFiltersButton.isEnabled = viewState.applyFiltersEnabled
            submitFilters(filters)
            setButtonsVisible(true)
        }
        // Runs on every render in both modes, so the dialog follows the state even while a group
        // is open.
        handleDateRangePicker(viewState)
    }

    /**
     * The getter builds new click streams from the binding on each access, so it is only usable
     * after the binding exists.
     */
    override val intentSources: List<Observable<out FilterMenuAction>>
        get() = listOf(
            createItemTapIntents(),
            createApplyFiltersIntents(),
            createResetIntents(),
            createBackClickIntents(),
            createCloseClickIntents(),
            createCancelledIntents(),
            createBackPressedIntents()
        )

    private fun createApplyFiltersIntents(): Observable<out FilterMenuAction> {
        return binding.applyFiltersButton.clicks().map {
            FilterMenuAction.ApplyFilters(filters = filters)
        }
    }

    /**
     * Emits the same action a back press sends while a group is open.
     */
    private fun createBackClickIntents(): Observable<out FilterMenuAction> {
        return binding.backButton.clicks().map {
            FilterMenuAction.ClearFilters
        }
    }

    private fun createCloseClickIntents(): Observable<out FilterMenuAction> {
        return binding.closeButton.clicks().map {
            FilterMenuAction.DismissMenu
        }
    }

    private fun createPinwheelItems(filterOptions: List<FilterOptionSelectionState>): List<PinwheelDataItemV2<FilterOptionSelectionState, FilterTapAction, *>> {
        return filterOptions.map { filterOption ->
            createFilterDataItem(filterOption)
        }
    }

    /**
     * Change animations are turned off on the default animator so rows that are rebound after a
     * selection change update in place.
     */
    private fun setUpRecyclerView() {
        binding.recyclerView.apply {
            adapter = pinwheelAdapter
            layoutManager = LinearLayoutManager(context)
            // ContextCompat.getDrawable may return null, in which case the decoration draws
            // nothing.
            addItemDecoration(
                DrawableDividerDecoration(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider
                    )
                )
            )

            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }
    }

    private fun createItemTapIntents(): Observable<out FilterMenuAction> {
        // The when covers both adapter action kinds and forwards each payload unchanged into the
        // matching menu action.
        return pinwheelAdapter.actions()
            .map { uiAction ->
                when (uiAction) {
                    is FilterTapAction.SelectFilter -> FilterMenuAction.FilterTapped(
                        uiAction.filter
                    )
                    is FilterTapAction.OpenDatePickerDialog -> FilterMenuAction.OpenDatePickerDialog(
                        uiAction.dialogData
                    )
                }
            }
    }

    private fun createBackPressedIntents(): Observable<out FilterMenuAction> {
        return backPressedRelay.map {
            // The flag is read when the press arrives, so the most recent render decides between
            // dismissing the menu and leaving the open group.
            if (isCloseMode) FilterMenuAction.DismissMenu else FilterMenuAction.ClearFilters
        }
    }

    private fun createCancelledIntents(): Observable<out FilterMenuAction> {
        return dialogCancelledRelay.map {
            FilterMenuAction.CancelFilters
        }
    }

    /**
     * Only removes the given observer from the dialog's lifecycle. A null observer does nothing.
     */
    private fun observeLifecycle(dialogFragment: DialogFragment, observer: LifecycleObserver?) {
        observer?.let { dialogFragment.lifecycle.removeObserver(it) }
    }

    private fun handleDateRangePicker(viewState: FilterMenuViewState) {
        // The tag lets an already attached dialog be found again after recreation. The returned
        // dialog may be null, and each branch below then does nothing.
        val (dialog, event) = datePickerDialogFragmentHelper.restoreOrCreateDialog(
            CHECKOUT_DIALOG_TAG,
            viewState.datePickerDialogState
        )
        when (viewState.datePickerDialogState) {
            is DatePickerDialogState.Visible -> {
                dialog?.let {
                    // The previous observer is detached first, so each repeated Visible render
                    // leaves only the newly bound observer on this dialog.
                    observeLifecycle(dialog, dateRangeObserver)
                    dateRangeObserver = subscribeToDateRangePickerEvents(dialog, event)
                    showDateRangePicker(dialog, CHECKOUT_DIALOG_TAG)
                }
            }
            else -> {
                // Any state other than Visible dismisses a dialog if one was returned.
                dialog?.let { dateRangePickerDialogFragment ->
                    dateRangePickerDialogFragment.dismiss()
                }
            }
        }
    }

    private fun submitFilters(list: List<FilterOptionSelectionState>) {
        pinwheelAdapter.submitItems(createPinwheelItems(list))
    }

    /**
     * The back button is always shown in the opposite state from the other three buttons.
     */
    private fun setButtonsVisible(isVisible: Boolean) {
        binding.reset.showOrGone(isVisible)
        binding.closeButton.showOrGone(isVisible)
        binding.applyFiltersButton.showOrGone(isVisible)
        binding.backButton.showOrGone(!isVisible)
    }

    private fun createResetIntents(): Observable<out FilterMenuAction> {
        return binding.reset.clicks().map {
            // The reset button emits RefreshFilters, while a cleared date range emits
            // ResetFilters.
            FilterMenuAction.RefreshFilters
        }
    }

    private fun showDateRangePicker(dialog: DialogFragment?, tag: String) {
        // Skipping a dialog that is already added or visible keeps repeated Visible renders from
        // showing it a second time.
        if (dialog != null && !dialog.isAdded && !dialog.isVisible) {
            dialog.show(fragmentManager, tag)
        }
    }

    private fun subscribeToDateRangePickerEvents(
        dialog: DialogFragment,
        event: Single<FilterAction>
    ): LifecycleEventObserver? {
        // The Single yields one picker result. SelectFilter becomes the same FilterTapped action
        // as a list tap, and ClearFilter becomes ResetFilters.
        return event
            .map {
                when(it) {
                    is FilterAction.SelectFilter -> FilterMenuAction.FilterTapped(it.filter)
                    FilterAction.ClearFilter -> FilterMenuAction.ResetFilters
                }
            }
            .toObservable()
            .bindIntents(dialog.lifecycle)
    }

    private fun createFilterDataItem(filter: FilterOptionSelectionState): PinwheelDataItemV2<FilterOptionSelectionState, FilterTapAction, *> {
        // The exhaustive when maps each of the four option subtypes to the adapter view type that
        // renders it.
        val viewType = when (filter) {
            is FilterOptionSelectionState.CheckBox -> FilterOptionType.CHECK_BOX
            is FilterOptionSelectionState.Group -> FilterOptionType.GROUP
            is FilterOptionSelectionState.YearRange -> FilterOptionType.YEAR_RANGE
            is FilterOptionSelectionState.DateRange -> FilterOptionType.DATE_RANGE
        }
        // The cast assumes the item adapter registered for each view type handles
        // FilterOptionSelectionState data and FilterTapAction events.
        @Suppress("UNCHECKED_CAST")
        val adapterConfig = pinwheelAdapter.itemAdapter(viewType) as PinwheelItemAdapterV2<FilterOptionSelectionState, FilterTapAction, *>
        return PinwheelDataItemV2(
            data = filter,
            config = adapterConfig
        )
    }

    companion object {
        /**
         * The same tag is used to find an existing dialog and to show a new one.
         */
        private const val CHECKOUT_DIALOG_TAG = "DateRangePickerDialog"
    }

}
