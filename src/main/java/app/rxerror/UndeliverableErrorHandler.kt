/*
 * Receives RxJava errors as a Consumer, logs each one and sends it to a SendingCourier as an
 * UnhandledExceptionEvent, or queues it while no courier is set. setCourier flushes the queue in
 * arrival order and then drops it, so later errors go straight to the courier. Queueing and
 * flushing share the instance lock.
 */
package app.rxerror

import com.evtetec.courier.SendingCourier
import com.evtetec.log.Logger2
import io.reactivex.functions.Consumer
import galteno.UnhandledExceptionEvent
import java.util.concurrent.CopyOnWriteArrayList

private const val UNDELIVERABLE_EXCEPTION_MESSAGE = "Undeliverable exception received from RxJava"

/**
 * This class is responsible for buffering and sending RxErrors. Errors received before a courier
 * is set are kept and sent once it is set; in debug mode they are rethrown.
 */
class UndeliverableErrorHandler(private val debug: Boolean) : Consumer<Throwable> {

    @Volatile
    private var courier: SendingCourier? = null
    @Volatile
    private var pendingErrors: MutableList<Throwable>? = CopyOnWriteArrayList()

    private fun deliver(throwable: Throwable) {
        val courier = this.courier
        // A null read is rechecked under the lock, since setCourier may have finished in between.
        if (courier == null) {
            synchronized(this) {
                if (this.courier != null) {
                    this.courier!!.send(UnhandledExceptionEvent(UNDELIVERABLE_EXCEPTION_MESSAGE, throwable))
                } else {
                    pendingErrors?.add(throwable)
                }
            }
        } else {
            courier.send(UnhandledExceptionEvent(UNDELIVERABLE_EXCEPTION_MESSAGE, throwable))
        }
    }

    override fun accept(throwable: Throwable) {
        Logger2.error().log(throwable, UNDELIVERABLE_EXCEPTION_MESSAGE)
        deliver(throwable)
        if (debug) {
            throw throwable
        }
    }

    fun setCourier(courier: SendingCourier) {
        synchronized(this) {
            val errors = pendingErrors
            errors?.forEach { exception ->
                courier.send(
                    UnhandledExceptionEvent(
                        UNDELIVERABLE_EXCEPTION_MESSAGE,
                        exception
                    )
                )
            }
            // Published only after the flush, so new errors are not sent ahead of queued ones.
            this.courier = courier
            pendingErrors = null
            // In debug mode only the first queued error is rethrown, after all of them are sent.
            if (debug && errors?.isNotEmpty() == true) {
                throw errors[0]
            }
        }
    }
}
