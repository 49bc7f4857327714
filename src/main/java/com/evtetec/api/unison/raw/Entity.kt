package com.evtetec.api.unison.raw

/**
 * An entity a gallery lists is a reference to content, {"id": ..., "type": "photo"}.
 */
typealias Entity = Content
