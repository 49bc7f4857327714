/*
 * Parcels a component made of an id, a default variant id and a list of conditional variants, each
 * pairing a component detail with a decision condition. The parent writes its two ids, then the
 * variant count, then each variant in list order, and its CREATOR reads them back in exactly that
 * order. Each variant nests its detail and condition as parcelables, restored with
 * ConditionalVariant's class loader.
 */
package app.prism.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.BaseComponentDetail
import condition.DecisionCondition

/**
 * A component that holds conditional variant [modules] and the id of the default variant.
 */
data class VariantData(
  override val id: String,
  val defaultVariantId: String,
  val modules: List<ConditionalVariant>
) : BaseComponentDetail() {
  override val title: String get() = id
  override val tags: List<String> = emptyList()

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(defaultVariantId)
    // The count tells the reader how many variant records follow; with two variants the parcel
    // holds 2 and then two records.
    out.writeInt(modules.size)
    // Variants are written inline rather than through writeParcelable, so no class name precedes
    // them and the reader must call ConditionalVariant.CREATOR directly.
    modules.forEach { module ->
      module.writeToParcel(out, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<VariantData> = object : Parcelable.Creator<VariantData> {
      override fun createFromParcel(parcel: Parcel): VariantData {
        // A null read here throws, because both ids are non-null.
        val id = parcel.readString()!!
        val defaultVariantId = parcel.readString()!!
        val count = parcel.readInt()
        val mutableList = ArrayList<ConditionalVariant>(count)
        for (i in 0 until count) {
          mutableList.add(ConditionalVariant.CREATOR.createFromParcel(parcel))
        }
        return VariantData(id, defaultVariantId, mutableList)
      }

      override fun newArray(size: Int): Array<out VariantData?> = arrayOfNulls(size)
    }
  }

  data class ConditionalVariant(
    val id: String,
    val data: BaseComponentDetail,
    val condition: DecisionCondition
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(id)
      // writeParcelable records the concrete class, so the reader can rebuild whichever detail
      // subclass was stored.
      out.writeParcelable(data, flags)
      out.writeParcelable(condition, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ConditionalVariant> = object : Parcelable.Creator<ConditionalVariant> {
        override fun createFromParcel(parcel: Parcel): ConditionalVariant {
          return ConditionalVariant(
            parcel.readString()!!,
            parcel.readParcelable<BaseComponentDetail>(ConditionalVariant::class.java.classLoader)!!,
            parcel.readParcelable<DecisionCondition>(ConditionalVariant::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int): Array<out ConditionalVariant?> = arrayOfNulls(size)
      }
    }
  }
}
