/*
 * Names the provider of a streaming URL: fixed providers are singleton objects, and
 * CustomSourceType carries any other non-empty string. fromValue turns raw strings into these, and
 * toString gives back the stored name.
 */
package app.media.model

import java.util.Locale

/**
 * Provider for the streaming url
 */
sealed class MediaItemSourceType(private val name: String) {
    object ShieldSourceType : MediaItemSourceType("SHIELD")
    object EntitlementSourceType : MediaItemSourceType("ENTITLEMENT")
    object DssSourceType : MediaItemSourceType("DSS")
    object NoneSourceType : MediaItemSourceType("NONE")
    object PreplaySourceType : MediaItemSourceType("PREPLAY")
    object ImaSessionSourceType : MediaItemSourceType("IMASESSION")
    object UnknownSourceType : MediaItemSourceType("Unknown")

    class CustomSourceType(val name: String) : MediaItemSourceType(name) {
        /**
         * Custom types compare and hash by name, so two parses of the same string are equal; the
         * singleton objects keep identity equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomSourceType) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    override fun toString(): String {
        return this.name
    }

    companion object {
        fun fromValue(value: String?): MediaItemSourceType {
            // Underscores are dropped and case is folded with Locale.ROOT, so "ima_session"
            // matches ImaSessionSourceType. Unmatched input keeps its original spelling, so
            // "Unknown" yields CustomSourceType("Unknown"); only null or empty input gives
            // UnknownSourceType.
            return when (value?.replace("_", "")?.uppercase(Locale.ROOT)) {
                "SHIELD" -> ShieldSourceType
                "ENTITLEMENT" -> EntitlementSourceType
                "DSS" -> DssSourceType
                "NONE" -> NoneSourceType
                "PREPLAY" -> PreplaySourceType
                "IMASESSION" -> ImaSessionSourceType
                else -> if (value.isNullOrEmpty()) UnknownSourceType else CustomSourceType(value)
            }
        }
    }
}
