/*
 * Supplies the license file name and the SoftwareLicenseViewModel for SoftwareLicenseActivity. The
 * name is read from the launching intent's "fileName" extra and is null when absent. It is passed
 * with the asset reader and ApiComponent's Moshi into a factory that builds the view model.
 */
package com.evtetec.softwarelicense.injection

import androidx.lifecycle.ViewModelProvider
import app.android.AssetReader
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.injection.ApiComponent
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity
import com.evtetec.softwarelicense.viewmodel.SoftwareLicenseViewModel

class SoftwareLicenseActivityModule {
    fun provideFileName(activity: SoftwareLicenseActivity): String? {
        return activity.intent.getStringExtra("fileName")
    }

    fun provideSoftwareLicenseViewModel(
        assetHelper: AssetReader,
        activity: SoftwareLicenseActivity,
        networkComponent: ApiComponent,
        filename: String?
    ): SoftwareLicenseViewModel {
        val factory = ViewModelFactoryBuilder()
            .addProvider(SoftwareLicenseViewModel::class.java) {
                SoftwareLicenseViewModel(
                    assetHelper = assetHelper,
                    moshi = networkComponent.moshi,
                    filename = filename
                )
            }.build()

        // ViewModelProvider keeps the instance in the activity's store, so the factory lambda runs
        // only when none exists yet, and a later filename is not applied to a retained instance.
        return ViewModelProvider(
            activity,
            factory
        ).get(SoftwareLicenseViewModel::class.java)
    }
}
