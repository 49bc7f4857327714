/*
 * Shows a section's child items in a nested RecyclerView. Construction wires the adapter, the
 * animator and a spacing decoration once. Each loadCard lets the subclass bind its own fields,
 * then wraps the items as list entries and submits them. The returned stream is the adapter's
 * actions, and clear disposes the animator's subscription.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.recyclerview.widget.RecyclerView
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.createComponentItem
import com.evtetec.commerce.screen.view.ItemSpacingDecoration
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.commerce.screen.view.ScreenItemAnimator
import com.evtetec.pinwheel.createCardList
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import app.prism.data.CardSection
import commerce.DimenRes
import com.evtetec.pinwheel.ComponentDiffCallback

/**
 * A binder that shows the child items of a section in a nested recycler view
 *
 * @param recyclerView list to be bound with the child items
 */
sealed class GroupComponentBinder<Type : CardSection>(
        recyclerView: RecyclerView,
        private val componentCatalog: ComponentCatalog2
) : CardPresenter<Type> {

    /**
     * Declared above init so it is already set when init assigns it; if moved below init, init
     * would see null.
     */
    protected val adapter = ScreenAdapter(ComponentDiffCallback())
    private val itemAnimator = ScreenItemAnimator()

    init {
        with(recyclerView) {
            // The label is needed because inside with(recyclerView) a bare adapter means the
            // RecyclerView's own property.
            adapter = this@GroupComponentBinder.adapter
            itemAnimator = this@GroupComponentBinder.itemAnimator

            addItemDecoration(ItemSpacingDecoration(resources.getDimension(DimenRes.groupItemSpacing).toInt()))
        }
    }

    override fun clear() {
        itemAnimator.disposeSubscription()
    }

    override fun loadCard(cardData: ComponentData<Type>): Observable<ComponentAction> {
        bindDetail(cardData.detail)
        val pinwheelComponents = createCardList(cardData.detail.items.map { ComponentData.StandardData(it) },
                adapter, componentCatalog) {
                    createComponentItem(adapter, it)
                }
        adapter.submitItems(pinwheelComponents)

        // share lets several subscribers use one upstream subscription to the adapter's actions.
        return adapter.actions().share()
    }

    protected abstract fun bindDetail(detail: Type)
}
