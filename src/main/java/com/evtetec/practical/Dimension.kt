package com.evtetec.practical

/**
 * A length given by the content. Anything but a fixed length fills the space there is.
 */
sealed class Dimension {

    /** A fixed length in dp. */
    data class Fixed(val value: Float) : Dimension()
}
