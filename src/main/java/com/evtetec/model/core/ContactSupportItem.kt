package com.evtetec.model.core

interface ContactSupportItem {
    val contentIdValue: ContentIdValue
}
