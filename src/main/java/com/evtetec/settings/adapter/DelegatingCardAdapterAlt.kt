/*
 * Has the same forwarding shape as DelegatingCardAdapter, but is typed to ContactSupportContent
 * and keeps the layout id and both functions in private mutable fields instead of constructor
 * parameters. getLayoutId, createViewBinder and bindContent each return or call one of those
 * fields.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.ContactSupportContent
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject

/**
 * Adapter delegating to a function to get ViewBinding and a function to bind data to views.
 */
class DelegatingCardAdapterAlt : BindablePresenter<ContactSupportContent>() {
    private var layoutId = 0
    private lateinit var binderFunction : (View) -> ViewBinding
    private lateinit var bindAction : (ViewBinding, ContactSupportContent, PublishSubject<CardEvent>) -> Unit

    override fun getLayoutId(): Int = layoutId

    override fun createViewBinder(view: View): ViewBinding = binderFunction(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ContactSupportContent,
        cardEvent: PublishSubject<CardEvent>
    ) {
        // There is no type check on viewBinder here; bindAction receives it unchanged along with
        // the content and subject.
        bindAction(viewBinder, data, cardEvent)
    }
}
