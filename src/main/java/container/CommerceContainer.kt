package container

import android.os.Parcelable
import com.evtetec.api.commerce.model.Decision
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.purchase.CommerceAnalytics
import kotlinx.parcelize.Parcelize

/**
 * A commerce flow ready to show: its screens, the decisions that move between them and the
 * analytics of the place it was opened from.
 */
@Parcelize
data class CommerceContainer(
    val screens: List<Screen2>,
    val decisions: List<Decision>,
    val commerceAnalytics: CommerceAnalytics,
    val refreshEntitlementsOnDismissal: Boolean = false
) : Parcelable
