/*
 * Lists contributor roles, each paired with its lowercase wire text, for example PHOTOGRAPHER with
 * "photographer".
 */
package com.evtetec.api.unison.raw

@Suppress("UNUSED")
enum class Contribution(val value: String) {
    AUTHOR("author"),
    WRITER("writer"),
    PHOTOGRAPHER("photographer"),
    VIDEOGRAPHER("videographer"),
    INTERVIEWER("interviewer"),
    EDITOR("editor"),
    PRODUCER("producer"),
    ILLUSTRATOR("illustrator"),
    ARTIST("artist"),
    RESEARCHER("researcher"),
    CREATOR("creator"),
}
