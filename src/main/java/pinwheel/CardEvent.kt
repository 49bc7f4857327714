/*
 * Card tap and visibility events, each carrying a payload of any type.
 */
package pinwheel

sealed class CardEvent {

    data class CardTappedEvent<T>(val data: T) : CardEvent()

    data class CardVisibilityEvent<T>(val data: T) : CardEvent()
}
