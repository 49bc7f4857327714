package util

import kotlin.reflect.KClass

/**
 * This value as an instance of [type], or null when it is not one.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Any?.safeCast(type: KClass<T>): T? =
    if (type.isInstance(this)) this as T else null
