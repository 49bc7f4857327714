/*
 * Shows the sort options in a RecyclerView and turns user input into intents. On each render, the
 * option states in the view state are wrapped as Pinwheel items and submitted to the shared
 * adapter. Taps come back from that adapter as actions and become ApplySortOption intents, and
 * each emission from the cancel relay becomes DismissDialog. The base class receives both streams
 * through intentSources.
 */
package com.evtetec.sortMenu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.sortmenu.databinding.FragmentSortBinding
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.sortMenu.data.SortAction
import com.evtetec.sortMenu.data.SortOptionDelegate
import com.evtetec.sortMenu.data.SortOptionViewHolder
import app.event.Start
import io.reactivex.Observable
import resources.DrawableResources
import app.sortmenu2.SortMenuViewState

class SortMenuView(
    private val pinwheelAdapter: PinwheelAdapterV2<SortOptionSelectionState, SortAction>,
    private val dialogCancelledRelay: Observable<Start>,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,

    ) : AndroidBindingMviView<FragmentSortBinding, SortMenuIntent, SortMenuViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    /**
     * The generated binding's inflate matches the (inflater, parent, attachToParent) shape the
     * base class expects.
     */
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSortBinding =
        FragmentSortBinding::inflate

    override fun onBound() {
        super.onBound()
        // This runs after the base onBound and reads binding, so it relies on binding being set by
        // then.
        setupRecyclerView()
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        adapter = pinwheelAdapter
        layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val horizontalDivider = ContextCompat.getDrawable(context, DrawableResources.divider)
        // If the drawable lookup returns null, the decoration keeps its default divider.
        horizontalDivider?.let { dividerItemDecoration.setDrawable(it) }
        addItemDecoration(dividerItemDecoration)
    }

    /**
     * A new list is built on each access, merging tap intents and cancellation intents.
     */
    override val intentSources: List<Observable<out SortMenuIntent>>
        get() = listOf(itemTapIntents(), onCancelledIntents())

    /**
     * savedState is not used; the full option list is rebuilt from the view state and resubmitted
     * on every render.
     */
    override fun renderWithSavedState(viewState: SortMenuViewState, savedState: Bundle?) {
        val items = createPinwheelItems(viewState.sortOptions)
        pinwheelAdapter.submitItems(items)
    }

    private fun itemTapIntents() =
        pinwheelAdapter.actions().map { sortAction: SortAction -> SortMenuIntent.ApplySortOption(sortAction.sortOption) }

    private fun onCancelledIntents() =
        dialogCancelledRelay.map { SortMenuIntent.DismissDialog }

    private fun createPinwheelItem(selectionState: SortOptionSelectionState): PinwheelDataItemV2<SortOptionSelectionState, SortAction, SortOptionViewHolder> {
        val pinwheelDelegate = SortOptionDelegate()
        // A new delegate is created and registered for every option on every render, so three
        // options give three registrations per render.
        pinwheelAdapter.registerAdapter(pinwheelDelegate)
        return PinwheelDataItemV2(data = selectionState, config = pinwheelDelegate)
    }

    /**
     * Transform each view model item into a Pinwheel data item.
     */
    private fun createPinwheelItems(sortOptions: List<SortOptionSelectionState>) =
        sortOptions.asSequence().map { option -> createPinwheelItem(option) }.toList()
}
