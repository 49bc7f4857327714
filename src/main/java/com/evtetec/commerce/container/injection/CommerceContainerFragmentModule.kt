/*
 * Derives fragment-specific values from CommerceContainerFragment: its host activity under three
 * types, and its arguments bundle. It also builds the fragment subcomponent and exposes it as
 * CommerceContainerSubcomponent. The activity providers call requireActivity, which throws
 * IllegalStateException if the fragment is not attached to an activity, so they are only usable
 * once the fragment has a host.
 */
package com.evtetec.commerce.container.injection

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.evtetec.commerce.container.CommerceContainerFragment

/**
 * Provides fragment specific dependencies for [CommerceContainerSubcomponent].
 */
class CommerceContainerFragmentModule {

    /**
     * Gets Activity instance from [CommerceContainerFragment].
     */
    fun provideActivity(fragment: CommerceContainerFragment): Activity = fragment.requireActivity()

    /**
     * Gets AppCompatActivity instance from [CommerceContainerFragment].
     */
    fun provideAppCompatActivity(fragment: CommerceContainerFragment): AppCompatActivity {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        return fragment.requireActivity() as AppCompatActivity
    }

    /**
     * Gets arguments bundle from [CommerceContainerFragment].
     */
    fun provideFragmentArguments(fragment: CommerceContainerFragment) =
        fragment.arguments ?: Bundle.EMPTY

    /**
     * Gets FragmentActivity instance from [CommerceContainerFragment].
     */
    fun provideFragmentActivity(fragment: CommerceContainerFragment): FragmentActivity = fragment.requireActivity()

    /**
     * Gets subcomponent from [CommerceContainerFragmentSubcomponent].
     */
    fun provideCommerceContainerSubcomponent(
        subcomponent: CommerceContainerFragmentSubcomponent
    ): CommerceContainerSubcomponent = subcomponent

    /**
     * Builds subcomponent from [CommerceContainerFragmentSubcomponent.Builder].
     */
    fun buildFragmentSubcomponent(
        builder: CommerceContainerFragmentSubcomponent.Builder,
        commerceContainerDependencies: CommerceContainerDependencies,
        fragment: CommerceContainerFragment
    ): CommerceContainerFragmentSubcomponent {
        // The fragment is wrapped in a new CommerceContainerFragmentScope and passed as the module
        // before the dependencies are added and build runs. This gives the subcomponent access to
        // that fragment instance.
        return builder.withModule(CommerceContainerFragmentScope(fragment))
            .withDependencies(commerceContainerDependencies)
            .build()
    }
}
