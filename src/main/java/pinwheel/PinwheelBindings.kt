/*
 * Binds an item's data through its own adapter, forwarding the event subject.
 */
package pinwheel

import app.viewholder.BaseViewHolder
import io.reactivex.subjects.PublishSubject

fun <T> PinwheelDataItem<T>.bind(viewHolder: BaseViewHolder, cardCardEvent: PublishSubject<CardEvent>) = this.itemAdapter.bind(viewHolder, data, cardCardEvent)
