/*
 * Carries an onboarding type and repository arguments between Android components as a Parcelable.
 * The type is written and read through PaywallTypeParceler, then the repository arguments use
 * their own parcel form. The CREATOR must therefore read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.evtetec.commerce.container

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepositoryArguments

data class CommerceArguments(
        val type: OnboardingType,
        val repositoryArguments: PaywallRepositoryArguments
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type goes first because createFromParcel reads it first; swapping these two writes
        // would misalign every field that follows.
        with(PaywallTypeParceler) { type.writePaywallType(parcel, flags) }
        repositoryArguments.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A closed set of onboarding variants: each is a singleton object except BrandedOnboarding,
     * which carries a brand.
     */
    sealed class OnboardingType {
        object OnboardingVariantC : OnboardingType()

        object OnboardingVariantD : OnboardingType()

        object OnboardingVariantE : OnboardingType()

        object OnboardingVariantF : OnboardingType()

        object OnboardingVariantG : OnboardingType()

        object OnboardingVariantH : OnboardingType()

        object OnboardingVariantI : OnboardingType()

        object OnboardingVariantJ : OnboardingType()

        object OnboardingVariantK : OnboardingType()

        object OnboardingVariantL : OnboardingType()

        object OnboardingVariantM : OnboardingType()

        object PlainOnboarding : OnboardingType()

        data class BrandedOnboarding(val brand: PaywallContentAction.Brand) : OnboardingType()
    }

    companion object CREATOR : Parcelable.Creator<CommerceArguments> {
        override fun createFromParcel(parcel: Parcel): CommerceArguments {
            val paywallType = PaywallTypeParceler.readPaywallType(parcel)
            val args = PaywallRepositoryArguments.CREATOR.createFromParcel(parcel)
            return CommerceArguments(paywallType, args)
        }

        override fun newArray(size: Int): Array<CommerceArguments?> {
            return arrayOfNulls(size)
        }
    }
}
