package com.evtetec.cuento.entity.layout.view

/**
 * Placeholder type for an entity popup view.
 */
class EntityPopupPlaceholder
