/*
 * Events emitted by TabClickRelay; TabClicked carries the tab's position.
 */
package ui.card2

sealed class TabEvent {
    data class TabClicked(val tabIndex: Int) : TabEvent()
}
