/*
 * Declares a no-argument callable whose invoke returns R, extending kotlin.Function.
 */
package app.functions

interface Function0<out R> : kotlin.Function<R> {
    fun invoke(): R
}
