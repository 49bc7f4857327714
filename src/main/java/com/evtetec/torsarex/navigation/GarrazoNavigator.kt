package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.GarrazoFragmentNavigator
import garrazo.GarrazoBottomSheetFactory

class GarrazoNavigator : GarrazoFragmentNavigator {

    /**
     * The names change on the way through: uid becomes garrazoId and peekHeight becomes
     * peekHeightRatio.
     */
    override fun createFragment(arguments: FragmentArguments.Garrazo): Fragment {
        return GarrazoBottomSheetFactory.newInstance(
            garrazoHeaderStyle = arguments.garrazoHeaderStyle,
            garrazoId = arguments.uid,
            peekHeightRatio = arguments.peekHeight
        )
    }
}
