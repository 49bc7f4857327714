package app.update

/**
 * The update screen's theme configuration, handed to UpdateScreenTheme.
 */
class CommerceFragmentModule
