/*
 * Four plain consent-state constants, including not-initialized and error outcomes.
 */
package com.evtetec.model.core

enum class ConsentStatusPreference {
    SDK_NOT_INITIALIZED,
    OPT_OUT,
    OPT_IN,
    ERROR
}
