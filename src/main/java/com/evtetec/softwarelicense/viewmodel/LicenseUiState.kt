/*
 * Screen states: loading until parsing ends, then the parsed licenses or empty.
 */
package com.evtetec.softwarelicense.viewmodel

import com.evtetec.softwarelicense.model.OpenLicenses

sealed class LicenseUiState {
    object Loading : LicenseUiState()
    data class Loaded(val openLicenses: List<OpenLicenses>) : LicenseUiState()
    object Empty : LicenseUiState()
}
