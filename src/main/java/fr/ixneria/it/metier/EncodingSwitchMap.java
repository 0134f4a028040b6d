/*
 * Fills a static table that maps each Encoding ordinal to a case number: ISO gives 1, UTF8 gives 2
 * and DEFAULT gives 3.
 */
package fr.ixneria.it.metier;

public abstract class EncodingSwitchMap
{
    public static final int[] encodingOrdinals;

    static
    {
        // The table is sized to the enum, so any slot not assigned below stays 0, and each
        // NoSuchFieldError is ignored.
        encodingOrdinals = new int[Encoding.values().length];
        try
        {
            encodingOrdinals[Encoding.ISO.ordinal()] = 1;
        }
        catch (NoSuchFieldError e )
        {
        }
        try
        {
            encodingOrdinals[Encoding.UTF8.ordinal()] = 2;
        }
        catch (NoSuchFieldError e )
        {
        }
        try
        {
            encodingOrdinals[Encoding.DEFAULT.ordinal()] = 3;
        }
        catch (NoSuchFieldError e )
        {
        }
    }
}
