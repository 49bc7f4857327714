/*
 * Extension that passes the arguments to the factory's member createFragment and returns the
 * fragment it creates.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments

fun <T: FragmentArguments>FragmentFactory<T>.createFragment(arguments: T): Fragment {
    return createFragment(arguments)
}
