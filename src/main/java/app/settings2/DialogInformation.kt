package app.settings2

/**
 * The dialog a dialog setting carries. Settings items read none of its content.
 */
class DialogInformation
