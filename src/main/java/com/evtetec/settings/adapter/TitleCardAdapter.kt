/*
 * Presents a TitleContent as a heading card from R.layout.title_card. bindContent passes the title
 * to updateTextOrGone and marks the root as an accessibility heading. It sets no click listener,
 * so this card never emits on cardEvent.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.TitleContent
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.extensions.updateTextOrGone
import databinding.TitleCardBinding
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject
import resources.R

class TitleCardAdapter : BindablePresenter<TitleContent>() {

    override fun getLayoutId(): Int {
        return R.layout.title_card
    }

    override fun createViewBinder(view: View): ViewBinding {
        return TitleCardBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: TitleContent,
        cardEvent: PublishSubject<CardEvent>
    ) {
        // Any binding other than TitleCardBinding makes require throw IllegalArgumentException.
        require(viewBinder is TitleCardBinding)

        viewBinder.b.updateTextOrGone(data.title)
        viewBinder.root.setAccessibilityHeading()
    }
}
