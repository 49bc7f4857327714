package com.evtetec.cuento.compose.components

/**
 * Enum to control what side of the Button's content that the icon will be placed on
 */
public enum class CuentoButtonIconAlign { START, END }
