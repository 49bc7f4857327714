package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import hs.j_2

interface ApplicationVersionCheckService {
    /**
     * Head of the factory's navigation chain; boot-sequence and default navigation follow it.
     */
    fun getNavigationFunction(): j_2<(Activity) -> Unit>
}
