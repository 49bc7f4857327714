/*
 * Abstract view holder for component details, whose subclasses give an item-animator snapshot of
 * their state and animate between two snapshots.
 */
package card.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card2.CardPresenter
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.subjects.PublishSubject

abstract class DetailComponentViewHolder<Type : ComponentDetail>(
    view: View,
    componentBinder: CardPresenter<Type>
) : ComponentViewHolder<Type>(view, componentBinder) {
    abstract fun createItemHolderInfo(): RecyclerView.ItemAnimator.ItemHolderInfo
    /**
     * Gets the snapshots from before and after a change; because the subject is a PublishSubject,
     * only subscribers already attached see what it emits.
     */
    abstract fun animateChange(
        oldInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        newInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        changes: PublishSubject<RecyclerView.ViewHolder>
    )
}
