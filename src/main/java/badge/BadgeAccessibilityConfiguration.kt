package badge

/**
 * Accessibility specific configuration of a badge component; a badge configuration may leave it
 * out.
 */
class BadgeAccessibilityConfiguration
