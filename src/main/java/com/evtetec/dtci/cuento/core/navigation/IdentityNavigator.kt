/*
 * Starts the identity flow that matches the screen in these arguments: sign-in for LOGIN, profile
 * update for PROFILE_UPDATE, and the general flow for any other screen. The result is subscribed
 * to right here. Success and failure are logged, and onError runs only for failures whose reason
 * is not user cancellation.
 */
package com.evtetec.dtci.cuento.core.navigation

import android.annotation.SuppressLint
import app.auth.AuthResult
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.oneid.ActivityHolder
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.Logger2
import com.evtetec.navigation.ActivityArguments.Identity
import com.evtetec.navigation.ActivityArguments.Identity.Screen

/**
 * The Disposable returned by subscribe is discarded, so nothing here disposes the subscription.
 */
@SuppressLint("CheckResult")
internal fun Identity.navigate(displayType: ActivityHolder, identityRepository: OneIdRepository) {
    when (screen) {
        Screen.LOGIN -> identityRepository.signIn(displayType)
        Screen.PROFILE_UPDATE -> identityRepository.update(displayType)
        else -> identityRepository.launchIdentityFlow(displayType)
    }.subscribe(
        { result ->
            when (result) {
                is AuthResult.Success<*> -> Logger2.info().log("Success")
                is AuthResult.Failure<*> -> {
                    Logger2.warning().log("Failed")

                    // A user who backed out of the flow is not treated as an error.
                    if (result.reason != FailureReason.USER_CANCELLED) {
                        onError.invoke()
                    }
                }
            }
        },
        { throwable ->
            Logger2.error().log(throwable)
        })
}
