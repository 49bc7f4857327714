/*
 * Hosts the license list screen: Dagger injects the view model, activity helper and theme
 * configuration, and then onCreate reads the optional title extra and shows the list inside the
 * configured theme.
 */
package com.evtetec.softwarelicense.view

import android.os.Bundle
import androidx.activity.compose.setContent
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.softwarelicense.ui.theme.SoftwareLicenseTheme
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel
import app.license.theme.SoftwareLicenseThemeConfiguration

class SoftwareLicenseActivity : dagger.android.support.DaggerAppCompatActivity() {

    @javax.inject.Inject
    lateinit var viewModel: SoftwareLicenseViewModel

    @javax.inject.Inject
    lateinit var activityHelper: ActivityHelper

    @javax.inject.Inject
    lateinit var softwareLicenseThemeConfiguration: SoftwareLicenseThemeConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because DaggerAppCompatActivity injects the lateinit
        // fields there and they are read below.
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("title")
        setContent {
            SoftwareLicenseTheme(softwareLicenseThemeConfiguration) {
                SoftwareLicenseList(
                    viewModel,
                    title,
                    activityHelper
                )
            }
        }
    }
}
