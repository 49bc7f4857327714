package optional

object Optionals {
    fun <T : Any> of(value: T): Optional<T> = Optional(value)

    fun <T : Any> empty(): Optional<T> = Optional(null)
}
