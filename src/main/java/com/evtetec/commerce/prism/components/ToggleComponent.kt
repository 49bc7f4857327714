package com.evtetec.commerce.prism.components

/**
 * A component shown only under one toggle option; a null option shows it under every one.
 */
interface ToggleComponent {
    val toggleOption: String?
}
