/*
 * Presents banner content by delegating view binder creation and content binding to two stored
 * functions, with zero as its layout id.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.BannerContent
import cards.BindablePresenter
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

class LambdaCardAdapter : BindablePresenter<BannerContent>() {
    override fun getLayoutId(): Int = 0
    private lateinit var viewBinderFactory: (view: View) -> ViewBinding
    private lateinit var bindFunction: (
        viewBinder: ViewBinding,
        data: BannerContent,
        cardCardEvent: PublishSubject<CardEvent>
    ) -> Unit

    /**
     * Requires viewBinderFactory to be set first; an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    override fun createViewBinder(view: View): ViewBinding {
        return viewBinderFactory(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: BannerContent,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Passes all three arguments through unchanged.
        bindFunction(viewBinder, data, cardCardEvent)
    }
}
