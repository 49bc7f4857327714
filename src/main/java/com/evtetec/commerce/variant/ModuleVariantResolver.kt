/*
 * Resolves variant components in a component tree against a shared context map held in a replaying
 * subject. reset swaps in a fresh subject, then merges the latest maps from every context source
 * and publishes each merged map to it. resolve resolves the whole list once from the current
 * context. observeUpdates re-resolves each variant whenever a later context arrives. Until reset
 * publishes a context, resolve waits, and the subject's completion ends any stream still attached
 * to it.
 */
package com.evtetec.commerce.variant

import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.extension.rx.justObservable
import com.evtetec.log.Logger2
import decision.LocalDecisionContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import app.prism.data.CardSection
import app.prism.data.VariantData
import io.reactivex.rxkotlin.toObservable

class ModuleVariantResolver(contextSources: Set<Observable<Map<String, Any>>>) {
    private val contextSources = contextSources

    /**
     * Reassigned by reset, and serialized so maps from different source threads reach subscribers
     * one at a time.
     */
    private var contextSubject: Subject<Map<String, Any>> = createContextSubject()

    private fun resolveComponent(
        component: BaseComponentDetail,
        localDecisionContext: LocalDecisionContext
    ): BaseComponentDetail {
        // The data a variant picks is returned as is; it is not resolved again, even if it is a
        // variant or section itself.
        return when (component) {
            is VariantData -> resolveVariant(component, localDecisionContext)
            is CardSection -> resolveContainer(component, localDecisionContext)
            else -> component
        }
    }

    private fun resolveComponents(
        list: List<BaseComponentDetail>,
        localDecisionContext: LocalDecisionContext
    ): List<BaseComponentDetail> {
        return list.map { resolveComponent(it, localDecisionContext) }
    }

    private fun defaultComponent(c: VariantData): BaseComponentDetail {
        // Throws when no module id equals defaultVariantId, or when the matching module has null
        // data.
        return c.modules
            .firstOrNull { c.defaultVariantId == it.id }
            ?.data
            ?: throw IllegalArgumentException("The default component could not be retrieved, check Variant Modules IDs in the JSON payload.")
    }

    // Picks the first module whose condition matches the context, falling back to the default module.
    private fun resolveVariant(
        variantData: VariantData,
        localDecisionContext: LocalDecisionContext
    ): BaseComponentDetail {
        // Module order decides ties: with conditions false, true, true, the second module wins.
        return variantData.modules
            .firstOrNull { it.condition.evaluate(localDecisionContext) }
            ?.data
            ?: defaultComponent(variantData)
    }

    private fun resolveContainer(
        c: CardSection,
        localDecisionContext: LocalDecisionContext
    ): CardSection {
        val nestedComponents = resolveComponents(c.items, localDecisionContext)
        // Compares by list equality, so a section whose items all resolved to equal values keeps
        // its original instance.
        if (c.items != nestedComponents) {
            return c.withItems(nestedComponents)
        } else {
            return c
        }
    }

    // Emits every component, descending into the items of card sections.
    private fun flattenComponents(initialComponents: List<BaseComponentDetail>): Observable<BaseComponentDetail> {
        return initialComponents.toObservable()
            .flatMap { component: BaseComponentDetail ->
                if (component is CardSection) {
                    return@flatMap flattenComponents(component.items)
                } else {
                    return@flatMap component.justObservable()
                }
            }
    }

    /**
     * Defer builds the source pipeline only after the new subject is in place. The Completable
     * runs until every source completes, and disposing it completes the current subject.
     */
    fun reset(): io.reactivex.Completable {
        val resolver = this
        return io.reactivex.Completable.fromAction { resetSubject(resolver) }
            .andThen(io.reactivex.Completable.defer { resetContexts(resolver) })
    }

    fun resolve(components: List<BaseComponentDetail>): Single<List<BaseComponentDetail>> {
        // The subject replays its latest map, so this returns at once after any publish. It waits
        // if nothing was published yet, and fails with NoSuchElementException if the subject
        // completes first.
        return contextSubject
            .take(1L)
            .firstOrError()
            .map { mappedValues: Map<String, Any> ->
                resolveComponents(
                    components,
                    LocalDecisionContext(
                        mappedValues.toMutableMap()
                    )
                )
            }
    }

    /**
     * The tree is walked once up front, so variants added later are not watched. Emissions are the
     * resolved module data, not the variants.
     */
    fun observeUpdates(initialComponents: List<BaseComponentDetail>): Observable<BaseComponentDetail> {
        val resolver = this
        return flattenComponents(initialComponents)
            .filter { component -> component is VariantData }
            .toList()
            .flatMapObservable { variantComponents: List<BaseComponentDetail> ->
                when {
                    // With no variants, the stream completes without touching the subject.
                    variantComponents.isEmpty() -> {
                        Observable.empty<BaseComponentDetail>()
                    }

                    else -> {
                        // skip(1) drops the replayed current map; if no map exists yet, it drops
                        // the first future one instead. Each variant emits only when its result
                        // changes.
                        Observable.merge(variantComponents.map { c ->
                            resolver.contextSubject
                                .skip(1L)
                                .map { context: Map<String, Any> ->
                                    resolver.resolveComponent(
                                        c,
                                        LocalDecisionContext(context.toMutableMap())
                                    )
                                }
                                .distinctUntilChanged()
                        })
                    }
                }
            }
    }

    private fun createContextSubject(): Subject<Map<String, Any>> {
        return BehaviorSubject.create<Map<String, Any>>().toSerialized()
    }

    private fun logError(e: Throwable) {
        Logger2.error().log(e)
    }

    private fun publishContext(map: Map<String, Any>) {
        contextSubject.onNext(map)
    }

    private companion object {
        // Completes the current subject and replaces it with a fresh one.
        private fun resetSubject(resolver: ModuleVariantResolver) {
            synchronized(resolver.contextSubject) {
                // Completing the old subject ends every resolve and observeUpdates stream still
                // bound to it.
                resolver.contextSubject.onComplete()
                resolver.contextSubject = resolver.createContextSubject()
            }
        }

        private fun completeSubject(resolver: ModuleVariantResolver) {
            resolver.contextSubject.onComplete()
        }

        // Merges the latest maps of all context sources and publishes them to the subject.
        private fun resetContexts(resolver: ModuleVariantResolver): io.reactivex.CompletableSource {
            // Emits only after every source has emitted once. Later maps override earlier keys:
            // {a=1,b=2} plus {b=3} gives {a=1,b=3}. An empty source set never calls the combiner,
            // so defaultIfEmpty publishes an empty map. Errors are logged and still passed on.
            return Observable.combineLatest(resolver.contextSources) { sourceMaps: Array<Any> ->
                sourceMaps.asSequence()
                    .filterIsInstance<Map<String, Any>>()
                    .reduce { merged, map -> merged + map }
            }
                .distinctUntilChanged()
                .doOnError { e: Throwable ->
                    resolver.logError(e)
                }
                .defaultIfEmpty(
                    emptyMap<String, Any>()
                )
                .doOnNext { map: Map<String, Any> ->
                    resolver.publishContext(map)
                }
                .ignoreElements()
                .doOnDispose { completeSubject(resolver) }
        }
    }
}
