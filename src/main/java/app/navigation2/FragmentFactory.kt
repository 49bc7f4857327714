/*
 * Contract that creates a Fragment from a typed FragmentArguments object.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import com.evtetec.navigation.FragmentArguments

interface FragmentFactory<T: FragmentArguments> {
    fun createFragment(arguments: T): Fragment
}
