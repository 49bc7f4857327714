package com.evtetec.log

/**
 * Log topics. Each topic prefixes its entries with its name and writes them through [Logger2]:
 * messages to the debug channel, errors to the error channel.
 */
object Logs {

    fun general(): Topic = Topic("general")

    fun auth(): Topic = Topic("auth")

    fun logger(): Topic = Topic("logger")

    class Topic(private val name: String) {

        fun message(message: String) = Logger2.debug().log("[$name] $message")

        fun error(throwable: Throwable) = Logger2.error().log(throwable, "[$name]")
    }
}
