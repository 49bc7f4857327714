package advertising

/**
 * The advertising store the service subcomponent hands to the search entity graph. No caller
 * reads anything from it yet.
 */
interface AdvertisingStore
