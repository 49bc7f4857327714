/*
 * Names the two kinds of update: mandatory and suggested.
 */
package com.evtetec.libupdate.model

enum class UpdateType {
    MANDATORY,
    SUGGESTED
}
