/*
 * Opens the software-license screen from the held activity, building its intent from the
 * arguments' file name and title.
 */
package app.license.launch

import android.app.Activity
import app.navigation2.ActivityLauncher
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SoftwareLicenseActivityNavigator as ActivityNavigatorG
import com.evtetec.softwarelicense.view.createIntent

class LicenseActivityLauncher(private val activity: Activity) : ActivityNavigatorG, ActivityLauncher<ActivityArguments.SoftwareLicense> {
    override fun launch(arguments: ActivityArguments.SoftwareLicense) {
        // The same activity serves as the intent's context and starts it.
        this.activity.startActivity(createIntent(this.activity, arguments.fileName, arguments.activityTitle))
    }
}
