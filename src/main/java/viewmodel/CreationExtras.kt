package viewmodel

abstract class CreationExtras {
    /**
     * Backing store for the entries; get reads it in MutableCreationExtras and is overridden to
     * ignore it in EmptyCreationExtras.
     */
    private val values: MutableMap<CreationExtrasKey<*>, Any?> = mutableMapOf()

    /**
     * Returns the backing map itself, so writes through it change this instance.
     */
    val extras: MutableMap<CreationExtrasKey<*>, Any?>
        get() = values

    /**
     * Key for the elements of [CreationExtras]
     */
    interface CreationExtrasKey<T>

    /**
     * Returns the value that is associated for the given [key] in [CreationExtras]
     */
    abstract operator fun <T> get(key: CreationExtrasKey<T>): T?

    /**
     * Empty [CreationExtras]
     */
    object EmptyCreationExtras: CreationExtras() {
        /**
         * Ignores extras entirely and always returns null.
         */
        override fun <T> get(key: CreationExtrasKey<T>): T? = null
    }

}
