package player;

/**
 * The layouts that this code reads under these names.
 */
public final class PlayerLayouts {
    public static final int overflowComponent = R.layout.component_overflow;
}
