package com.evtetec.activity.home

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens the home screen. A running home screen is brought to the front
 * and gets the tab as a new intent.
 */
object HomeIntentFactory {

    /**
     * The extra HomeMviModule reads the start tab from.
     */
    const val ARGUMENT_TAB_NAME = "com.evtetec.home.HomeActivity.ArgumentTabName"

    /**
     * A null start location opens the first tab.
     */
    fun newIntent(context: Context, startLocation: String?): Intent =
        Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(ARGUMENT_TAB_NAME, startLocation)
}
