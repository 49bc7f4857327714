package com.torsarex

/**
 * Marks a class that tests replace with mocks, so a build with the all-open compiler plugin leaves
 * it open.
 */
@Target(AnnotationTarget.CLASS)
annotation class Mockable
