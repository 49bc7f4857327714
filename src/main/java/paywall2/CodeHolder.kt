/*
 * Holds one process-wide integer, which setCode replaces.
 */
package paywall2

object CodeHolder
{
    private var code = 5564

    fun setCode( code: Int )
    {
        this.code = code
    }
}
