/*
 * Exception subclass that only passes its message through to Exception.
 */
package com.evtetec.store

class AccessDeniedException(message: String) : Exception(message)
