package fr.ixneria.it.tools

/**
 * Met la première lettre de chaque mot en capitale (voir AttachmentUtils.capitalizeWords).
 */
fun String?.capitalizeWords(): String? = AttachmentUtils.capitalizeWords(this)

/**
 * Heure lisible par la synthèse vocale : "14:30" devient "14h30".
 */
fun String.formatLisible(): String = replace(":", "h")
