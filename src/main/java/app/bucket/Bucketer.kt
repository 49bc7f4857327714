/*
 * Declares one operation that maps an integer size to a bucket value.
 */
package app.bucket

interface Bucketer {
    fun bucket(size: Int): Int
}
