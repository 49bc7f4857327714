package services

import viewoptions.ViewOptionsQueryParameterTransformer

/**
 * The view options service.
 */
interface Service : ViewOptionsQueryParameterTransformer
