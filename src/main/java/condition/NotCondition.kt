/*
 * Negates a single wrapped condition and parcels it as that one child, which may be null.
 */
package condition

import android.os.Parcel
import android.os.Parcelable
import decision.LocalDecisionContext

class NotCondition(private val baseCondition : DecisionCondition?): DecisionCondition {
    override fun evaluate(localDecisionContext: LocalDecisionContext): Boolean {
        // Without a base condition the result is false rather than true, so a missing child never
        // passes.
        return baseCondition != null && !baseCondition.evaluate(localDecisionContext)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(baseCondition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotCondition> = object : Parcelable.Creator<NotCondition> {
            override fun createFromParcel(`in`: Parcel): NotCondition {
                // Reads back the single child written by writeToParcel, and a null written there
                // gives a NotCondition with no base.
                return NotCondition(`in`.readParcelable(NotCondition::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<NotCondition?> {
                return arrayOfNulls<NotCondition?>(size)
            }
        }

    }
}
