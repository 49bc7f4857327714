/*
 * Binds one sort option to a row with a label and a check box. Taps on the row are published as
 * CardTappedEvent values carrying that option's data.
 */
package sortfilter

import android.view.View
import androidx.viewbinding.ViewBinding
import cards.BindablePresenter
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resourceids.ResourceIdBlockE
import ui.binding2.CheckRowBinding

class SortItemAdapter : BindablePresenter<SortOptionCardData>() {
    override fun getLayoutId(): Int = ResourceIdBlockE.sort_option_item

    override fun createViewBinder(view: View): ViewBinding
        = CheckRowBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: SortOptionCardData, cardCardEvent: PublishSubject<CardEvent>) {
        // This throws IllegalArgumentException for any other binding type. createViewBinder always
        // returns a CheckRowBinding.
        require (viewBinder is CheckRowBinding)

        with (viewBinder) {
            with (text) {
                setText(context.getString(data.resourceId))
            }
            checkBox.isChecked = data.selected

            // Each bind replaces the click listener, so a recycled row reports only the data it
            // was last bound to.
            root.setOnClickListener {
                // Dispatch custom "tapped" event with data model for this item.
                cardCardEvent.onNext(CardEvent.CardTappedEvent(
                    data.copy(
                        selected = data.selected
                    )
                ))
            }
        }
    }
}
