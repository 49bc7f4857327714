/*
 * Contract for parcelable conditions that evaluate to true or false against a
 * LocalDecisionContext.
 */
package condition

import android.os.Parcelable
import decision.LocalDecisionContext

interface DecisionCondition : Parcelable {
    fun evaluate(localDecisionContext: LocalDecisionContext): Boolean
}
