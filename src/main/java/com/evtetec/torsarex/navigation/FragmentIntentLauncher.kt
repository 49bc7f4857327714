/*
 * Launches an activity from a fragment for any ActivityArguments type, and the supplied
 * intentProvider builds each Intent from the arguments.
 */
package com.evtetec.torsarex.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.evtetec.navigation.ActivityArguments
import app.navigation2.ActivityLauncher
import app.navigation2.RequestCodeProvider

abstract class FragmentIntentLauncher<T : ActivityArguments>(
    private val fragment: Fragment,
    private val intentProvider: (T) -> Intent
) : ActivityLauncher<T> {

    override fun launch(arguments: T) {
        // Arguments that also carry a request code start the activity for a result under that
        // code, while all other arguments start it with no result expected.
        if (arguments is RequestCodeProvider) {
            fragment.startActivityForResult(intentProvider(arguments), arguments.requestCode)
        } else {
            fragment.startActivity(intentProvider(arguments))
        }
    }
}
