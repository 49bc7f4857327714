/*
 * Pairs a forward converter from T to R with an inverse from R to T. Equality and hashing use both
 * converters, so two translators match only when both converters are equal.
 */
package com.evtetec.core

class TypeTranslator<T : Any, R : Any>(private val to: Converter<T,R>, private val from: Converter<R,T>) {

    fun inverse() = from

    fun forward() = to

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TypeTranslator<*,*>) return false

        if (to != other.to) return false
        if (from != other.from) return false

    return true
    }

    override fun hashCode(): Int {
        // Combines the two converter hashes, so translators that are equal also hash alike.
        return to.hashCode() * 31 + from.hashCode()
    }

    override fun toString() = "DefaultTypeTranslator(to=$to, from=$from)"
}
