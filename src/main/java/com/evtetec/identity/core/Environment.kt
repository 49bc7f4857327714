/*
 * Fixed set of three environment values: QA, STG and PROD.
 */
package com.evtetec.identity.core

enum class Environment {
    QA, STG, PROD
}
