package container

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.evtetec.api.commerce.model.Decision
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.purchase.CommerceAnalytics
import kotlinx.parcelize.Parcelize
import model.Header

/**
 * A commerce flow ready to show: its screens, the decisions that move between them and the
 * analytics of the place it was opened from; the screen to open first, each screen's page number,
 * and the header and background around the screens.
 */
@Parcelize
data class CommerceContainer(
    val screens: List<Screen2>,
    val decisions: List<Decision>,
    val commerceAnalytics: CommerceAnalytics,
    val refreshEntitlementsOnDismissal: Boolean = false,
    val initialScreenId: String? = null,
    val tableOfContents: Map<String, Int> = emptyMap(),
    val hasPaywall: Boolean = false,
    val header: Header? = null,
    val backgroundImageUrl: String? = null,
    @ColorRes val backgroundColorResource: Int? = null
) : Parcelable
