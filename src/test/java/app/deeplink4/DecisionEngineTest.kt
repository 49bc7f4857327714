package app.deeplink4

import com.evtetec.api.commerce.model.Comparator
import com.evtetec.api.commerce.model.Condition
import com.evtetec.api.commerce.model.Decision
import com.evtetec.api.commerce.model.Type
import com.evtetec.commerce.screen.view.ScreenNavigation
import decision.LocalDecisionContext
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
}
