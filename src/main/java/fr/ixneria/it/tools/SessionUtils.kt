/*
 * Returns the NIR of the insured person held by DataManager, or an empty string when either is
 * missing.
 */
package fr.ixneria.it.tools

import fr.ixneria.it.data.DataManager

/**
 * Identifies the signed-in user: the insured person's NIR (the per-user preferences are named from
 * it, see AttachmentUtils.computeSha1Label).
 */
object SessionUtils {
    @JvmStatic
    fun getUserIdentifier(): String = DataManager.getAssure()?.nirOD ?: ""
}
