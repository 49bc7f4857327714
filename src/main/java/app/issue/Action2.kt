/*
 * Describes an action as an invocation string, action string and direction.
 */
package app.issue

import com.evtetec.model.issue.ActionDirection

data class Action2(
    val invocation: String,
    val action: String,
    val direction: ActionDirection
)
