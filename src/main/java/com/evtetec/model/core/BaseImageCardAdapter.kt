package com.evtetec.model.core

sealed class BaseImageCardAdapter<T : Any> {
    abstract val type: Class<T>

    data class Reference<T : EntityBase>(override val type: Class<T>, override val id: String) :
        BaseImageCardAdapter<T>(), EntityBase

    /**
     * Members of EntityBase, including id, come from the wrapped value.
     */
    data class Instance<T : EntityBase>(val value: T) : BaseImageCardAdapter<T>(),
        EntityBase by value {
        /**
         * Computed once during construction from value's runtime class and id; it equals any
         * Reference holding that same class and id.
         */
        val reference: Reference<out T> = Reference(type, value.id)

        override val type: Class<T>
            get() = value.javaClass
    }

    object UnknownEntityRef : BaseImageCardAdapter<Any>() {
        override val type: Class<Any>
            get() = Any::class.java

        // All instances compare equal and share a fixed hash and display name.
        override fun equals(other: Any?): Boolean = this === other || other is UnknownEntityRef

        override fun hashCode(): Int = -1390598248

        override fun toString(): String = "Unknown"
    }
}
