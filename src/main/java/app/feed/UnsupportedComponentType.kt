package app.feed

import xs.m_2

/**
 * Being an object, this is one shared instance, compared by identity.
 */
object UnsupportedComponentType : Component<m_2> {
    private const val typeName = "unsupported"
    private val fallbackValue = m_2.a
}
