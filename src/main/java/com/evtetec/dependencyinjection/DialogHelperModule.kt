/*
 * Builds a PermissionHelper from the activity plus three helpers made elsewhere. ActivityHelper
 * and DialogHelper come from ActivityHelperModule and StringResources comes from
 * ApplicationHelperModule, so all three must be available in the same scope.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionHelper
import app.android.StringResources

class DialogHelperModule() {
    fun provideDialogFacade(
        activity: AppCompatActivity,
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        dialogHelper: DialogHelper
    ): PermissionHelper {
        return PermissionHelper(activity, activityHelper, stringHelper, dialogHelper)
    }
}
