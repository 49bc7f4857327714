/*
 * A singleton placeholder component with type "unsupported" and Unit data, used as the polymorphic
 * default.
 */
package app.feed

import kotlin.Unit

object UnsupportedComponentType : Component<Unit> {
    private const val typeName = "unsupported"
    private val fallbackValue = Unit
    override val type: String = typeName
    override val data: Unit = fallbackValue
}
