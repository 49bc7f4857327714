package com.evtetec.prinotia.variant

import com.evtetec.log.Logger2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import decision.LocalDecisionContext
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.toObservable
/**
 * Receives a set of `Map<String, Any>` sources as its deps and exposes a way to resolve corresponding
 * [ComponentData].
 * Keep in mind that the resolved [ComponentData] in [resolve] is based on a single emission
 * (values based on [contextSources], while the updated one is based on a subscription
 * for values received by the [contextSubject]) on [contextSources]. Examine your use case to act
 * accordingly, if you want to update a list of Components once, perhaps [resolveList]
 * may be a better option.
 * Corresponding [ComponentData] are only resolved when [contextSubject] emits an
 * event (i.e. one of [contextSources] emits).
 */
class ComponentVariantResolver(contextSources: Set<Observable<Map<String, Any>>>) {

    private val contextSources = contextSources
    /**
     * This is a var because reset replaces it, and callers capture whichever instance is current.
     */
    @Volatile
    private var contextSubject: Subject<Map<String, Any>> = createContextSubject()

    private val contextSubjectLock = Any()

    private fun resolveComponents(
        components: List<ComponentData<out ComponentDetail>>,
        localDecisionContext: LocalDecisionContext
    ): List<ComponentData<out ComponentDetail>> =
        components.map { resolveComponent(it, localDecisionContext) }

    /**
     * Only Variant and Node are descended into. Children of ListNode, GroupCard and Stack2 are
     * left untouched here, unlike in flattenComponentList.
     */
    private fun resolveComponent(
        componentData: ComponentData<out ComponentDetail>,
        localDecisionContext: LocalDecisionContext
    ): ComponentData<out ComponentDetail> =
        when (componentData.detail) {
            is ComponentDetail.Standard.Variant -> resolveVariantComponent(
                componentData as ComponentData<ComponentDetail.Standard.Variant>,
                localDecisionContext
            )
            is ComponentDetail.Standard.Node -> resolveNodeComponent(
                componentData as ComponentData<ComponentDetail.Standard.Node>,
                localDecisionContext
            )
            else -> componentData
        }

    /**
     * Throws IllegalArgumentException when no option id equals defaultVariantId. If ids repeat,
     * the first match is used.
     */
    private fun findDefaultComponent(componentData: ComponentData<ComponentDetail.Standard.Variant>): ComponentData<out ComponentDetail> {
        return componentData.detail.components
            .firstOrNull { componentData.detail.defaultVariantId == it.id }?.data
            ?: throw IllegalArgumentException("The default component could not be retrieved, check Components IDs in the JSON payload.")
    }

    private fun resolveNodeComponent(
        componentData: ComponentData<ComponentDetail.Standard.Node>,
        localDecisionContext: LocalDecisionContext
    ): ComponentData<ComponentDetail.Standard.Node> {
        // Nested Nodes are resolved recursively through resolveComponent.
        val resolvedComponentsList = resolveComponents(componentData.detail.components, localDecisionContext)

        // List equality compares elements, so when nothing inside changed the original instance is
        // returned unchanged. A change makes the cast throw if componentData is not a
        // ComponentData.StandardData.
        return if (componentData.detail.components != resolvedComponentsList) {
            (componentData as ComponentData.StandardData<ComponentDetail.Standard.Node>)
                .copy(detail = componentData.detail.copy(components = resolvedComponentsList))
        } else componentData
    }

    /**
     * Options are tried in list order and the first true condition wins, so order sets priority.
     * The chosen data is returned as is, and Variants or Nodes inside it are not resolved further.
     */
    private fun resolveVariantComponent(
        componentData: ComponentData<ComponentDetail.Standard.Variant>,
        localDecisionContext: LocalDecisionContext
    ): ComponentData<out ComponentDetail> =
        componentData.detail.components.firstOrNull { variant ->
            variant.condition.evaluate(localDecisionContext)
        }?.data
            ?: findDefaultComponent(componentData)

    /**
     * Recursion depth follows the nesting depth of the component tree.
     */
    private fun flattenComponentList(initialComponents: List<ComponentData<out ComponentDetail>>): Observable<ComponentData<out ComponentDetail>> =
        initialComponents.toObservable()
            .flatMap {
                // This when has no else branch, so every new ComponentDetail subtype must be
                // listed here for it to compile. Variant counts as a leaf, so variants nested
                // inside a Variant's options are never collected.
                when (val detail = it.detail) {
                    is ComponentDetail.Standard.Node -> flattenComponentList(detail.components)
                    is ComponentDetail.Standard.ListNode -> flattenComponentList(detail.components)
                    is ComponentDetail.CardDetail.GroupCard -> flattenComponentList(detail.cards.filterNotNull())
                    is ComponentDetail.Standard.Stack ->
                        flattenComponentList(detail.content.map { it.component })

                    // Otherwise leaf component, so terminate flattening here
                    is ComponentDetail.Standard.SegmentedControl,
                    is ComponentDetail.Standard.AdSlot,
                    is ComponentDetail.Standard.PlainComponent,
                    is ComponentDetail.Standard.Flow,
                    is ComponentDetail.Standard.Photo,
                    is ComponentDetail.CardDetail.PlaceholderCard,
                    is ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard,
                    is ComponentDetail.CardDetail.GroupPlaceholderCard,
                    is ComponentDetail.Standard.PullQuote,
                    is ComponentDetail.Standard.Dek,
                    is ComponentDetail.Standard.Title,
                    is ComponentDetail.Standard.BadgeComponent,
                    is ComponentDetail.Standard.Byline,
                    is ComponentDetail.Standard.Date,
                    is ComponentDetail.CardDetail.RegularCard,
                    is ComponentDetail.CardDetail.CondensedCard,
                    is ComponentDetail.Standard.Heading,
                    is ComponentDetail.Standard.Variant,
                    is ComponentDetail.Standard.WebView,
                    is ComponentDetail.Standard.Empty,
                    is ComponentDetail.CardDetail.EnhancedCard,
                    is ComponentDetail.Standard.Note,
                    is ComponentDetail.Standard.Image,
                    is ComponentDetail.Standard.Body ->
                        Observable.just(it)
                }
            }

