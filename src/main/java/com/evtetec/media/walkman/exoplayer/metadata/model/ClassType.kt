/*
 * Maps the "class" string of a metadata JSON object to an enum entry; fromValue checks entries in
 * declaration order and returns UNKNOWN for null or unmatched strings.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

/** Object "class" types used to identify JSON metadata event objects. */
enum class ClassType(val type: String) {
    PREPLAY_DATA("urn:uplynk:ad-data:preplay:v2"),
    AD_BREAK("urn:uplynk:ad-data:break_info"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String?): ClassType {
            ClassType.values().forEach { classType ->
                if (classType.type == value) {
                    return classType
                }
            }
            return ClassType.UNKNOWN
        }
    }
}
