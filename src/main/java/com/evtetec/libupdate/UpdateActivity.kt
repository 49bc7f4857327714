/*
 * Shows the app update screen. Dagger fills the four injected fields, then onCreate reads an
 * AppUpdateInfo from the launching intent and hands it, with the helper and dependencies, to
 * UpdateScreen inside UpdateScreenTheme. Injection has to finish before the content is set.
 */
package com.evtetec.libupdate

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.update.AppUpdateInfo
import app.update.CommerceFragmentModule
import dependencies.UpdateDependencies
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libupdate.ui.theme.UpdateScreenTheme
import com.evtetec.libupdate.view.UpdateScreen
import dagger.android.AndroidInjection
import javax.inject.Inject

class UpdateActivity: ComponentActivity() {

    @Inject
    lateinit var typography: PrismTypography

    @Inject
    lateinit var activityHelper: ActivityHelper

    @Inject
    lateinit var updateDependencies: UpdateDependencies

    @Inject
    lateinit var updateThemeConfiguration: CommerceFragmentModule

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that every lateinit field is assigned before setContent
        // reads it. Reading one earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // On API 33 and later the typed overload is used, and older releases use the generic one.
        // If the "AppUpdateInfo" extra is absent, version is null and is passed on as it is.
        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("AppUpdateInfo", AppUpdateInfo::class.java)
        else
            intent.getParcelableExtra<AppUpdateInfo>("AppUpdateInfo")

        setContent {
            UpdateScreenTheme(
                theme = updateThemeConfiguration,
                typography = typography
            ) {
                UpdateScreen(
                    updateInfo = version,
                    activityHelper = activityHelper,
                    dependencies = updateDependencies
                )
            }
        }
    }

}
