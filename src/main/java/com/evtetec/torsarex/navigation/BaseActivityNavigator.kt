/*
 * Shared base for the navigators below: each subclass supplies a rule that turns its arguments
 * into an Intent, and launch starts that Intent from the held activity.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import android.content.Intent
import app.navigation2.ActivityLauncher
import app.navigation2.RequestCodeProvider
import com.evtetec.navigation.ActivityArguments

sealed class BaseActivityNavigator<T: ActivityArguments>(
    private val activity: Activity,
    private val rule: (T) -> Intent
) : ActivityLauncher<T> {

    /**
     * The rule runs inside the chosen branch, so it is called once per launch, and the request
     * code comes from the same arguments that built the Intent.
     */
    override fun launch(arguments: T) {
        // Arguments that carry a request code start the activity for a result.
        if (arguments is RequestCodeProvider) {
            activity.startActivityForResult(rule(arguments), arguments.requestCode)
        } else {
            activity.startActivity(rule(arguments))
        }
    }

}
