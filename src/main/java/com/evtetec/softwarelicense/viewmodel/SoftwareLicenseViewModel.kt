/*
 * Loads the license list off the main thread: construction starts reading the named asset and
 * parsing it, and the result is published as a LicenseUiState that starts at Loading.
 */
package com.evtetec.softwarelicense.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.AssetReader
import com.evtetec.log.Logger2
import com.evtetec.softwarelicense.utils.parseLicenses
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SoftwareLicenseViewModel(
    private val assetHelper: AssetReader,
    private val moshi: Moshi,
    filename: String?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    private val state = MutableStateFlow<LicenseUiState>(LicenseUiState.Loading)
    /**
     * Exposes the mutable state as read-only, so only this view model changes it.
     */
    val uiState: StateFlow<LicenseUiState> get() = state

    /**
     * Starts loading the licenses from the given file as soon as the view model is created.
     */
    init {
        loadAllLicenses(filename)
    }

    fun loadAllLicenses(fileName: String?) {
        // Runs on the given dispatcher, which is IO unless another is passed; a second call
        // launches another load that overwrites the state without returning to Loading.
        viewModelScope.launch(dispatcher) {
            val assetLicenses = fileName?.let { assetHelper.readAsset(it) }
            if (assetLicenses != null) {
                parseLicenses(assetLicenses, moshi)
                    .catch { throwable ->
                        state.value = LicenseUiState.Empty
                        // A failure inside parsing sets Empty and ends the flow, so collect
                        // receives no licenses.
                        Logger2.error().log(throwable)
                    }
                    .collect { licenses ->
                        if (licenses.isNotEmpty()) {
                            state.value = LicenseUiState.Loaded(licenses)
                        } else {
                            state.value = LicenseUiState.Empty
                        }
                    }
            } else {
                // A null file name and a null asset result both end in Empty.
                state.value = LicenseUiState.Empty
            }
        }
    }
}
