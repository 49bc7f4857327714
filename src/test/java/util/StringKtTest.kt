package util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringKtTest {
    @Test
    fun toIntOrNullGivesNullForNullTextAndOutOfRange() {
        assertEquals(42, "42".toIntOrNull())
        assertNull((null as String?).toIntOrNull())
        assertNull("4x".toIntOrNull())
        assertNull("2147483648".toIntOrNull())
    }
}
