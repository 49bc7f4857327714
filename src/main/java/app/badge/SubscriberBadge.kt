/*
 * Sets the ImageView to the subscription or family-bundle drawable and shows it when the badge
 * string matches that exact value. A null or any other string hides the view.
 */
package app.badge

import android.widget.ImageView
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import resources.BadgeDrawables

fun setBadge(
    badge: String?,
    subscriberExclusiveBadge: ImageView
) {
    when (badge) {
        "badge:subscriptionRequiring" -> {
            subscriberExclusiveBadge.setImageResource(BadgeDrawables.subscription)
            subscriberExclusiveBadge.show()
        }
        "badge:familyBundleRequiring" -> {
            subscriberExclusiveBadge.setImageResource(BadgeDrawables.familyBundle)
            subscriberExclusiveBadge.show()
        }
        else -> subscriberExclusiveBadge.setGone()
    }
}
