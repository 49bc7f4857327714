/*
 * Function object that turns Share arguments into a share Intent and can serve directly as a
 * navigator rule.
 */
package com.evtetec.torsarex.navigation

import android.content.Intent
import com.evtetec.navigation.ActivityArguments
import share.ShareIntentFactory

internal object ShareArgumentsMapper : (ActivityArguments.Share) -> Intent {
    override fun invoke(parameter: ActivityArguments.Share): Intent {
        // The title is passed as both of the first two arguments.
        return ShareIntentFactory.createIntent(parameter.title, parameter.title, parameter.shareContent)
    }
}
