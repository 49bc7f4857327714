package com.evtetec.purchase

/**
 * The app's purchase repository: the provider and observer of its purchases, declared under the
 * name SyteToComponent. An interface, not an alias, so the Java factories can name it.
 */
interface PurchaseRepository : SyteToComponent
