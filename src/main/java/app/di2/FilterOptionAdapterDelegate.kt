/*
 * Fills a check-item row from FilterOptionCardData. The title comes from the data's string
 * resource, the checkbox from its selected flag and the subtitle from a plural decade count. A tap
 * emits a toggled copy of the data as a card event.
 */
package app.di2

import android.view.View
import app.android.StringResources
import androidx.viewbinding.ViewBinding
import cards.BindablePresenter
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resourceids.R
import ui.binding2.CheckItemBinding

class FilterOptionAdapterDelegate(private val stringHelper: StringResources) : BindablePresenter<FilterOptionCardData>() {

    override fun getLayoutId(): Int {
        return R.layout.check_item
    }

    override fun createViewBinder(view: View): ViewBinding {
        return CheckItemBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: FilterOptionCardData,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Throws IllegalArgumentException if the binder was not built by createViewBinder.
        require(viewBinder is CheckItemBinding)

        viewBinder.primaryText.apply {
            text = context.getString(data.resourceId)
        }

        viewBinder.checkBox.isChecked = data.selected

        // The count serves both as the plural selector and as the format argument, so 1 and 3 can
        // pick different plural forms.
        val discBreakout = stringHelper.getPluralString(R.plurals.decade_count, data.decadeCount, data.decadeCount)
        viewBinder.secondaryText.apply {
            text = discBreakout
        }

        viewBinder.root.setOnClickListener {
            // The checkbox is not flipped here; only a copy with the opposite flag is emitted, so
            // the shown state changes only when new data is bound.
            cardCardEvent.onNext(CardEvent.CardTappedEvent(data.copy(selected = !data.selected)))
        }
    }
}
