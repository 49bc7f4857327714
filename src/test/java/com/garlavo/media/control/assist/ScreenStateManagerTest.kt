package com.garlavo.media.control.assist

import android.content.Context
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenStateManagerTest {
    @Test
    fun aScreenThatIsOffIsOffWhenCheckedStrictly() {
        val context: Context = ApplicationProvider.getApplicationContext()
        shadowOf(context.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        ScreenStateManager.createInstance(context)

        assertFalse(ScreenStateManager.getInstance().isScreenOn(true))
    }
}
