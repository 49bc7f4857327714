/*
 * Lists the two button outcomes a modal dialog reports to its subscribers.
 */
package app.dialog

sealed class ModalAction {
    object NegativeAction : ModalAction()
    object PositiveAction : ModalAction()
}
