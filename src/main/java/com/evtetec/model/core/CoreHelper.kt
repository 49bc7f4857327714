/*
 * The private constructor stops code outside this class from creating or subclassing it.
 */
package com.evtetec.model.core

abstract class CoreHelper private constructor()
