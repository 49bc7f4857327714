/*
 * Shows an icon-only badge for content reached through a subscription or a family bundle, picking
 * the icon and its accessibility text from the badge type. A null badge, or any other type,
 * renders nothing. The icon sits centered in a rounded, colored box whose outer margin the caller
 * sets.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadgeType
import badgeresources.BadgeDrawables
import badgeresources.BadgeStrings

@Composable
internal fun SubscriberExclusiveBadge(
    modifier: Modifier = Modifier,
    availabilityBadge: AvailabilityBadge?,
    badgeBackground: Color,
    badgeMargin: Dp
) {

    // Pairs a drawable id with its string id; the safe call sends a null availabilityBadge to the
    // else branch, which yields null.
    val badgeIcon = when (availabilityBadge?.availabilityBadgeType) {
        AvailabilityBadgeType.SUBSCRIPTION_REQUIRING -> BadgeDrawables.subscriptionRequiring to BadgeStrings.subscriptionRequiring
        AvailabilityBadgeType.FAMILY_BUNDLE -> BadgeDrawables.familyBundle to BadgeStrings.familyBundle
        else -> null
    }

    badgeIcon?.let {

        // Padding comes first so badgeMargin stays outside the shape, and clip precedes background
        // so the fill takes the 4dp rounded corners.
        Box(modifier = modifier
            .padding(badgeMargin)
            .clip(RoundedCornerShape(4.dp))
            .background(badgeBackground), Alignment.Center) {

            // With no visible text, the paired string resource serves as the content description.
            Image(
                modifier = Modifier
                    .padding(8.dp),
                painter = painterResource(id = it.first),
                contentDescription = stringResource(id = it.second),
                alignment = Alignment.Center
            )
        }
    }
}
