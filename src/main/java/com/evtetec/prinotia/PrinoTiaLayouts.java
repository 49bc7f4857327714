package com.evtetec.prinotia;

/**
 * The resource layout identifiers.
 *
 */
public final class PrinoTiaLayouts {

	/** The first layout identifier. */
	public static final int firstLayoutId = R.layout.toast_warning;
	
	/** The second layout identifier. */
	public static final int secondLayoutId = R.layout.card_layout_nested_container;
	
	/** The third layout identifier. */
	public static final int thirdLayoutId = R.layout.route_layer_title;
	
	/** The fourth layout identifier. */
	public static final int fourthLayoutId = R.layout.card_phone_bug_extraneous_error_label;

	public static final int overflowComponent = R.layout.component_overflow;
}