    private fun createContextSubject(): Subject<Map<String, Any>> =
        BehaviorSubject.create<Map<String, Any>>().toSerialized()

    /**
     * Later maps overwrite earlier keys, so on a collision the value depends on the set's
     * iteration order. reduce throws on an empty sequence when no source value is a Map.
     */
    private fun buildResetStream(): CompletableSource =
        Observable.combineLatest(contextSources) { sourceArray ->
            sourceArray.asSequence().filterIsInstance<Map<String, Any>>().reduce { accumulator, map ->
                accumulator + map
            }
        }.distinctUntilChanged()
            .doOnError { Logger2.error().log(it) }
            .defaultIfEmpty(emptyMap())
            .doOnNext { contextSubject.onNext(it) }
            .ignoreElements()
            .doOnDispose {
                contextSubject.onComplete()
            }

    /**
     * Builds a [Completable] based on [contextSources] and merges its values and
     * publishes them as an action in this component.
     */
    fun reset(): Completable =
        Completable.fromAction {
            // The old subject is handled before the field is reassigned, and resolveList and
            // observeUpdates read the field when they are called. Only calls made after reset
            // attach to the new subject.
            synchronized(contextSubjectLock) {
                contextSubject.onComplete()
                contextSubject = createContextSubject()
            }
        }
            .andThen(Completable.defer { buildResetStream() })

    /* Resolution Methods:
     * Choose one accordingly.
     */

    /**
     * Given a ComponentData instance, this method will subscribe to [contextSubject]
     * and it will evaluate [ComponentDetail.Standard.Variant] and build a new version of the
     * [ComponentData] it received as an input.
     */
    fun resolve(component: ComponentData<out ComponentDetail>): Single<ComponentData<out ComponentDetail>> =
        resolveList(listOf(component)).map {
            // A one-element input yields a one-element result, so first() cannot throw here.
            it.first()
        }

    /**
     * Given a [List] of [ComponentData] instances, this method will subscribe to [contextSubject]
     * and it will evaluate their underlying [ComponentDetail.Standard.Variant].
     */
    fun resolveList(components: List<ComponentData<out ComponentDetail>>): Single<List<ComponentData<out ComponentDetail>>> =
        contextSubject.take(1).firstOrError().map { mappedValues ->
            resolveComponents(components, LocalDecisionContext(mappedValues.toMutableMap()))
        }

    /**
     * Given the [initialComponents] list passed as a parameter, it will build a stream
     * which will check for [ComponentDetail.Standard.Variant] components and it will
     * re-evaluate them whenever an event occurs on [contextSubject].
     *
     * Each time that a [ComponentDetail.Standard.Variant] is updated a new
     * [ComponentData] is emitted.
     *
     * IMPORTANT NOTE: This method works in the following way:
     * <ol> <li> Build a list of [ComponentDetail.Standard.Variant] </li>
     * <li> For each one subscribe to [contextSubject] and (re)build a corresponding
     * [ComponentData] whenever an event is emitted. This will finalize whenever
     * [contextSubject] finalized, which should happen whenever the unique instance is replaced </li>
     * <li> flatten resulting nested structure of [Observable] in a single level by merging </li> </ol>
     *
     * Using this method with deeply nested nodes may affect performance, so keep that in mind.
     */
    fun observeUpdates(initialComponents: List<ComponentData<out ComponentDetail>>): Observable<ComponentData<out ComponentDetail>> =
        flattenComponentList(initialComponents)
            .filter { it.detail is ComponentDetail.Standard.Variant }
            .toList()
            .flatMapObservable {
                // With no Variant anywhere in the tree there is nothing to re-evaluate.
                if (it.isEmpty()) {
                    Observable.empty()
                } else {
                    // Each Variant is re-resolved on its own, and the merged emissions interleave.
                    // An emission carries only the resolved data, not which input Variant produced
                    // it.
                    Observable.merge(
                        it.map { componentData ->
                            contextSubject.skip(1).map { mappedValues ->
                                resolveComponent(componentData, LocalDecisionContext(mappedValues.toMutableMap()))
                            }.distinctUntilChanged()
                        })
                }
            }
}
