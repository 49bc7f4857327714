package com.evtetec.log

/**
 * One log channel. Each overload writes the message, the throwable, or both.
 */
interface Logger {

    fun log(message: String)

    fun log(throwable: Throwable)

    fun log(throwable: Throwable, message: String)
}
