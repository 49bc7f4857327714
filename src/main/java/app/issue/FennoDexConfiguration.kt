/*
 * Holds the viewer's settings plus nested menu and paywall settings, and flattens all three into
 * an Android Parcel by hand. writeToParcel writes the outer fields in declaration order, with
 * booleans as 1 or 0, and has the nested configurations write themselves inline at their position.
 * createFromParcel reads them back in that same order by calling the nested creators directly.
 * Adding, removing or reordering a field means changing both sides the same way, or every later
 * value is read from the wrong slot. The paywall part carries two functions through Java
 * serialization.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.issue.FennoDexOrientation
import app.permission.IssuePermission
import com.evtetec.navigation.ActivityArguments
import java.io.Serializable

/**
 * Viewer settings passed between components as a Parcelable; only fennoDexPaywallConfiguration
 * has no default.
 */
@Suppress("LongParameterList")
data class FennoDexConfiguration(
    val hasPanelMode: Boolean = false,
    val verticalScrollingEnabled: Boolean = false,
    val autoHide: Boolean = true,
    val autoHideDelay: Int = 3000,
    val fitWidthInLandscape: Boolean = false,
    val fennoDexMenuConfiguration: FennoDexMenuConfiguration = FennoDexMenuConfiguration(),
    val fennoDexPaywallConfiguration: FennoDexPaywallConfiguration,
    val showPublishedDateAsTableOfContentsTitle: Boolean = true,
    val garrazoEnabled: Boolean = false,
    val loadAdjacentPages: Boolean = false,
    val allowDisplayCutoutMenuOption: Boolean = false
) : Parcelable {

    /**
     * Returns VERTICAL only when this configuration allows vertical scrolling and the caller also
     * asks for it; for example, verticalScrollingEnabled true with verticalScroll false gives
     * HORIZONTAL.
     */
    fun getOrientation(verticalScroll: Boolean): FennoDexOrientation {
        return if (verticalScrollingEnabled && verticalScroll) {
            FennoDexOrientation.VERTICAL
        } else {
            FennoDexOrientation.HORIZONTAL
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (hasPanelMode) 1 else 0)
        writeInt(if (verticalScrollingEnabled) 1 else 0)
        writeInt(if (autoHide) 1 else 0)
        writeInt(autoHideDelay)
        writeInt(if (fitWidthInLandscape) 1 else 0)
        // Nested configurations write no type marker, so createFromParcel must call their creators
        // at exactly this position.
        fennoDexMenuConfiguration.writeToParcel(out, flags)
        fennoDexPaywallConfiguration.writeToParcel(out, flags)
        writeInt(if (showPublishedDateAsTableOfContentsTitle) 1 else 0)
        writeInt(if (garrazoEnabled) 1 else 0)
        writeInt(if (loadAdjacentPages) 1 else 0)
        writeInt(if (allowDisplayCutoutMenuOption) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FennoDexConfiguration> {

        override fun createFromParcel(parcel: Parcel): FennoDexConfiguration {

            // Positional arguments follow the write order, and any nonzero int becomes true.
            return FennoDexConfiguration(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                FennoDexMenuConfiguration.createFromParcel(parcel),
                FennoDexPaywallConfiguration.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FennoDexConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}

data class FennoDexMenuConfiguration(
    val hasBradaRoIcon: Boolean = false,
    val hasGridViewIcon: Boolean = false,
    val hasOverflowIcon: Boolean = false,
    val hasDownloadIcon: Boolean = false,
    val hasBookMarkIcon: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes five flags, one int each, in declaration order; the creator below reads them back the
     * same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (hasBradaRoIcon) 1 else 0)
        writeInt(if (hasGridViewIcon) 1 else 0)
        writeInt(if (hasOverflowIcon) 1 else 0)
        writeInt(if (hasDownloadIcon) 1 else 0)
        writeInt(if (hasBookMarkIcon) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FennoDexMenuConfiguration> {
        override fun createFromParcel(parcel: Parcel): FennoDexMenuConfiguration {
            return FennoDexMenuConfiguration(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FennoDexMenuConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Carries two functions: one maps a permission to a paywall type, the other maps a possibly null
 * permission to a boolean.
 */
data class FennoDexPaywallConfiguration(
    val forbiddenAccessPaywallType: (IssuePermission) -> ActivityArguments.Paywall.PaywallType,
    val displayPaywall: (IssuePermission?) -> Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Both functions must be serializable objects at runtime; otherwise these casts throw
        // ClassCastException when parceling.
        writeSerializable(forbiddenAccessPaywallType as Serializable)
        writeSerializable(displayPaywall as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<FennoDexPaywallConfiguration> {
        override fun createFromParcel(parcel: Parcel): FennoDexPaywallConfiguration {
            // Casts to function types are unchecked because of erasure, so a mismatched object
            // fails only when the function is called.
            @Suppress("UNCHECKED_CAST")
            return FennoDexPaywallConfiguration(
                parcel.readSerializable() as (IssuePermission) -> ActivityArguments.Paywall.PaywallType,
                parcel.readSerializable() as (IssuePermission?) -> Boolean
            )
        }

        override fun newArray(size: Int): Array<FennoDexPaywallConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
