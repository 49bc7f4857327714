/*
 * Combines child conditions with logical OR: evaluate returns true as soon as one child is true.
 * Parcelling writes the child count and then each child, and CREATOR reads the count first to know
 * how many children to restore, so the two sides must stay in step.
 */
package condition

import android.os.Parcel
import android.os.Parcelable
import decision.LocalDecisionContext

class OrCondition(private val conditions : List<DecisionCondition>): DecisionCondition {
    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // An empty list yields false, which matches what any returns on an empty collection.
        return conditions.isNotEmpty() && conditions.any { it.evaluate(localDecisionContext) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(conditions.size)
        conditions.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrCondition> = object : Parcelable.Creator<OrCondition> {
            override fun createFromParcel(`in`: Parcel): OrCondition {
                val arrayLength = `in`.readInt()
                val list = ArrayList<DecisionCondition>(arrayLength)
                for (i in 0 until arrayLength) {
                    list.add(`in`.readParcelable(OrCondition::class.java.classLoader))
                }
                return OrCondition(list)
            }

            override fun newArray(size: Int): Array<OrCondition?> {
                return arrayOfNulls<OrCondition?>(size)
            }
        }

    }
}
