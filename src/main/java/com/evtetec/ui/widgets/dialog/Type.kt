package com.evtetec.ui.widgets.dialog

/**
 * Kind of modal dialog; each one has its own layout and buttons. Passed in the dialog's
 * arguments, so it stays Serializable as every enum is.
 */
enum class Type {
    CONFIRMATION,
    DOWNLOAD_SIZE,
    STORAGE_FULL,
    INFORMATION,
    MULTIPLE_CHOICE
}
