/*
 * Combines writing API entities with reading feature models by identifier.
 */
package com.evtetec.store

interface EntityStore<ApiEntityModel, FeatureModel, Identifier> :
        EntityWriter<ApiEntityModel>,
        EntityReader<FeatureModel, Identifier>
