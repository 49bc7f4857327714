package navigation

import app.card2.ComponentAction

/**
 * Implement this to react to actions that are not being taken care of internally.
 *
 */
interface ExternalNavigator {
    /**
     * Called with an action only after internal navigation has declined it.
     */
    fun handle(componentAction: ComponentAction)
}
