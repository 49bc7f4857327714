/*
 * Holds one value of any type; equality follows that value.
 */
package app.android.util

data class Stabilizer<T>(val actual: T)
