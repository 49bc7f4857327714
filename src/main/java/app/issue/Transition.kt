/*
 * Holds a transition type together with its duration as a double.
 */
package app.issue

import com.evtetec.model.issue.TransitionType

data class Transition2(val type: TransitionType,
                      val duration: Double)
