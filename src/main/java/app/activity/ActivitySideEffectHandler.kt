/*
 * Handles MVI side effects for an activity. A StartActivity effect runs its navigation against the
 * held activity, then finishes through the helper; any other effect is ignored.
 */
package app.activity

import android.app.Activity
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ActivityEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect

class ActivitySideEffectHandler(
    private val activity: Activity,
    private val activityHelper: ActivityHelper,
) : MviRenderer {
    override fun render(sideEffect: SideEffect) {
        if (sideEffect is ActivityEffect.StartActivity) {
            sideEffect.activityNavigation.invoke(activity)
            activityHelper.finish()
        }
    }
}
