/*
 * Binds a display ad into an ad-slot view. loadCard requests an ad from the binder source and
 * binds it into the container, and the ad stays bound until clear() disposes the subscription,
 * which unbinds it.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.cuento.ad.display.DisplayAdBinderSource
import com.evtetec.cuento.ad.display.EmptyDisplayAdBinder
import com.evtetec.extension.rx.mergeWithNever
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extensions.setGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.AdSlotBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AdSlotComponentBinder(
    view: View,
    private val adBinderSource: DisplayAdBinderSource
) : CardPresenter<ComponentDetail.Standard.AdSlot> {

    private val binding = AdSlotBinding.bind(view)
    private val disposables = CompositeDisposable()

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.AdSlot>): Observable<ComponentAction> {
        // If fill yields nothing, an EmptyDisplayAdBinder is bound instead, and disposing the
        // stream runs unbind on whichever binder was bound.
        val next = adBinderSource.fill(cardData.detail.toAdRequest())
            .defaultIfEmpty(EmptyDisplayAdBinder())
            .flatMapObservable { binder ->
                binder.bind(binding.adSlotContainer)
                    .mergeWithNever()
                    .doOnDispose { binder.unbind() }
            }
            .doOnError {
                binding.adSlotContainer.setGone()
            }
            .onErrorComplete()

        // Element values are dropped, so callers get no ComponentAction from ad slots; the
        // subscription is stored so that clear() can end it.
        return next.ignoreElements()
            .toObservable<ComponentAction>()
            .doOnSubscribe { disposables.add(it) }
    }

    override fun clear() {
        disposables.clear()
    }
}
