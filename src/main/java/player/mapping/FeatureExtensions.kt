package player.mapping

import configuration.ConfigurationManager

/**
 * Interval of the "adGracePeriod" feature, or 0 when the feature is missing or disabled.
 */
fun ConfigurationManager.adGracePeriodInterval(): Int =
    features["adGracePeriod"]?.let { feature -> feature.interval.takeIf { feature.enabled } } ?: 0
