package app.deeplink4

import app.prism.data.DividerData
import app.prism.data.VariantData
import com.evtetec.api.commerce.model.Comparator
import com.evtetec.api.commerce.model.Condition
import com.evtetec.api.commerce.model.Decision
import com.evtetec.api.commerce.model.Type
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.courier.NoOpCourier
import com.evtetec.purchase.PaywallConfigBuilder
import condition.ComparisonCondition
import condition.NotCondition
import decision.LocalDecisionContext
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall's decision engine: the first decision that holds picks the next screen. */
@RunWith(RobolectricTestRunner::class)
class DecisionEngineTest {

    private val purchased = Condition(type = Type.EXPRESSION, token = "\$purchased", comparator = Comparator.EQUALS, value = "true")

    @Test
    fun aChangedValueRoutesToTheFirstDecisionThatHoldsAndARollbackRestoresTheDefault() {
        val engine = DecisionEngine(
            listOf(Decision("paywall://screen/confirm", purchased), Decision("paywall://screen/offer")),
            LocalDecisionContext(),
        )
        val screens = engine.getEvents().map { (it as ScreenNavigation.Route).screenId }.test()

        engine.evaluateDecisions()
        engine.putValue("\$purchased", true)
        assertFalse(engine.putValue("\$purchased", true))
        engine.popLocalContext()
        engine.evaluateDecisions()

        screens.assertValues("offer", "confirm", "offer")
    }

    @Test
    fun notAndOrCombineTheirConditionsAndAnAbsentValueReadsAsFalse() {
        val notPurchased = Condition(type = Type.NOT, condition = purchased)
        val both = Condition(type = Type.AND, conditions = listOf(notPurchased, Condition(type = Type.EXPRESSION, token = "\$trial", comparator = Comparator.EQUALS, value = "false")))
        val engine = DecisionEngine(listOf(Decision("paywall://screen/start", both)), LocalDecisionContext())
        val screens = engine.getEvents().map { (it as ScreenNavigation.Route).screenId }.test()

        engine.evaluateDecisions()
        engine.putValue("\$trial", true)

        screens.assertValues("start")
        assertEquals(true, engine.getLocalContext().getValue("\$trial"))
    }

    @Test
    fun aVariantPickedAfterAChangeReplacesTheComponentOnTheScreen() {
        val context = BehaviorSubject.createDefault<Map<String, Any>>(mapOf("\$trial" to false))
        val trial = ComparisonCondition(Condition(type = Type.EXPRESSION, token = "\$trial", comparator = Comparator.EQUALS, value = "true"))
        val offer = VariantData("offer", "monthly", listOf(
            VariantData.ConditionalVariant("trial", DividerData("offer", "Start your free trial"), trial),
            VariantData.ConditionalVariant("monthly", DividerData("offer", "Subscribe monthly"), NotCondition(trial)),
        ))
        val builder = PaywallConfigBuilder()
        val reducer = ScreenViewStateFactory(builder, NoOpCourier)
        val texts = ScreenResultFactory(ModuleVariantResolver(setOf(context)), NoOpCourier, builder)
            .process(ScreenIntent.Initialize(Screen2("paywall", listOf(offer))))
            .scan(ScreenViewState("")) { state, result -> reducer.reduce(state, result) }
            .map { state -> state.items.mapNotNull { (it.detail as? DividerData)?.text } }
            .test()

        context.onNext(mapOf("\$trial" to true))

        assertEquals(listOf("Subscribe monthly"), texts.values()[1])
        assertEquals(listOf("Start your free trial"), texts.values().last())
    }
}
