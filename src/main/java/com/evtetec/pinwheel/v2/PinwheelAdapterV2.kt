package com.evtetec.pinwheel.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Shows a list of [PinwheelDataItemV2]. Each item brings the item adapter that creates and binds
 * its row; the events the bound rows emit come out of [actions].
 *
 * @param itemAdapters item adapters known before any item is submitted.
 * @param diffCallback compares the old and new list on each submit.
 */
open class PinwheelAdapterV2<ItemType, EventType : Any>(
    itemAdapters: Collection<PinwheelItemAdapterV2<*, EventType, *>>,
    diffCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ItemType, EventType, *>>
) : ListAdapter<PinwheelDataItemV2<out ItemType, EventType, *>, PinwheelViewHolderV2>(diffCallback) {

    private val adapters: MutableMap<Int, PinwheelItemAdapterV2<*, *, *>> =
        itemAdapters.associateByTo(mutableMapOf()) { it.getViewType() }

    private val events: PublishSubject<EventType> = PublishSubject.create()

    private val bindings: MutableMap<PinwheelViewHolderV2, Disposable> = mutableMapOf()

    /**
     * Events of all bound rows.
     */
    fun actions(): Observable<EventType> = events.hide()

    /**
     * Registers the adapter under its view type, replacing one registered before.
     */
    fun registerAdapter(itemAdapter: PinwheelItemAdapterV2<*, *, *>) {
        adapters[itemAdapter.getViewType()] = itemAdapter
    }

    fun findAdapter(viewType: Int): PinwheelItemAdapterV2<*, *, *>? = adapters[viewType]

    /**
     * The adapter registered for the view type; the view type must have one.
     */
    fun itemAdapter(viewType: Int): PinwheelItemAdapterV2<*, *, *> =
        findAdapter(viewType) ?: throw IllegalStateException("viewType: $viewType, is not registered with this adapter")

    /**
     * Replaces the shown list; the adapters of the items are registered if they are not yet.
     */
    fun submitItems(items: List<PinwheelDataItemV2<out ItemType, EventType, *>>) {
        items.forEach { registerAdapter(it.config) }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).config.getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinwheelViewHolderV2 {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return itemAdapter(viewType).createViewHolder(view)
    }

    /**
     * The row's previous subscription is dropped before the new item is bound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: PinwheelViewHolderV2, position: Int) {
        bindings.remove(holder)?.dispose()
        holder.onBindView()
        val item = getItem(position)
        val itemAdapter = item.config as PinwheelItemAdapterV2<Any?, EventType, PinwheelViewHolderV2>
        bindings[holder] = itemAdapter.bind(itemAdapter.viewHolderClass.cast(holder), item.data)
            .subscribe(events::onNext, { })
    }

    override fun onViewRecycled(holder: PinwheelViewHolderV2) {
        bindings.remove(holder)?.dispose()
    }
}
