package garrazo

import repository.RecirculationResponse

/**
 * The garrazo repository's content is the recirculation response: the url first, then the title.
 */
typealias GarrazoContent = RecirculationResponse
