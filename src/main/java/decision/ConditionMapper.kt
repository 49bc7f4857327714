/*
 * Turns a Condition tree into DecisionCondition evaluators, recursing per type: AND and OR convert
 * each child, NOT its one child, EXPRESSION becomes a comparison.
 */
package decision

import com.evtetec.api.commerce.model.Condition
import com.evtetec.api.commerce.model.Type
import condition.AndCondition
import condition.ComparisonCondition
import condition.DecisionCondition
import condition.NotCondition
import condition.OrCondition

fun Condition.toEvaluator(): DecisionCondition {
    return when (this.type) {
        Type.AND -> AndCondition(this.conditions.map {
            it.toEvaluator()
        })
        // A missing child is passed to NotCondition as null.
        Type.NOT -> NotCondition(this.condition?.toEvaluator())
        Type.OR -> OrCondition(this.conditions.map {
            it.toEvaluator()
        })
        Type.EXPRESSION -> {
            ComparisonCondition(this)
        }
    }

}
