/*
 * Defines two breadcrumb categories: MVI and UNCATEGORIZED.
 */
package com.evtetec.mvi.viewmodel

enum class BreadcrumbType {
    MVI,
    UNCATEGORIZED,
}
