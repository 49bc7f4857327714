package library

/**
 * The library service module names the library mapper by this name.
 */
typealias LibraryMapper = LibraryDataMapper
