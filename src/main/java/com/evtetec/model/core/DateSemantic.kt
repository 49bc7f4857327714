package com.evtetec.model.core

/**
 * Designates whether the value should be treated as a relative date or an absolute date
 * */
enum class DateSemantic {
    Relative,
    Absolute
}
