/*
 * Holds no state or members beyond a public no-argument constructor.
 */
package fm.icelink.callstats;

class Constant
{
    public Constant()
    {
    }
}
