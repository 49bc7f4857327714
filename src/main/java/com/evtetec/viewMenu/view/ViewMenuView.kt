/*
 * Shows view options as a RecyclerView list and turns user input into intents. On each render, the
 * state's options are flattened: a group becomes an optional header row followed by its options.
 * Each row is paired with the item adapter for its view type and submitted to the shared pinwheel
 * adapter. Taps from that adapter become ApplyViewOption intents, and each cancellation relay
 * event becomes DialogCancelled.
 */
package com.evtetec.viewMenu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.pinwheel.v2.PinwheelDataItemV2
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.viewMenu.data.ViewTapAction
import databinding.FragmentViewBinding
import app.event.Start
import io.reactivex.Observable
import ui.viewmenu.ViewMenuViewState
import viewmenu.Resources
import viewmenu.ViewTypes

class ViewMenuView(
    private val pinwheelAdapter: PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>,
    private val dialogCancelledRelay: Observable<Start>,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: ((Throwable) -> Unit)) :
    AndroidBindingMviView<FragmentViewBinding, ViewMenuIntent, ViewMenuViewState>(
        savedStateRegistry,
        savedStateKey,
        exceptionHandler) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewBinding =
        FragmentViewBinding::inflate

    /**
     * This needs the binding, so it runs from onBound. The divider drawable is set only when the
     * resource resolves; otherwise the decoration's default divider stays.
     */
    private fun setUpRecyclerView() {
        binding.recyclerView.apply {
            adapter = pinwheelAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL).apply {
                ContextCompat.getDrawable(context, Resources.divider)?.let { setDrawable(it) }
            })
        }
    }

    /**
     * Each tap action carries the tapped row's state, and that state's option is what gets
     * applied.
     */
    private fun itemTapIntents(): Observable<out ViewMenuIntent> {
        return pinwheelAdapter
            .actions()
            .map { ViewMenuIntent.ApplyViewOption(it.data.option) }
    }

    private fun onCancelledIntents(): Observable<out ViewMenuIntent> {
        return dialogCancelledRelay.map { ViewMenuIntent.DialogCancelled }
    }

    /**
     * The item adapter is picked by subtype: check boxes use the option view type and groups the
     * group type. The casts let both fit the shared state type.
     */
    private fun buildPinwheelItem(from: ViewOptionSelectionState): PinwheelDataItemV2<ViewOptionSelectionState, ViewTapAction, *> {
        return when (from) {
            is ViewOptionSelectionState.CheckBox -> PinwheelDataItemV2(
                from,
                pinwheelAdapter.itemAdapter(ViewTypes.option) as PinwheelItemAdapterV2<ViewOptionSelectionState, ViewTapAction, *>)
            is ViewOptionSelectionState.Group -> PinwheelDataItemV2(
                from,
                pinwheelAdapter.itemAdapter(ViewTypes.group) as PinwheelItemAdapterV2<ViewOptionSelectionState, ViewTapAction, *>)
        }
    }

    /**
     * For example, [Group titled "A" with options c1 and c2, CheckBox c3] yields rows A, c1, c2,
     * c3. With a blank title it yields c1, c2, c3. A group nested inside options is not expanded;
     * it becomes a single group row.
     */
    private fun createPinwheelItems(viewOptions: List<ViewOptionSelectionState>): List<PinwheelDataItemV2<ViewOptionSelectionState, ViewTapAction, *>> {
        return viewOptions
            .asSequence()
            .flatMap {
                when (it) {
                    // A group shows its own header only when it has a title, followed by its options
                    is ViewOptionSelectionState.Group -> {
                        (if (it.title.isNullOrBlank().not()) it.singleOrEmptySequence else emptySequence()) + it.options.asSequence()
                    }
                    is ViewOptionSelectionState.CheckBox -> it.singleOrEmptySequence
                }
            }
            .map { buildPinwheelItem(it) }
            .toList()

    }

    /**
     * The bundle is not used here. The whole list is rebuilt from the state and resubmitted on
     * every render.
     */
    override fun renderWithSavedState(
            viewState: ViewMenuViewState,
            bundle: Bundle?) {

        pinwheelAdapter.submitItems(
            createPinwheelItems(viewState.viewOptions)
        )
    }

    /**
     * Both streams are built anew each time this property is read.
     */
    override val intentSources: List<Observable<out ViewMenuIntent>>
        get() = listOf(
            itemTapIntents(),
            onCancelledIntents()
        )

    override fun onBound() {
        super.onBound()

        setUpRecyclerView()
    }
}
