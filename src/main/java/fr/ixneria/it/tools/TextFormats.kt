package fr.ixneria.it.tools

/**
 * Met la première lettre de chaque mot en capitale (voir AttachmentUtils.capitalizeWords).
 */
fun String?.capitalizeWords(): String? = AttachmentUtils.capitalizeWords(this)

/**
 * Heure lisible par la synthèse vocale : "14:30" devient "14 heures 30" (voir
 * AttachmentUtils.formatTimeAsHeures).
 */
fun String.formatLisible(): String = AttachmentUtils.formatTimeAsHeures(this)
