/*
 * Queue commands keyed by id; being sealed, a when over them can be exhaustive.
 */
package app.issue

sealed class QueueAction {
    abstract val id: String
    data class Add(override val id: String) : QueueAction()
    data class Cancel(override val id: String) : QueueAction()
    data class Remove(override val id: String) : QueueAction()
}
