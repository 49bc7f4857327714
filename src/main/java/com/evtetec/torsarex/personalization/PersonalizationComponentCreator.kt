/*
 * Hands component construction to the supplied factory and adds nothing else.
 */
package com.evtetec.torsarex.personalization

class PersonalizationComponentCreator {

    fun createComponent(factory: PersonalizationComponent.Factory): PersonalizationComponent {
        return factory.create()
    }
}
