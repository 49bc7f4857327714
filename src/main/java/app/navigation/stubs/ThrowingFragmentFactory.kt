/*
 * Lets code that needs a FilterMenuFragmentNavigator be wired up while no FilterMenu fragment can
 * ever be produced.
 */
package app.navigation.stubs

import androidx.fragment.app.Fragment
import app.util.notImplemented
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.FragmentArguments

/**
 * Fails whenever a fragment is requested for [FragmentArguments.FilterMenu].
 */
class ThrowingFragmentFactory : FilterMenuFragmentNavigator {
    override fun createFragment(arguments: FragmentArguments.FilterMenu): Fragment {
        // Type-checks without a return only because notImplemented() has type Nothing.
        notImplemented()
    }
}
