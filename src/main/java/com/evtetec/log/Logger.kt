package com.evtetec.log

/**
 * One log channel. Each overload writes the message, the throwable, or both.
 */
interface Logger {

    fun log(message: String)

    fun log(throwable: Throwable)

    fun log(throwable: Throwable, message: String)

    /**
     * The channels installed into [Logger2], by the names the callers use.
     */
    companion object {

        fun debug(): Logger = Logger2.debug()

        fun warn(): Logger = Logger2.warning()

        fun error(): Logger = Logger2.error()

        fun get(): Levels = Levels
    }

    /**
     * One entry at a time, by level.
     */
    object Levels {

        fun debug(message: String) = Logger2.debug().log(message)

        fun error(throwable: Throwable, message: String) = Logger2.error().log(throwable, message)
    }
}
