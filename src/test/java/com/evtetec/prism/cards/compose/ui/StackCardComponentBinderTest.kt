package com.evtetec.prism.cards.compose.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.card.ComponentDetailMapper
import app.ui.style.ContentSize
import app.ui.style.Decoration
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.card.StackCardComponent2
import ui.config.ViewConfiguration2
import ui.config.ViewLayoutConfiguration
import ui.config.ViewStyleConfiguration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StackCardComponentBinderTest {
    @Test
    fun aStrokeDecorationDrawsTheCardsBorder() {
        val configuration = ViewConfiguration2(ViewLayoutConfiguration(ContentSize.Fill),
            ViewStyleConfiguration(decorations = listOf(Decoration.Stroke(SolidColor(Color.Red), 8f))))
        val mapper = object : ComponentDetailMapper {
            override fun mapDetail(detail: ComponentDetail) = configuration
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.size(100.dp)) {
                StackCardComponentBinder(mapper) {}.Bind(ComponentData.StandardData(StackCardComponent2().apply { cardId = "s1" }), persistentListOf())
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val drawing = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertEquals(android.graphics.Color.RED, drawing.getPixel(4, 50))
    }
}
