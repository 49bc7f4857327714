/*
 * Scopes one GarrazoBottomSheet instance by passing it to FragmentScope.
 */
package com.evtetec.garrazo.injection

import com.evtetec.dependencyinjection.FragmentScope
import garrazo.GarrazoBottomSheet

class GarrazoFragmentModule(
        fragment: GarrazoBottomSheet) : FragmentScope<GarrazoBottomSheet>(fragment) {
}
