package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.GarrazoFragmentNavigator
import garrazo.newInstance

class GarrazoNavigator : GarrazoFragmentNavigator {

    /**
     * The names change on the way through: garrazoHeaderStyle becomes garrazoStyle and uid
     * becomes uuid.
     */
    override fun createFragment(arguments: FragmentArguments.Garrazo): Fragment {
        return newInstance(
            garrazoStyle = arguments.garrazoHeaderStyle,
            uuid = arguments.uid,
            peekHeight = arguments.peekHeight
        )
    }
}
