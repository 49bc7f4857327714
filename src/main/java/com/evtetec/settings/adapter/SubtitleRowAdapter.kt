/*
 * Presents a settings item as a clickable row from R.layout.subtitle_row with a title and a
 * subtitle that is hidden when absent. Each tap emits CardTappedEvent with the item on cardEvent.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.BaseSettingsItem
import databinding.SubtitleRowBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class SubtitleRowAdapter : BindablePresenter<BaseSettingsItem>() {

    override fun getLayoutId(): Int {
        return R.layout.subtitle_row
    }

    override fun createViewBinder(view: View): ViewBinding {
        return SubtitleRowBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: BaseSettingsItem,
        cardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is SubtitleRowBinding)

        viewBinder.c.text = data.title
        // A null subTitle is still assigned, and the view is then hidden with GONE so it takes no
        // space. A non-null subtitle is made VISIBLE again, which matters when a previously hidden
        // view is bound anew.
        viewBinder.b.text = data.subTitle
        viewBinder.b.visibility = when (data.subTitle == null) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        viewBinder.root.setOnClickListener { view ->
            onItemClicked(cardEvent, data, view)
        }
    }

    private fun onItemClicked(cardEvent: PublishSubject<CardEvent>, data: BaseSettingsItem, view: View) {
        // Only data is sent; the tapped view is unused.
        cardEvent.onNext(CardEvent.CardTappedEvent(data))
    }
}
