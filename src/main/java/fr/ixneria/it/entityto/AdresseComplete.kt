@file:JvmName("AdresseComplete")

package fr.ixneria.it.entityto

/**
 * L'adresse sur une ligne, telle que les écrans de rendez-vous l'affichent.
 */
fun adresseComplete(adresse: AdressePostaleTO): String = adresse.adressePostaleString
