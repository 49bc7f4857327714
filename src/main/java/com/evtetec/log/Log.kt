package com.evtetec.log

/**
 * The log sink behind the channels. Nothing is written until an aggregate is installed, and
 * [reset] removes it again.
 */
object Log {

    @Volatile
    private var aggregate: LogChannelAggregate? = null

    fun install(aggregate: LogChannelAggregate) {
        this.aggregate = aggregate
    }

    fun reset() {
        aggregate = null
    }

    fun debug(message: String) = write(android.util.Log.DEBUG, null, message)

    fun debug(throwable: Throwable) = write(android.util.Log.DEBUG, throwable, null)

    fun debug(throwable: Throwable, message: String) = write(android.util.Log.DEBUG, throwable, message)

    fun error(message: String) = write(android.util.Log.ERROR, null, message)

    fun error(throwable: Throwable) = write(android.util.Log.ERROR, throwable, null)

    fun error(throwable: Throwable, message: String) = write(android.util.Log.ERROR, throwable, message)

    fun info(message: String) = write(android.util.Log.INFO, null, message)

    fun info(throwable: Throwable) = write(android.util.Log.INFO, throwable, null)

    fun info(throwable: Throwable, message: String) = write(android.util.Log.INFO, throwable, message)

    fun verbose(message: String) = write(android.util.Log.VERBOSE, null, message)

    fun verbose(throwable: Throwable) = write(android.util.Log.VERBOSE, throwable, null)

    fun verbose(throwable: Throwable, message: String) = write(android.util.Log.VERBOSE, throwable, message)

    fun warning(message: String) = write(android.util.Log.WARN, null, message)

    fun warning(throwable: Throwable) = write(android.util.Log.WARN, throwable, null)

    fun warning(throwable: Throwable, message: String) = write(android.util.Log.WARN, throwable, message)

    private fun write(priority: Int, throwable: Throwable?, message: String?) {
        val installed = aggregate ?: return
        if (DefaultChannelAggregate::class in installed.channels) {
            DefaultChannelAggregate.write(priority, throwable, message)
        }
    }
}
