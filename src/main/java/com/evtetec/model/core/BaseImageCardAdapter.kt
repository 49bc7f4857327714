package com.evtetec.model.core

sealed class EntityRef<T : Any> {
    abstract val type: Class<T>

    data class EntityReference<T : Identifiable>(override val type: Class<T>, override val id: String) :
        EntityRef<T>(), Identifiable

    /**
     * Members of Identifiable, including id, come from the wrapped value.
     */
    data class EntityInstance<T : Identifiable>(val value: T) : EntityRef<T>(),
        Identifiable by value {
        /**
         * Computed once during construction from value's runtime class and id; it equals any
         * Reference holding that same class and id.
         */
        val reference: EntityReference<out T> = EntityReference(type, value.id.orEmpty())

        override val type: Class<T>
            get() = value.javaClass
    }

    object UnknownEntityRef : EntityRef<Any>() {
        override val type: Class<Any>
            get() = Any::class.java

        // All instances compare equal and share a fixed hash and display name.
        override fun equals(other: Any?): Boolean = this === other || other is UnknownEntityRef

        override fun hashCode(): Int = -1390598248

        override fun toString(): String = "Unknown"
    }
}
