/*
 * Names seventeen settings types, ranging from toggles and web links to pages, dialogs and
 * banners.
 */
package com.evtetec.settings.model

enum class SettingsType {
    Options,
    WebLink,
    Deeplink,
    Toggle,
    TextOnly,
    Page,
    Authentication,
    Paywall,
    Banner,
    SoftwareLicense,
    LinkPrintSubscription,
    Actionable,
    Support,
    Navigation,
    Share,
    Dialog,
    DeviceTextSettings
}
