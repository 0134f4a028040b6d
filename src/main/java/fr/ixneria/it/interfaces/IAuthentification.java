/*
 * Exposes the birth date input of the login screen to its caller.
 */
package fr.ixneria.it.interfaces;

import fr.ixneria.it.widget.ChampSaisieDate;

/** A login screen that an authentication call reports back to. */
public interface IAuthentification {
    ChampSaisieDate getChampDateNaissance();
}
