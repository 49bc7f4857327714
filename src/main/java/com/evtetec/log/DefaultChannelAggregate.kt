package com.evtetec.log

/**
 * The default channel: writes each entry to the platform log under one tag.
 */
object DefaultChannelAggregate {

    private const val TAG = "TorsaRex"

    fun write(priority: Int, throwable: Throwable?, message: String?) {
        val text = listOfNotNull(message, throwable?.let { android.util.Log.getStackTraceString(it) })
            .joinToString("\n")
        android.util.Log.println(priority, TAG, text)
    }
}
