/*
 * Holds one layout resource id, assigned in a static initializer block.
 */
package audio.player;

public final class ResourceIds
{

    public static final int LAYOUT_MAIN;

    static
    {
        LAYOUT_MAIN = 2131558621;
    }
}
