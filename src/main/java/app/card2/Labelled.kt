/*
 * Contract for any type that exposes a non-null String label.
 */
package app.card2

interface Labelled {
    val label: String
}
