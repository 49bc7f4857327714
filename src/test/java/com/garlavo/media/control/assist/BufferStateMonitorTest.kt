package com.garlavo.media.control.assist

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BufferStateMonitorTest {
    @Test
    fun bufferingThatStartsRightAfterAResumeEndsWithTheTimeSinceTheResume() {
        val reports = mutableListOf<Pair<Boolean, Long>>()
        val monitor = object : BufferStateMonitor() {
            override fun onBufferStateChanged(buffering: Boolean, duration: Long) { reports += buffering to duration }
        }
        monitor.resume()
        monitor.updatePosition(0)
        monitor.pause()
        monitor.resume()
        SystemClock.sleep(150)
        monitor.updatePosition(0)
        SystemClock.sleep(50)
        monitor.updatePosition(10)

        assertEquals(listOf(true to 150L, false to 200L), reports)
    }
}
