/*
 * Starts an entity layout stream: it emits one Initialize action for the given layout data, then
 * merges state changes, authorization changes and active download updates for each card from the
 * factory.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.cuento.entity.layout.view.EntityPopupPlaceholder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import ui.layout.LayoutIdentifier
import app.query.LayoutSection

internal class InitializeLayout(val layoutIdentifier: LayoutIdentifier, val factory: EntityLayoutResultFactory, popupView: EntityPopupPlaceholder) :
    (Triple<Layout.Type, ComponentData<*>?, List<LayoutSection>?>) -> ObservableSource<out EntityLayoutAction> {

    /** Taken from the constructor; Initialize carries it. */
    var popupView: EntityPopupPlaceholder? = popupView

    override fun invoke(layoutTriple: Triple<Layout.Type, ComponentData<*>?, List<LayoutSection>?>): ObservableSource<out EntityLayoutAction> {
        val (type, componentData, sections) = layoutTriple
        val componentDetail = componentData?.detail

        // A group card contributes its child cards, any other non-null component is watched as a
        // single card, and null data watches none.
        val cards = when {
            componentDetail is ComponentDetail.CardDetail.GroupCard -> componentDetail.cards.asSequence()
            componentData != null -> sequenceOf(componentData)
            else -> emptySequence()
        }

        // Clears the factory's popup view before the stream is built, while this instance's own
        // popupView still goes into Initialize.
        factory.popupView = null

        // concatWith subscribes to the merged update streams only after Initialize is emitted, so
        // subscribers always see Initialize first.
        return Observable.just<EntityLayoutAction>(EntityLayoutAction.Initialize(layoutIdentifier, type, componentData, sections, popupView)).concatWith(
            Observable.merge(
                factory.observeStateChanges(),
                factory.observeAuthorizationChanges(layoutIdentifier, null),
                Observable.fromIterable(cards.asIterable()).flatMap(ActiveDownloadUpdatesOrEmpty(factory))
            )
        )
    }
}
