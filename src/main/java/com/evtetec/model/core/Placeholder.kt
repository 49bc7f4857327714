/*
 * Declares an empty class with no members or state.
 */
package com.evtetec.model.core

class Placeholder
