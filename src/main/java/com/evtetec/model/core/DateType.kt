package com.evtetec.model.core

/**
 * Indicates what type of date it is
 * */
enum class DateType {
    Publication,
    Modified,
    Iso
}
