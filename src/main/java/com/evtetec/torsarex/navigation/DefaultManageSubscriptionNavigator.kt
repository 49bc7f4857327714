/*
 * Chooses where subscription management opens: local subscriptions go to the store account page,
 * and all others go to a web view of the subscriber service.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.solrotix.webview.createIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ManageSubscriptionNavigator

class DefaultManageSubscriptionNavigator(
    activity: Activity
) : BaseActivityNavigator<ActivityArguments.Subscription>(
    activity,
    {
        /**
         * Only the local flag picks the branch; the view intent names no target component, so the
         * system chooses which app handles it.
         */
        if (it.local) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
            }
        } else {
            createIntent(activity, "https://subscriber-service.example")
        }
    }
), ManageSubscriptionNavigator
