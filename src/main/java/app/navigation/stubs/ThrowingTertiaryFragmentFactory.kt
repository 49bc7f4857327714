/*
 * Lets code that needs a ViewMenuFragmentNavigator be wired up while no ViewMenu fragment can ever
 * be produced.
 */
package app.navigation.stubs

import androidx.fragment.app.Fragment
import app.util.notImplemented
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.ViewMenuFragmentNavigator

/**
 * Fails whenever a fragment is requested for [FragmentArguments.ViewMenu].
 */
class ThrowingTertiaryFragmentFactory : ViewMenuFragmentNavigator {
    override fun createFragment(arguments: FragmentArguments.ViewMenu): Fragment {
        // Type-checks without a return only because notImplemented() has type Nothing.
        notImplemented()
    }
}
