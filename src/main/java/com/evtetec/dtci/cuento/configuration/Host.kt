/*
 * Selects which bundled configuration asset is read, by lowercased name.
 */
package com.evtetec.dtci.cuento.configuration

enum class Host {
    QA, SB, PROD
}
