/*
 * Resolves feature configurations by identifier and filters their variants against a decision
 * context. Source implementations answer lookups: the empty one always returns null, and
 * OverridingSource asks its Provider's batch first and falls back to its parent. Contextualized
 * pairs a Source with a stream of DecisionContext values, which it copies into a BehaviorSubject.
 * It subscribes to that stream lazily, through a CacheableInitializer, the first time resolve
 * needs a context that has not arrived yet.
 */
package com.evtetec.configuration.feature.catalog

import com.evtetec.core.CacheableInitializer
import decision.DecisionContext
import io.reactivex.rxkotlin.addTo
import disposables.DisposableGroup
import com.evtetec.configuration.feature.model.raw.FeatureConfiguration
import featuremodel.FeatureConfigurationBatch
import io.reactivex.subjects.BehaviorSubject
import reactive.Task
import reactive.ValueStream

sealed class FeatureConfigurationCatalog {

    sealed class Source : FeatureConfigurationCatalog() {
        abstract fun lookup(identifier: String): FeatureConfiguration?
        abstract val isEmpty: Boolean
        private object EmptySource : Source() {
            override val isEmpty: Boolean = true

            override fun lookup(identifier: String): FeatureConfiguration? {
                return null
            }
        }

        class OverridingSource(
            private val parent: Source = EmptySource,
            private val provider: Provider
        ) : Source() {
            override val isEmpty: Boolean
                get() = parent.isEmpty

            init {
                // Construction throws IllegalArgumentException unless the parent reports isEmpty,
                // so among the shown sources only EmptySource can be the parent.
                require(isEmpty)
            }

            // Uses the provider's configuration when present, otherwise falls back to the parent.
            override fun lookup(identifier: String): FeatureConfiguration? {

                // The elvis applies to the whole try expression, so a null batch, no matching
                // identifier, or any caught exception all fall through to the parent lookup.
                return try {
                    provider.get()?.configurations?.firstOrNull { it.identifier == identifier }
                } catch (ex: InterruptedException) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again here and callers further up can still see it.
                    Thread.currentThread().interrupt()
                    null
                } catch (ex: Exception) {
                    null
                } ?: parent.lookup(identifier)
            }

            interface Provider {
                @Throws(InterruptedException::class)
                fun get(): FeatureConfigurationBatch?
            }
        }
    }

    class Contextualized(
        decisionContext: ValueStream<DecisionContext>,
        private val source: Source,
    ) : FeatureConfigurationCatalog() {
        private val disposables = DisposableGroup()
        /**
         * Holds the latest DecisionContext or the stream's error, so resolve can read it without
         * waiting on the stream.
         */
        private val state = BehaviorSubject.create<DecisionContext>()

        private fun subscribeSource(decisionContext: ValueStream<DecisionContext>) {
            disposables.clear()
            decisionContext.subscribe({ state.onNext(it) }, {
                // An error reaches state only while state.value is null; later errors are dropped.
                if (state.value == null) state.onError(it)
            }).addTo(disposables)
        }

        private val initializer = CacheableInitializer(false) {
            Task.fromAction { subscribeSource(decisionContext) }
        }

        fun resolve(identifier: String): List<FeatureConfiguration.Variant<*>> {
            val configuration = source.lookup(identifier)
            // A context is only needed when the configuration has a resolved part; otherwise it
            // stays null and is never read.
            val decisionContext = if (configuration?._resolvedConfiguration == null) {
                null
            } else if (state.hasValue()) {
                requireNotNull(state.value)
            } else {
                if (state.hasThrowable()) {
                    throw requireNotNull(state.throwable)
                }
                // No context has arrived yet, so the initializer is forced to run subscribeSource,
                // and state is read straight afterwards in case the stream emitted synchronously.
                initializer.force().subscribe().addTo(disposables)
                // A default DecisionContext stands in when state.value yields null.
                state.value ?: DecisionContext()
            }
            // A configuration with no resolved part passes, because the safe call yields null and
            // null != false; if matches returns false, or no configuration was found, the result
            // is an empty list.
            if (configuration != null && configuration._resolvedConfiguration?.matches(
                    requireNotNull(decisionContext)
                ) != false
            ) {
                return configuration.variants
            } else {
                return emptyList()
            }
        }
    }
}
