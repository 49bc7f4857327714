package com.solrotix.application.pinwheel.binder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdaptersByClass
import carddata.CardGroupOrientation
import carddata.DefaultCardGroup
import app.card3.CardTitled
import app.viewholder.BaseViewHolder
import cards.SimplePresenter
import cards.VerticalSpacingDecoration
import com.evtetec.pinwheel.widget.PinwheelCustomView
import resources.R
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import pinwheel.PinwheelCollection
import ui.cards.CardAdapter

/**
 * Class used to create a view/recyclerview based on the specified card collection/group.  The inner
 * recyclerview is decorated with a divider built from the provided drawable, or with vertical spacing.
 */
class CardCollectionAdapter(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    private val adapterDelegate: AdaptersByClass,
    private val dividerDrawable: Drawable? = null
) : SimplePresenter<PinwheelCollection>() {
    override fun getLayoutId() = R.layout.card_collection

    // Two columns, the span a presenter takes by default, so each card fills a row.
    private val spanCount = 2
    override fun createViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    override fun bind(
        viewHolder: BaseViewHolder,
        data: PinwheelCollection,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Header cards are rendered outside of the inner RecyclerView, so they are left out of its items
        val items = data.items.filter { it.data !is CardTitled }
        // A fresh inner adapter is built on every bind from the non-header items.
        val cardAdapter = CardAdapter(adapterDelegate, cardCardEvent)
        cardAdapter.submitList(items)

        // Layouts without a header view skip header binding.
        val binding = viewHolder.itemView.findViewById<PinwheelCustomView>(R.id.header_view)

        binding?.run {
            bindHeaderCards(binding, data, cardCardEvent)
        }

        viewHolder.itemView.findViewById<RecyclerView>(innerRecyclerViewId)?.run {
            setupRecyclerView(this, cardAdapter, data)
        }
    }

    open val innerRecyclerViewId = R.id.inner_recycler_view

    private fun setupRecyclerView(
        view: RecyclerView,
        cardAdapter: CardAdapter,
        data: PinwheelCollection
    ) {
        view.apply {
            // The shared pool lets inner lists in different collections reuse each other's view
            // holders.
            setRecycledViewPool(innerViewPool)
            // With true, the views of the previous adapter are recycled into the pool rather than
            // discarded.
            swapAdapter(cardAdapter, true)
            layoutManager = createLayoutManager(this, data)
        }
    }

    private fun createLayoutManager(
        recyclerView: RecyclerView,
        data: PinwheelCollection
    ): GridLayoutManager {
        return GridLayoutManager(
            recyclerView.context,
            spanCount
        ).apply {
            // Each item's itemAdapter.spanSize decides how many of the spanCount columns it takes.
            spanSizeLookup = CardSpanSizeLookup(data)
            // Old decorations are removed first so that rebinding the same RecyclerView does not
            // stack dividers or spacing.
            clearItemDecorations(recyclerView)
            // The group's orientation is read, but the layout is always vertical
            if (data is DefaultCardGroup) {
                data.orientation
            }
            orientation = RecyclerView.VERTICAL
            recyclerView.addItemDecoration(createItemDecoration(recyclerView, data))
        }
    }

    private fun clearItemDecorations(view: RecyclerView) {
        // Removing index 0 until none remain clears every decoration whatever the count.
        while (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
    }

    /**
     * See if the card group has any children with the CardTitled tag and a non-blank headline. If so,
     * bind all of those to this PinwheelCustomView
     */
    private fun bindHeaderCards(
        view: PinwheelCustomView,
        data: PinwheelCollection,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Every titled item with a non-blank headline is bound to the same view in turn, so the
        // last one wins. The view stays hidden when no such item exists.
        view.visibility = View.GONE
        data.items.forEach { item ->
            (item.data as? CardTitled)?.run {
                if (!getHeadline().isNullOrBlank()) {
                    view.visibility = View.VISIBLE
                    view.bindData(item, cardCardEvent, true)
                }
            }
        }
    }

    private fun createItemDecoration(
        recyclerView: RecyclerView,
        data: PinwheelCollection
    ): RecyclerView.ItemDecoration {
        // A supplied divider drawable takes precedence over spacing from the group's orientation.
        if (dividerDrawable != null) {
            return DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(dividerDrawable)
            }
        }

        // Groups that are not vertical DefaultCardGroups use the spacing of a default Vertical
        // orientation.
        val vertical = if (
            data is DefaultCardGroup &&
            data.orientation is CardGroupOrientation.Vertical
        ) {
            data.orientation
        } else {
            CardGroupOrientation.Vertical()
        }

        return VerticalSpacingDecoration(vertical.itemDecorationSize)
    }

    class CardSpanSizeLookup(private val data: PinwheelCollection) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // GridLayoutManager rejects a span size greater than spanCount.
            return data.items.filter { it.data !is CardTitled }[position].itemAdapter.getSpanSize()
        }
    }
}
