package fr.ixneria.it.metier;

/**
 * The order of these constants decides their ordinal values.
 */
public enum Encoding
{
    UTF8,
    ISO,
    // le defaut a la toute fin
    DEFAULT
}
