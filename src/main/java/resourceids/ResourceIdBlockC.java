package resourceids;

/**
 * The view ids that this code reads under these names.
 */
public final class ResourceIdBlockC {
    public static final int toolbar = R.id.toolbar;
}
