/*
 * Extends BaseCallback with an authorization payload handler and a no-argument media item summary
 * hook.
 */
package player.control

import callback.BaseCallback
import payload.AuthorizationPayload

interface PlayerControlsCallback: BaseCallback {
    fun onAuthorizationPayload(payload: AuthorizationPayload)

    fun sendMediaItemSummary()
}
