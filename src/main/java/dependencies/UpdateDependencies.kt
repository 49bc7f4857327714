package dependencies

/**
 * What the update screen is given beside the update's details; its cards and logo read nothing
 * from it yet.
 */
class UpdateDependencies
