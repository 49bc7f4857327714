/*
 * Singleton Personalization carrying no state fields and offering no with-methods.
 */
package com.evtetec.prism.card.personalization

object DefaultPersonalization : Personalization
