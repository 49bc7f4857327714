package cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewholder.BaseViewHolder
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRegistry
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

/**
 * The registry is optional; with null, unbinding unregisters nothing.
 */
abstract class CardPresenter<T>(
        protected val visibilityEventsGeneratorRegistry: VisibilityEventsGeneratorRegistry? = null
) {

    /**
     * Returns the layout associated with the current presenter
     */
    abstract fun getLayoutId(): Int

    /**
     * Instantiates and returns the ViewHolder for this presenter.
     */
    abstract fun createViewHolder(view: View): BaseViewHolder

    /**
     * Binds the content item data to the view holder.
     */
    abstract fun bind(viewHolder: BaseViewHolder,
                      data: T,
                      cardCardEvent: PublishSubject<CardEvent>)

    /**
     * The span size to apply to this when in a grid.
     */
    open fun getSpanSize(): Int = 2

    /**
     * attachToRoot is false so the parent supplies layout params but the list attaches the view
     * itself.
     */
    private fun inflateLayout(context: Context, layoutId: Int, parent: ViewGroup): View =
            LayoutInflater.from(context)
                    .inflate(layoutId, parent, false)

    /**
     * The layout from getLayoutId is always inflated before createViewHolder sees it.
     */
    fun inflateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return createViewHolder(inflateLayout(context, getLayoutId(), parent))
    }

    open fun onUnbind(viewHolder: BaseViewHolder) {
        // Unregisters the whole item view from visibility events, and only when a registry was
        // given.
        visibilityEventsGeneratorRegistry?.unregister(viewHolder.itemView)
    }
}
