/*
 * Lets code that needs a SortMenuFragmentNavigator be wired up while no SortMenu fragment can ever
 * be produced.
 */
package app.navigation.stubs

import androidx.fragment.app.Fragment
import app.util.notImplemented
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.SortMenuFragmentNavigator

/**
 * Fails whenever a fragment is requested for [FragmentArguments.SortMenu].
 */
class ThrowingSecondaryFragmentFactory : SortMenuFragmentNavigator {
    override fun createFragment(arguments: FragmentArguments.SortMenu): Fragment {
        // Type-checks without a return only because notImplemented() has type Nothing.
        notImplemented()
    }
}
