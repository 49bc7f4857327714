/*
 * Supplies an optional navigation function that, when present, skips the boot sequence.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import io.reactivex.Maybe

interface ApplicationVersionCheckService {
    fun getNavigationFunction(): Maybe<(Activity) -> Unit>
}
