/*
 * Holds eight colors for node components and gives them value semantics, with equality, hashing
 * and text output all built from every color field. Two separately built schemes with the same
 * colors therefore behave as one in sets, maps and state comparisons.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

/**
 * Compares by color values, not identity. Assigning an equal scheme to
 * PrinoTiaColorScheme.nodeComponentColorScheme therefore triggers no recomposition.
 */
class NodeComponentColorScheme(
    val title: Color,
    val description: Color,
    val icon: Color,
    val breakingNewsTitle: Color,
    val breakingNewsBanner: Color,
    val brandedBanner: Color,
    val pinnedBackground: Color,
    val secondaryBackground: Color,
) {
    /**
     * The identity check is a shortcut; null or any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeComponentColorScheme) return false

        // Fields are compared in declaration order, and the first mismatch returns false. A new
        // constructor field must be added both here and in hashCode to keep the two consistent.
        if (title != other.title) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (breakingNewsTitle != other.breakingNewsTitle) return false
        if (breakingNewsBanner != other.breakingNewsBanner) return false
        if (brandedBanner != other.brandedBanner) return false
        if (pinnedBackground != other.pinnedBackground) return false
        if (secondaryBackground != other.secondaryBackground) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a fold with multiplier 31: each step scales the prior result and adds the next
        // color's hash, so field order matters and Int overflow simply wraps. For example, if the
        // first two hashes were 1 and 2, the result after the second step would be 31*1+2 = 33.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + breakingNewsTitle.hashCode()
        result = 31 * result + breakingNewsBanner.hashCode()
        result = 31 * result + brandedBanner.hashCode()
        result = 31 * result + pinnedBackground.hashCode()
        result = 31 * result + secondaryBackground.hashCode()
        return result
    }

    /**
     * Names every field for logging, using Color.toString for each value.
     */
    override fun toString(): String {
        return "NodeComponentColorScheme(" +
                "title=" + title.toString() + ", " +
                "description=" + description.toString() + ", " +
                "icon=" + icon.toString() + ", " +
                "breakingNewsTitle=" + breakingNewsTitle.toString() + ", " +
                "breakingNewsBanner=" + breakingNewsBanner.toString() + ", " +
                "brandedBanner=" + brandedBanner.toString() + ", " +
                "pinnedBackground=" + pinnedBackground.toString() + ", " +
                "secondaryBackground=" + secondaryBackground.toString() +
                ")"
    }
}
