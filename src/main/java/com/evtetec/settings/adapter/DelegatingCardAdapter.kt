/*
 * Lets a caller build a card presenter without writing a subclass. The constructor takes a layout
 * id, a function that turns an inflated view into its binding, and a function that fills that
 * binding from a BaseSettingsItem. Each override simply forwards to one of these.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.content2.BaseSettingsItem
import cards.BindablePresenter
import pinwheel.CardEvent
import io.reactivex.subjects.PublishSubject

/**
 * Adapter delegating to a function to get ViewBinding and a function to bind data to views.
 */
class DelegatingCardAdapter(
    private val layoutId: Int,
    private val binderFunction : (View) -> ViewBinding,
    private val bindAction : (ViewBinding, BaseSettingsItem, PublishSubject<CardEvent>) -> Unit
) : BindablePresenter<BaseSettingsItem>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun createViewBinder(view: View): ViewBinding {
        return binderFunction(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: BaseSettingsItem,
        cardEvent: PublishSubject<CardEvent>
    ) {
        // The binding is passed on unchecked, so bindAction must itself handle the type that
        // binderFunction returns.
        bindAction(viewBinder, data, cardEvent)
    }
}
