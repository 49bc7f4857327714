package com.evtetec.log

/**
 * The set of channels an application installs into [Logger2], one [Logger] per level.
 */
interface LogChannels {

    fun debug(): Logger

    fun warning(): Logger

    fun error(): Logger

    fun verbose(): Logger

    fun info(): Logger
}
