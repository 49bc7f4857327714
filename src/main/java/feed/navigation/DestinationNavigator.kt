/*
 * Turns a feed navigation side effect into a PrinoTiaAction stream: the injected builder maps the
 * card action to a Destination, and focus destinations are pushed to subscribers of actions. The
 * boolean result tells the caller whether a destination was found.
 */
package feed.navigation

import app.card2.ComponentAction
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.view.PrinoTiaAction.FocusComponent
import com.evtetec.prinotia.viewmodel.FeedSideEffect

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

class DestinationNavigator(
    private val destinationBuilder: DestinationBuilder
) {

    /**
     * A PublishSubject only delivers actions emitted after a subscriber attaches, so subscribe to
     * actions before calling navigate.
     */
    private val actionSubject = PublishSubject.create<PrinoTiaAction>()

    interface DestinationBuilder {
        fun buildDestination(componentAction: ComponentAction): Destination?
    }

    val actions: Observable<PrinoTiaAction>
        get() = actionSubject

    fun navigate(navigate: FeedSideEffect.Navigate): Boolean {
        val destination = destinationBuilder.buildDestination(
            componentAction = navigate.cardAction
        )
        // Any non-null destination returns true, even one no branch below handles; null emits
        // nothing and returns false.
        destination?.let {
            when (it) {
                is Destination.Focus -> actionSubject.onNext(
                    FocusComponent(it.componentId)
                )
            }
            return true
        }
        return false
    }

    /**
     * With this builder, navigate always returns false and never emits.
     */
    class NullDestinationBuilder : DestinationBuilder {
        override fun buildDestination(componentAction: ComponentAction): Destination? = null
    }
}
