package com.evtetec.model.core

// The code names these domain classes both ways, with and without the 2 that sets them apart from
// the API's classes of the same name (com.evtetec.api.unison.raw).
// The mapping names the action bar's direct action this way.
typealias Action = ActionBarItem2
typealias Actions2 = Actions
typealias AvailabilityBadge2 = AvailabilityBadge
typealias Container = Container2
// The content supertype that the class converters and telemetry name.
typealias Content2 = Identifiable
typealias ContentMetering2 = ContentMetering
typealias ContentPackage2 = ContentPackage
typealias Contributor2 = Contributor
typealias Crop2 = Crop
typealias GroupCardSection2 = GroupCardSection
typealias Icon2 = Icon
typealias Image2 = Image
typealias MetadataTag2 = MetadataTag
typealias Photo2 = Photo
typealias SortOption2 = SortOption
typealias SortOptionModel = SortOption
typealias ImageAsset = Image
