/*
 * Declares a read-only property holding an optional string value.
 */
package app.endpoint

interface ValueHolder {
    val value: String?
}
