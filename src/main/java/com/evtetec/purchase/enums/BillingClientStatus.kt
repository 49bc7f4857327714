/*
 * Names the three connection states a billing client can be in.
 */
package com.evtetec.purchase.enums

enum class BillingClientStatus {
    NOT_CONNECTED, CONNECTING, CONNECTED
}
