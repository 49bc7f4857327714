/*
 * Starts the identity flow for Identity arguments by calling their navigate extension. It passes
 * the constructor's activity wrapped in ActivityHolderImpl as the display type, together with the
 * OneIdRepository.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.dtci.cuento.core.navigation.navigate
import com.evtetec.identity.oneid.ActivityHolder
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.ActivityArguments

class IdentityActivityNavigator(
    private val activity: Activity,
    private val identityRepository: OneIdRepository
) : com.evtetec.navigation.IdentityActivityNavigator {

    override fun launch(arguments: ActivityArguments.Identity) {
        arguments.navigate(
            displayType = ActivityHolder.ActivityHolderImpl(activity),
            identityRepository = identityRepository
        )
    }
}
