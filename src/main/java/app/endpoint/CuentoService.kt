/*
 * Combines five source interfaces into the one contract that CuentoEndpoints implements.
 */
package app.endpoint

interface CuentoService : CardFeedSource, ImageTokenSource, WizardSource, ProductListSource, SessionSource
