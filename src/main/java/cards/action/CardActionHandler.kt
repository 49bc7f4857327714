package cards.action

import android.content.Context
import com.appboy.models.cards.Card
import com.braze.ui.actions.IAction

/**
 * An integration point to handle events and actions of Braze cards.
 */
interface CardActionHandler {

    /**
     * Handle a card event. Does nothing by default.
     *
     * @param context The current context.
     * @param card The card the event is for.
     */
    fun handleCardEvent(context: Context, card: Card) {
    }

    /**
     * Handle the intended action for a card. Returns false by default.
     *
     * @param context The current context.
     * @param card The card the action is for.
     * @param cardAction The action to handle.
     */
    fun handleCardAction(context: Context, card: Card, cardAction: IAction?): Boolean {
        // cardAction may be null. The default ignores it, along with context and card.
        return false
    }
}
