package mediasources

/**
 * The ad tag source of a stream, made by players that insert ads; BaseExoPlayer makes none.
 */
interface AdTagSource
