/*
 * CreationExtras whose map can be written through set; the constructor copies the given extras'
 * entries, so writes here leave the source map unchanged.
 */
package viewmodel

/**
 * [CreationExtras] with an ability to [set] values into.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        extras += initialExtras.extras
    }

    override operator fun <T> get(key: CreationExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST", "UPPER_BOUND_VIOLATED")
        return extras[key] as T?
    }

    operator fun <T> set(key: CreationExtrasKey<T>, t: T?) {
        extras[key] = t
    }
}
