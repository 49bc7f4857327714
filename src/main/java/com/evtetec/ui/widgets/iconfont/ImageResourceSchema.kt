/*
 * Lists the URI schemes that decide how an icon view loads its image.
 */
package com.evtetec.ui.widgets.iconfont

internal enum class ImageResourceSchema(val type: String) {
    ICON_FONT("iconfont"),
    LOCAL_RESOURCE("imagenamed"),
    RESOURCE_ID("resource-id"),
    HTTP("http"),
    HTTPS("https")
}
