/*
 * Pairs a Module with a variantIdentifier and a Condition, which JSON supplies under the key
 * availableWhen, and flattens all three into an Android Parcel in a fixed order.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.api.commerce.model.Condition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionalModule(
    val module: Module,
    val variantIdentifier: String,
    @Json(name = "availableWhen")
    val condition: Condition
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Module is written inline without a class name, while Condition goes through writeParcelable,
     * which records its class. createFromParcel must therefore read in the same order and the same
     * way: Module.CREATOR, then the string, then readParcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        module.writeToParcel(out, flags)
        out.writeString(variantIdentifier)
        out.writeParcelable(condition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalModule> = ConditionalModuleCreator()
    }

    class ConditionalModuleCreator : Parcelable.Creator<ConditionalModule> {
        /**
         * The class loader lets readParcelable resolve the Condition class recorded in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): ConditionalModule {
            return ConditionalModule(
                Module.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readParcelable<Condition>(ConditionalModule::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ConditionalModule?> {
            return arrayOfNulls(size)
        }

    }
}
