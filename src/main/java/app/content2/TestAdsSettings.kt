package app.content2

import android.app.Application
import app.android.PreferenceStore
import app.android.restartApp
import io.reactivex.Completable

class TestAdsSettings(
    private val application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceTestAds")

    fun setTestAdsEnabled(
        value: Boolean
    ): Completable {
        // The write is chained with doOnComplete to clearPreferences, which restarts the app rather than
        // clearing anything.
        return preferences.putBoolean("settingsUseTestAds", value, true)
            .doOnComplete { clearPreferences() }
    }

    private fun clearPreferences() {
        application.restartApp()
    }
}
