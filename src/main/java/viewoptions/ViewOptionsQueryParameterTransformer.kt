package viewoptions

/**
 * Turns the chosen view options into query parameters.
 */
interface ViewOptionsQueryParameterTransformer
