package ids

import java.util.UUID

/**
 * A new random identifier, such as a tracking session's id.
 */
fun generateId(): String = UUID.randomUUID().toString()
