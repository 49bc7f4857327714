package com.evtetec.libmagazinedetails.viewmodel.model

/**
 * Initialize picks INITIALIZE_DIGITAL or INITIALIZE_PRINT_REPLICA from the digital flag.
 */
enum class AlmeTroViewStateStatus {
    INITIALIZE_DIGITAL, INITIALIZE_PRINT_REPLICA, EMPTY, ERROR, REINITIALIZE, LOAD, LOADING, BOOKMARK, DOWNLOAD
}
