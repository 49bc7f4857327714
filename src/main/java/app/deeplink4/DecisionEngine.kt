/*
 * Holds an ordered list of decisions and a mutable local context, and turns context changes into
 * screen navigation events. putValue and updateValues change the context, save the prior copy on a
 * rollback stack, and usually re-evaluate the decisions. The first decision that matches has
 * context strings substituted into its action. That action is then parsed by DeepLinkParser2 and
 * published on events. Subscribers only see events raised after they subscribe, so subscribe
 * through getEvents before pushing values.
 */
package app.deeplink4

import com.evtetec.api.commerce.model.Decision
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.log.Logger
import decision.LocalDecisionContext
import decision.toEvaluator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList

class DecisionEngine constructor(
    private var decisions: List<Decision>?,
    private var localDecisionContext: LocalDecisionContext
) {
    /**
     * Rollback history, with the newest snapshot last. popLocalContext takes from the end and
     * resetLocalContext restores the oldest one.
     */
    private val contextStack: LinkedList<LocalDecisionContext> = LinkedList()
    /**
     * Gates only evaluation, pop and reset. While the engine is disabled, putValue still changes
     * the context and pushes snapshots.
     */
    private var enabled = true
    private val events: PublishSubject<ScreenNavigation> = PublishSubject.create()

    fun getEvents(): Observable<ScreenNavigation> = events.hide()

    /**
     * The copy shares the decisions list but gets its own context copy. It starts enabled, with an
     * empty stack and a fresh event subject.
     */
    fun copy(): DecisionEngine {
        return DecisionEngine(decisions, localDecisionContext.copy())
    }

    fun enable() {
        enabled = true
    }

    fun evaluateDecisions() {
        if (!enabled) return
        // The first match wins, so list order sets priority. A decision with no condition and a
        // blank action is skipped.
        for (decision in decisions.orEmpty()) {
            val condition = decision.condition
            if (condition != null) {
                val isTrue = condition.toEvaluator().evaluate(localDecisionContext)

                if (isTrue) {
                    Logger.debug().log("$this evaluate: $decision context: $localDecisionContext")
                    emitDecision(decision.action)
                    return
                }
            } else if (decision.action.isNotBlank()) {
                emitDecision(decision.action)
                return
            }
        }
        // Reached when nothing matched; no event is emitted in that case.
        Logger.warn().log("No default decision: $localDecisionContext")
    }

    /**
     * This public overload only stores the value and re-evaluates. The one-argument overload below
     * is what emits navigation.
     */
    fun emitDecision(key: String, value: Any) {
        putValue(key, value)
    }

    fun emitDecisions(updates: Map<String, Any>) {
        updateValues(updates)
    }

    fun emitDefault() {
        events.onNext(ScreenNavigation.Exit())
    }

    fun getLocalContext(): LocalDecisionContext {
        return localDecisionContext
    }

    fun popLocalContext() {
        if (!enabled) return
        Logger.debug().log("$this Loading previous local context")
        if (!contextStack.isEmpty())
            // On an empty stack the current context is kept.
            localDecisionContext = contextStack.removeLast()
    }

    private fun emitDecision(s: String) {
        var action = s
        localDecisionContext.getEntries().forEach { entry ->
            action = entry.value.let { value ->
                if (value is String) {
                    action.replace(entry.key, entry.value as String)
                } else {
                    action
                }
            }
        }

        // A null result, such as an unknown paywall action, produces no event.
        val navigation = DeepLinkParser2.parseUrl(action)

        if (navigation != null) {
            events.onNext(navigation)
        }
    }

    private fun pushLocalContext(context: LocalDecisionContext?) {
        context?.let {
            Logger.debug().log("$this Saving previous local context")
            contextStack.add(it)
        }
    }

    /**
     * Saves a copy of the current context as a rollback point.
     */
    fun pushLocalContext() {
        pushLocalContext(localDecisionContext.copy())
    }

    fun resetLocalContext() {
        if (!enabled) return
        Logger.debug().log("$this Resetting local context")
        if (!contextStack.isEmpty()) {
            // Restores the oldest snapshot, the state before the first saved change, and clears
            // the stack so later pops do nothing.
            localDecisionContext = contextStack.first
            contextStack.clear()
        }
    }

    fun disable() {
        enabled = false
    }

    /**
     * Does not evaluate the new decisions; the next value update does.
     */
    fun setDecisions(newDecisions: List<Decision>) {
        localDecisionContext.remove("\$screensVisited")
        contextStack.clear()
        decisions = newDecisions
    }

    fun putValue(key: String, value: Any, evaluate: Boolean = true): Boolean {
        // The snapshot is taken before update, so the saved entry is the pre-change state. Push,
        // evaluation and true are returned only when update reports a change.
        val lastContext = localDecisionContext.copy()
        if (localDecisionContext.update(key, value)) {
            /* push the last values to the stack to be used in rollbacks */
            pushLocalContext(lastContext)
            if (evaluate) {
                evaluateDecisions()
            }
            return true
        }
        return false
    }

    /**
     * A batch gives one snapshot and at most one evaluation. For example, with {a:1, b:2} where
     * only b changes, dirty is [b], there is one push, and the result is true.
     */
    fun updateValues(updates: Map<String, Any>, evaluate: Boolean = true): Boolean {
        val dirty = mutableListOf<String>()
        val lastContext = localDecisionContext.copy()

        for ((key, value) in updates) {
            if (localDecisionContext.update(key, value)) {
                dirty.add(key)
            }
        }
        if (dirty.isNotEmpty()) {
            /* push the last values to the stack to be used in rollbacks */
            pushLocalContext(lastContext)
            if (evaluate) {
                evaluateDecisions()
            }
            return true
        }
        return false
    }
}
