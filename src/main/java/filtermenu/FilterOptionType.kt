package filtermenu

/**
 * The view type of each kind of filter row. An item adapter built on PinwheelViewBinderV2 is
 * registered under its row layout, so each view type is the layout of that row.
 */
object FilterOptionType {
    val CHECK_BOX: Int = R.layout.filter_check_box_item
    val GROUP: Int = R.layout.filter_group_item
    val YEAR_RANGE: Int = R.layout.filter_year_range_item
    val DATE_RANGE: Int = R.layout.filter_date_range_item
}
