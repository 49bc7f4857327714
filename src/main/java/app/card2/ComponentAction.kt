/*
 * Wraps an action URI, with an optional title, together with the component data it came from and
 * an optional event detail.
 */
package app.card2

import android.net.Uri
import com.evtetec.prism.card.ComponentData

/**
 * Represents an action from a Component.
 */
data class ComponentAction(
    val action: Action,
    val componentData: ComponentData<*>,
    val eventDetail: String? = null
) {
    data class Action(
        val title: String? = null,
        val uri: Uri
    )

    /**
     * Builds an untitled Action from the bare URI.
     */
    constructor(
        uri: Uri,
        componentData: ComponentData<*>,
        eventDetail: String? = null
    ) : this(Action(null, uri), componentData, eventDetail)

    val uri: Uri get() = action.uri
}
