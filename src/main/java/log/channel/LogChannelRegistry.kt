/*
 * Supplies one Logger per level for LogChannels, each forwarding to the matching Log level. Every
 * accessor returns the single instance created at construction. Construction first resets Log,
 * then installs the channel aggregate only when isLoggingEnabled() returns true.
 */
package log.channel

import com.evtetec.log.DefaultChannelAggregate
import com.evtetec.log.Log
import com.evtetec.log.LogChannelAggregate
import com.evtetec.log.LogChannels
import com.evtetec.log.Logger

class LogChannelRegistry : LogChannels {

    init {
        // Reset runs on every construction, even when logging is disabled, before the optional
        // install.
        Log.reset()
        if (isLoggingEnabled()) {
            Log.install(
                LogChannelAggregate(
                    DebugLogger::class,
                    ErrorLogger::class,
                    InfoLogger::class,
                    VerboseLogger::class,
                    WarningLogger::class,
                    DefaultChannelAggregate::class
                )
            )
        }
    }

    /**
     * Kotlin initialises in declaration order, so these loggers are created after the init block
     * has run.
     */
    private val debugLogger: Logger = DebugLogger()
    private val errorLogger: Logger = ErrorLogger()
    private val infoLogger: Logger = InfoLogger()
    private val verboseLogger: Logger = VerboseLogger()
    private val warningLogger: Logger = WarningLogger()

    override fun debug(): Logger = debugLogger

    override fun warning(): Logger = warningLogger

    override fun error(): Logger = errorLogger

    override fun verbose(): Logger = verboseLogger

    override fun info(): Logger = infoLogger
}
