/*
 * Runs video setup once per attach cycle of the root view: after it attaches, it waits for the
 * thumbnail's next attach, then calls updateArticleContext followed by attachVideoFragment.
 * Detaching the root clears the pending wait, so a card that leaves before its thumbnail attaches
 * does nothing.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.jakewharton.rxbinding3.view.attaches
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ViewRootOnAttachStateChangeListener(
    rootView: ViewGroup,
    private val thumbnailView: View,
    private val updateArticleContext: () -> Unit,
    private val attachVideoFragment: () -> Unit
) : View.OnAttachStateChangeListener {
    private val disposables = CompositeDisposable()

    init {
        // A root already attached when the listener is made gets no attach callback, so the wait
        // starts here.
        if (ViewCompat.isAttachedToWindow(rootView)) {
            handleAttach()
        }
    }

    private fun handleAttach() {
        // firstElement takes only the next attach; doAfterSuccess runs after onSuccess, so the
        // context event comes before the fragment is added.
        thumbnailView.attaches().firstElement()
            .doAfterSuccess { attachVideoFragment() }
            .subscribeBy(onSuccess = { updateArticleContext() })
            .addTo(disposables)
    }

    override fun onViewAttachedToWindow(v: View) {
        handleAttach()
    }

    override fun onViewDetachedFromWindow(v: View) {
        disposables.clear()
    }
}
