/*
 * Combines child conditions with logical AND: evaluate returns true only when every child
 * evaluates true, and it stops at the first false. Parcelling writes the child count and then each
 * child, and CREATOR reads them back in that same order to rebuild the list.
 */
package condition

import android.os.Parcel
import android.os.Parcelable
import decision.LocalDecisionContext

class AndCondition(private val conditions : List<DecisionCondition>): DecisionCondition {
    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // An empty list yields true, because all holds vacuously on no elements.
        return conditions.all { it.evaluate(localDecisionContext) }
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
        val CREATOR: Parcelable.Creator<AndCondition> = object : Parcelable.Creator<AndCondition> {
            override fun createFromParcel(`in`: Parcel): AndCondition {
                val arrayLength = `in`.readInt()
                val list = ArrayList<DecisionCondition>(arrayLength)
                for (i in 0 until arrayLength) {
                    list.add(`in`.readParcelable(AndCondition::class.java.classLoader))
                }
                return AndCondition(list)
            }

            override fun newArray(size: Int): Array<AndCondition?> {
                return arrayOfNulls<AndCondition?>(size)
            }
        }

    }
}
