/*
 * Tests one value from the decision context against a Condition's comparator and string value, and
 * parcels itself by writing that Condition. The public evaluate looks up the token's value, and
 * the private evaluate then picks a branch by comparator, using compareValue for equality.
 */
package condition

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.api.commerce.model.Comparator
import com.evtetec.api.commerce.model.Condition
import decision.LocalDecisionContext

class ComparisonCondition(private val condition : Condition): DecisionCondition {
    private fun evaluate(condition: Condition, property : Any?) : Boolean {
        return when(condition.comparator){
            // Both comparators check whether a collection property holds the raw value string, and
            // any non-collection property gives false.
            Comparator.CONTAINS, Comparator.IN -> {
                (property as? Collection<*>)?.contains(condition.value) ?: false
            }
            Comparator.EQUALS -> {
                compareValue(condition,property)
            }
            Comparator.NOT_EQUALS ->{
                !compareValue(condition,property)
            }
            Comparator.GT -> {
                (condition.value?.toIntOrNull() ?: Int.MIN_VALUE) < (property as? Int ?: Int.MAX_VALUE)
            }
            Comparator.LT -> {
                (condition.value?.toIntOrNull() ?: Int.MAX_VALUE) > (property as? Int ?: Int.MIN_VALUE)
            }
            Comparator.EMPTY -> {
                (property as? Collection<*>)?.isEmpty() ?: false
            }
            null -> false
        }
    }

    /**
     * Converts the string value to the property's type before comparing, so "true" matches Boolean
     * true and "42" matches Int 42; any other type uses plain equality.
     */
    private fun compareValue(condition: Condition, property: Any?): Boolean {
        return if (property is Boolean) {
            condition.value?.toBoolean() == property
        } else if (property is Int) {
            condition.value?.toIntOrNull() == property
        } else {
            condition.value == property
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // A token with no value becomes false, so an EQUALS condition with value "false" matches a
        // missing token.
        return evaluate(condition,localDecisionContext.getValue(condition.token) ?: false)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(condition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComparisonCondition> =
            object : Parcelable.Creator<ComparisonCondition> {
                override fun createFromParcel(`in`: Parcel): ComparisonCondition {
                    return ComparisonCondition(`in`.readParcelable(ComparisonCondition::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<ComparisonCondition?> {
                    return arrayOfNulls<ComparisonCondition?>(size)
                }
            }

    }

}
