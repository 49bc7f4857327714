/*
 * A single-method converter from T to R, called as converter(input).
 */
package com.evtetec.core

fun interface Converter<T : Any, R : Any> {

    operator fun invoke(input: T): R

}
