package optional

/**
 * A value that may be absent; [value] is null when it is.
 */
data class Optional<out T : Any>(val value: T?) {
    fun orNull(): T? = value
}

fun <T : Any> T?.toOptional(): Optional<T> = Optional(this)

fun <T : Any> emptyOptional(): Optional<T> = Optional(null)
