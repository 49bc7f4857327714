package com.evtetec.log

/**
 * Static access to the installed [LogChannels]. Until [install] runs, every channel drops what
 * it is given.
 */
object Logger2 {

    @Volatile
    private var channels: LogChannels? = null

    fun install(channels: LogChannels) {
        this.channels = channels
    }

    fun debug(): Logger = channels?.debug() ?: Silent

    fun warning(): Logger = channels?.warning() ?: Silent

    fun error(): Logger = channels?.error() ?: Silent

    fun verbose(): Logger = channels?.verbose() ?: Silent

    fun info(): Logger = channels?.info() ?: Silent

    /**
     * LogChannels has no level above error, so fatal entries go to the error channel.
     */
    fun fatal(): Logger = error()

    private object Silent : Logger {
        override fun log(message: String) = Unit
        override fun log(throwable: Throwable) = Unit
        override fun log(throwable: Throwable, message: String) = Unit
    }
}
