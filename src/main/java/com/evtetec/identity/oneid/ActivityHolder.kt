/*
 * Wraps an Activity in a sealed type with one concrete implementation.
 */
package com.evtetec.identity.oneid

import android.app.Activity

sealed class ActivityHolder(val activity: Activity) {
    class ActivityHolderImpl(context: Activity) : ActivityHolder(context)
}
