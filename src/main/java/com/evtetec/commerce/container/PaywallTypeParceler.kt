/*
 * Converts an onboarding type to and from a Parcel as an integer tag, and branded onboarding also
 * writes a brand string after its tag. The reader and writer each hold their own copy of the tag
 * table, so adding or renumbering a type means changing both in step. Fields must also be read in
 * the same order they were written.
 */
package com.evtetec.commerce.container

import android.os.Parcel
import com.evtetec.commerce.PaywallContentAction

object PaywallTypeParceler {

    /**
     * Reads one int tag and maps it back to its type, and any tag outside 0 to 12 throws
     * IllegalArgumentException instead of falling back to a default.
     */
    fun readPaywallType(parcel: Parcel): CommerceArguments.OnboardingType = when(parcel.readInt()) {
        0 -> CommerceArguments.OnboardingType.PlainOnboarding
        1 -> CommerceArguments.OnboardingType.OnboardingVariantH
        2 -> CommerceArguments.OnboardingType.OnboardingVariantC
        3 -> CommerceArguments.OnboardingType.OnboardingVariantM
        4 -> CommerceArguments.OnboardingType.OnboardingVariantE
        5 -> CommerceArguments.OnboardingType.OnboardingVariantD
        6 -> CommerceArguments.OnboardingType.OnboardingVariantI
        7 -> CommerceArguments.OnboardingType.OnboardingVariantK
        8 -> CommerceArguments.OnboardingType.OnboardingVariantL
        9 -> CommerceArguments.OnboardingType.OnboardingVariantF
        10 -> CommerceArguments.OnboardingType.OnboardingVariantG
        // Tag 11 is followed by the brand string, and a null string becomes empty before toBrand
        // is called in the PaywallContentAction.Generic scope.
        11 -> CommerceArguments.OnboardingType.BrandedOnboarding(with(PaywallContentAction.Generic) { (parcel.readString() ?: "").toBrand() })
        12 -> CommerceArguments.OnboardingType.OnboardingVariantJ
        else -> throw IllegalArgumentException("Incorrect value read from parcel for PaywallType")
    }

    /**
     * Each branch writes the tag that readPaywallType maps back to the same type, so a round trip
     * returns an equal kind of onboarding.
     */
    fun CommerceArguments.OnboardingType.writePaywallType(parcel: Parcel, flags: Int) {
        when(this) {
            is CommerceArguments.OnboardingType.PlainOnboarding -> parcel.writeInt(0)
            is CommerceArguments.OnboardingType.OnboardingVariantH -> parcel.writeInt(1)
            is CommerceArguments.OnboardingType.OnboardingVariantC -> parcel.writeInt(2)
            is CommerceArguments.OnboardingType.OnboardingVariantM -> parcel.writeInt(3)
            is CommerceArguments.OnboardingType.OnboardingVariantE -> parcel.writeInt(4)
            is CommerceArguments.OnboardingType.OnboardingVariantD -> parcel.writeInt(5)
            is CommerceArguments.OnboardingType.OnboardingVariantI -> parcel.writeInt(6)
            is CommerceArguments.OnboardingType.OnboardingVariantK -> parcel.writeInt(7)
            is CommerceArguments.OnboardingType.OnboardingVariantL -> parcel.writeInt(8)
            is CommerceArguments.OnboardingType.OnboardingVariantF -> parcel.writeInt(9)
            is CommerceArguments.OnboardingType.OnboardingVariantG -> parcel.writeInt(10)
            is CommerceArguments.OnboardingType.BrandedOnboarding -> {
                // The tag has to come before the brand string because readPaywallType reads the
                // int first and only then the string.
                parcel.writeInt(11)
                parcel.writeString(brand.value)
            }
            is CommerceArguments.OnboardingType.OnboardingVariantJ -> parcel.writeInt(12)
        }
    }
}
