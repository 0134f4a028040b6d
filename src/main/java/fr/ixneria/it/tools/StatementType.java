/*
 * Declares four statement kinds with no fields, constructors or methods.
 */
package fr.ixneria.it.tools;

/**
 * Constants have no attached data, so only their names and order carry meaning.
 */
public enum StatementType {
    FNS,
    RL,
    RLS,
    RLF
}
