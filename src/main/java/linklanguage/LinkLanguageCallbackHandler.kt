package linklanguage

/**
 * Handles the callbacks that a web view component's page sends through its "linklanguage"
 * JavaScript bridge.
 */
interface LinkLanguageCallbackHandler
