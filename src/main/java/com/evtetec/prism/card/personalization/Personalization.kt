package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.ComponentData

/**
 * Specifies the visual display of components
 *
 * **Project:** Prism
 */
interface Personalization {
    /**
     * Represents the state of a [Personalization]
     */
    sealed class State<out T> {
        /**
         * Represents an empty state of a [Personalization]
         */
        class Empty<T> : State<T>()

        /**
         * Represents an initial state of a [Personalization]
         */
        class Initial<T> : State<T>()

        /**
         * Represents a value state of a [Personalization]
         *
         * @param T The type of the [data]
         *
         * @property data The data held by this state
         */
        data class Value<T>(val data: T) : State<T>()

        /**
         * Represents an updating state of a [Personalization]
         *
         * @param T The type of the [previous]
         *
         * @property previous The previous state
         */
        data class Updating<T>(val previous: State<T>) : State<T>()
    }

    /**
     * Factory to create correct [Personalization] objects via [ComponentData]
     */
    fun interface Factory {
        /**
         * Create an object conforming to the [Personalization] interface
         *
         * @param componentData The component data that correlates to the [Personalization]
         */
        fun create(componentData: ComponentData<*>): Personalization
    }
}
