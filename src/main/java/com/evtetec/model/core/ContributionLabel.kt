/*
 * Maps each contribution role to a short credit phrase such as "Edited by"; creator, author and
 * writer share "By", and every other role gets its own phrase.
 */
package com.evtetec.model.core

val Contribution.contributionLabel: String
    get() {
        // With no else branch, this when must cover every Contribution value, so a new value needs
        // a phrase here before the code compiles.
        return when (this) {
            Contribution.CREATOR,
            Contribution.AUTHOR,
            Contribution.WRITER -> "By"
            Contribution.PHOTOGRAPHER -> "Photographed by"
            Contribution.VIDEOGRAPHER -> "Video by"
            Contribution.INTERVIEWER -> "As told to"
            Contribution.EDITOR -> "Edited by"
            Contribution.PRODUCER -> "Produced by"
            Contribution.ILLUSTRATOR -> "Illustrations by"
            Contribution.ARTIST -> "Art by"
            Contribution.RESEARCHER -> "Research by"
            Contribution.OTHER -> ""
        }
    }
