package com.evtetec.telx

import com.evtetec.log.Logger2
import galteno.ReceiverExceptionEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The default filter yields false for every event.
 */
class Telx(private val eventFilter: EventFilter = EventFilter { _, _ -> Single.just(false) }) {

    fun interface EventFilter {
        fun accepts(event: TelxEvent, contextChain: TelxContextChain): Single<Boolean>
    }

    private val adapters = AdapterRegistry()
    private val receivers = ReceiverRegistry()
    // Serialized so post can be called from several threads at once.
    private val events: Subject<Pair<TelxEvent, TelxContextChain>> =
        PublishSubject.create<Pair<TelxEvent, TelxContextChain>>().toSerialized()

    /**
     * events -> apply filter -> filter -> dispatch event to receivers described in AdapterRegistry
     */
    private val subscription: Disposable =
        events.serialize().concatMapMaybe { pair ->
            eventFilter.accepts(pair.first, pair.second).onErrorReturnItem(false).filter { !it }.map { pair }
        }.subscribe { pair ->
            val event = pair.first
            val contextChain = pair.second
            // Bindings are looked up by the event's exact class, so a subclass with no adapter of
            // its own reaches no receiver.
            adapters.getBindings(event.javaClass)?.forEach { binding ->
                val recv = receivers.getReceiver(binding.getReceiverType())
                // A binding whose receiver type was never registered is skipped without notice.
                if (recv != null) {
                    Logger2.debug()
                        .log("Telx event delivered to receiver.  Event: $event  Receiver: ${recv.javaClass.canonicalName}")
                    consume(binding, event, contextChain, recv)
                }
            }
        }

    fun getAdapters() = adapters
    fun getReceivers() = receivers

    /**
     * Fire event down the pipeline.  This should be the only way TelxEvent are sent down the Telx pipeline.
     */
    fun post(event: TelxEvent, contextChain: TelxContextChain) {
        // Logged before filtering, so events the filter drops are still logged.
        logEvent(event, contextChain)
        events.onNext(event to contextChain)
    }

    private fun logEvent(event: TelxEvent, contextChain: TelxContextChain) {
        val errorEvent = event as? TelxErrorEvent
        val message: String? = errorEvent?.description
        val throwable: Throwable? = errorEvent?.throwable

        val b = StringBuilder()
        b.append("Telx event received.")
        b.append("  Event type: ${event.javaClass.canonicalName}")
        b.append("  Event: $event")
        b.append("  Context chain: $contextChain")
        if (message != null)
            b.append("  Message: $message")
        val s = b.toString()

        // The fatal case comes first so a fatal event is logged at fatal level even if it is also
        // a TelxErrorEvent.
        val logger = when (event) {
            is TelxFatalErrorEvent -> Logger2.fatal()
            is TelxErrorEvent -> Logger2.error()
            else -> Logger2.debug()
        }

        if (throwable != null)
            logger.log(throwable, s)
        else
            logger.log(s)
    }

    /**
     * Consume the Event with the given binding.  Exceptions from consuming the Event are posted back as a
     * ReceiverExceptionEvent, or reported as fatal if the Event was itself a ReceiverExceptionEvent.
     */
    private fun consume(
        binding: ReceiverBinding<*, *>, event: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver
    ) {
        try {
            binding.dispatch(event, contextChain, receiver)
        } catch (ex: Throwable) {
            val message =
                "${receiver.javaClass.name} thrown exception while consuming ${event.javaClass.name}, context chain: $contextChain"
            if (event is ReceiverExceptionEvent) {
                // we don't want an exception trying to consume a ReceiverExceptionEvent to cause an endless loop
                // of generating ReceiverGalteNo
                reportFatal(ex, message)
            } else {
                // Posted back with the same context chain, so it is logged and dispatched like any
                // other event.
                post(ReceiverExceptionEvent(message, ex), contextChain)
            }
        }
    }

    // Hands the failure to every TelxFatalExceptionHandler receiver, or logs it if there is none.
    private fun reportFatal(throwable: Throwable, message: String) {
        // Every registered receiver that implements TelxFatalExceptionHandler is called, in the
        // order receivers were added.
        val handlerList = receivers.getReceivers().filterIsInstance<TelxFatalExceptionHandler>()
        if (handlerList.isNotEmpty()) {
            handlerList.forEach {
                it.onFatalException(TelxFatalException(message, throwable))
            }
        } else {
            Logger2.fatal().log(throwable, message)
        }
    }
}
