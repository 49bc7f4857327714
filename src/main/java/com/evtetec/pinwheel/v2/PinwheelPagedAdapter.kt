package com.evtetec.pinwheel.v2

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A [PinwheelAdapterV2] for lists that load page by page: once a row within [prefetchDistance] of
 * the end is bound, [pageEvents] asks for the next page.
 *
 * @param itemAdapters item adapters known before any item is submitted, by view type.
 */
open class PinwheelPagedAdapter<ItemType, EventType : Any>(
    private val prefetchDistance: Int,
    itemAdapters: Map<Int, PinwheelItemAdapterV2<*, EventType, *>>,
    diffCallback: DiffUtil.ItemCallback<PinwheelDataItemV2<out ItemType, EventType, *>>
) : PinwheelAdapterV2<ItemType, EventType>(itemAdapters.values, diffCallback) {

    private val pages: PublishSubject<Int> = PublishSubject.create()

    /**
     * The position of each bound row near the end of the list.
     */
    fun pageEvents(): Observable<Int> = pages.hide()

    override fun onBindViewHolder(holder: PinwheelViewHolderV2, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position >= itemCount - prefetchDistance) {
            pages.onNext(position)
        }
    }
}
