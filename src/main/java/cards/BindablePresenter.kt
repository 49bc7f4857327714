package cards

import android.view.View
import app.viewholder.BaseViewHolder
import app.viewholder.BindingViewHolder
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRegistry
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import androidx.viewbinding.ViewBinding

/**
 * Every holder it makes is a BindingViewHolder, so bind and unbind can reject any other holder
 * type.
 */
abstract class BindablePresenter<T>(
        visibilityEventsGeneratorRegistry: VisibilityEventsGeneratorRegistry? = null
) : CardPresenter<T>(
        visibilityEventsGeneratorRegistry = visibilityEventsGeneratorRegistry
) {

    /**
     * Always true here; subclasses change the bound flag only by overriding isEnabled.
     */
    private val enabled = true

    /**
     * Returns the value applied to the view holder's bound flag when binding.
     */
    open fun isEnabled() = enabled

    /**
     * Final, so the holder type that bind and onUnbind require can't be replaced.
     */
    final override fun createViewHolder(view: View) =
            BindingViewHolder(view, createViewBinder(view))

    /**
     * Creates a ViewBinder for the ViewCard view container.
     */
    abstract fun createViewBinder(view: View): ViewBinding

    /**
     * Binds the content from the pojo to the views inside of the ViewBinder.
     * This method will only be called on view holders that have a ViewBinder.
     *
     * @param viewBinder the card ViewBinder responsible for a visual view card.
     * @param data the pojo that provides content data for the presenter.
     */
    abstract fun bindContent(
            viewBinder: ViewBinding,
            data: T,
            cardCardEvent: PublishSubject<CardEvent>)

    /**
     * Unbinds the ViewBinder from its contained view elements. The default implementation
     * unregisters the ViewBinder's root view from the visibility events registry.
     */
    open fun unbindViewBinder(viewBinder: ViewBinding) {
        visibilityEventsGeneratorRegistry?.unregister(viewBinder.root)
    }

    final override fun bind(
            viewHolder: BaseViewHolder,
            data: T,
            cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Throws IllegalArgumentException for other holders; the smart cast gives access to
        // viewBinder.
        require(viewHolder is BindingViewHolder)

        // The flag is set before bindContent runs, so content binding sees it already updated.
        viewHolder.bound = isEnabled()
        bindContent(viewHolder.viewBinder, data, cardCardEvent)
    }

    final override fun onUnbind(viewHolder: BaseViewHolder) {
        // Final so the binder is always released through unbindViewBinder; unbinding unregisters
        // the binder root, not the item view.
        require(viewHolder is BindingViewHolder) {
            "ViewHolder has to be a ${BindingViewHolder::class.simpleName}."
        }

        unbindViewBinder(viewHolder.viewBinder)
    }
}
