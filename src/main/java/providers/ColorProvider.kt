package providers

/**
 * Supplies colours to card styling (badges, backgrounds). Backgrounds carry their own brush, so no
 * caller asks it for a colour yet; implementations rely on the interface as it is.
 */
interface ColorProvider
