package com.evtetec.magazinefeed.viewmodel.model

/**
 * Enumeration representing possible states of the MagazineFeed ViewState object
 */
enum class MagazineFeedViewStateStatus {
    /**
     * Ordinals follow this order; append new values to keep existing ordinals.
     */
    INITIALIZE,
    EMPTY,
    ERROR,
    REINITIALIZE,
    LOAD,
    LOADING,
    DOWNLOAD
}
