package com.garlavo.android.chromecast

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cast configuration, a Serializable, as a serializable extra carries it. */
@RunWith(RobolectricTestRunner::class)
class NLCastConfigurationTest {
    @Test
    fun theDefaultConfigurationSerializesWithItsSettings() {
        val configuration = NLCastConfiguration.Builder().setSkipStepMs(10_000).build()
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(configuration) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as NLCastConfiguration
        assertEquals(10_000L, copy.skipStepMs)
    }
}
