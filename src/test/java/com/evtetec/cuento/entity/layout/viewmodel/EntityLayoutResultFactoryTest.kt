package com.evtetec.cuento.entity.layout.viewmodel

import android.content.Context
import com.evtetec.ConnectivityService
import com.evtetec.courier.NoOpCourier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext.EntityLayoutContextBuilder
import com.evtetec.cuento.entity.layout.view.EntityPopupPlaceholder
import com.evtetec.identity.core.Environment
import com.evtetec.identity.oneid.OneIdConfig
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.entity.layout.Layout
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.layout.LayoutIdentifier

@RunWith(RobolectricTestRunner::class)
class EntityLayoutResultFactoryTest {
    /* An interface whose streams never emit and whose other calls answer null */
    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Observable::class.java) Observable.never<Any>() else null
    } as T

    @Test
    fun firstVisitOffersThePopupItWasGiven() {
        val context = RuntimeEnvironment.getApplication()
        val layouts = object : LayoutLoader {
            override fun loadLayout(identifier: LayoutIdentifier) = Single.just(Layout("science", sections = emptyList()))
        }
        val factory = EntityLayoutResultFactory(layouts, NoOpCourier, EntityLayoutContextBuilder(), quiet(),
            OneIdRepository(context, OneIdConfig(Environment.QA, "client")), quiet(), quiet(), quiet(), quiet(), quiet(),
            quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), quiet(), ConnectivityService(context),
            context.getSharedPreferences("entity", Context.MODE_PRIVATE), quiet(), {})
        val popup = EntityPopupPlaceholder()

        val results = factory.process(LayoutAction.Initialize(LayoutIdentifier.IdIdentifier("science"), popup)).test().values()

        assertSame(popup, results.filterIsInstance<EntityLayoutAction.Initialize>().single().popupView)
    }
}
