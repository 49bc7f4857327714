package messaging

import personalization.ActionLifeCycle
import personalization.PersonalizationAction

/**
 * Text shown for a personalization action at a stage of its lifecycle.
 */
interface ComponentFeedConfig {

    /**
     * Null when the action has no text at that stage.
     */
    fun message(action: PersonalizationAction, lifecycle: ActionLifeCycle): String?
}
