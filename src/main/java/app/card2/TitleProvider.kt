/*
 * Contract for any type that exposes a non-null String title.
 */
package app.card2

interface TitleProvider {
    val title: String
}
