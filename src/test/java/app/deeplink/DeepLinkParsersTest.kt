package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.EntityNavigator
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.SyteToNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParsersTest {
    private val launched = mutableListOf<ActivityArguments>()
    private val factory = DeepLinkFactory(
        listOf(
            AlmeTroParser(object : AlmeTroNavigator { override fun launch(arguments: ActivityArguments.AlmeTro) { launched += arguments } }),
            SyteToParser(object : SyteToNavigator { override fun launch(arguments: ActivityArguments.SyteTo) { launched += arguments } }),
            TopicOrCollectionParser(object : EntityNavigator { override fun launch(arguments: ActivityArguments.Entity2) { launched += arguments } })
        )
    )

    private fun open(link: String) = factory.create(Uri.parse(link))

    @Test
    fun eachLinkReachesItsNavigatorOnlyWhenInvoked() {
        val issue = open("torsarex://issue/123")!!
        assertTrue(launched.isEmpty())
        issue()
        open("torsarex://issue/archive")!!()
        open("torsarex://topic/t1")!!()
        open("torsarex://collection/c1")!!()
        assertEquals(
            listOf(ActivityArguments.AlmeTro("123"), ActivityArguments.SyteTo,
                ActivityArguments.Entity2("t1", true), ActivityArguments.Entity2("c1", false)),
            launched
        )
    }

    @Test
    fun unknownLinkGoesToTheParentOrNowhere() {
        assertNull(open("torsarex://issue"))
        assertNull(open("torsarex://unknown/1"))
        val parent = DeepLinkFactory(listOf(HomeParser(object : HomeNavigator {
            override fun launch(arguments: ActivityArguments.Home) { launched += arguments }
        })))
        DeepLinkFactory(emptyList(), parent).create(Uri.parse("torsarex://home"))!!()
        assertEquals(listOf(ActivityArguments.Home("home")), launched)
    }
}
