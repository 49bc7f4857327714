package content

import kotlin.reflect.KClass

/**
 * The kind of content a card or entity reference points at, as the Kotlin class of that content.
 */
typealias ContentType<T> = KClass<T>
