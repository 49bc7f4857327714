/*
 * Contract for launching an activity from a typed arguments object.
 */
package app.navigation2

import com.evtetec.navigation.ActivityArguments

interface ActivityLauncher<T: ActivityArguments> {
    fun launch(arguments: T)
}
