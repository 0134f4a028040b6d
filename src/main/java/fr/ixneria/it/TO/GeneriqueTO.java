/*
 * Empty base class that many transfer objects extend, giving them a common type without adding
 * state.
 */
package fr.ixneria.it.TO;

public class GeneriqueTO 
{};
