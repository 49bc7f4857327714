/*
 * Lists the content kinds tracked in access history, each with the string it exposes as modelType.
 */
package com.evtetec.torsarex.application.injection.service

import accesshistory.HasModelType

enum class TorsaRexAccessHistoryModelType(override val modelType: String) : HasModelType {
    ARTICLE("article"),
    PRINT_ISSUE("print_issue"),
    ISSUE("issue"),
    PHOTO("photo"),
    VIDEO("video"),
    GALLERY("gallery")
}
