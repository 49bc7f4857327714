package com.evtetec.purchase

/**
 * The app's purchase repository, declared under the name SyteToComponent.
 */
typealias PurchaseRepository = SyteToComponent
