/*
 * Immutable snapshot of the permission screen's UI state. isSelectable reports succeeded.
 */
package app.melsabex

import app.message.base.Expandable
import fr.ixneria.it.entityto.ModifierCoordonneesTO

/**
 * État de l'UI pour AutorisationContactFragment.
 */
data class AutorisationContactUiState(
    val succeeded: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val autorisationEmail: Boolean,
    val autorisationFixe: Boolean,
    val autorisationsPortable: Boolean,
    val autorisationSms: Boolean,
    val visibliteAutorisationFixe: Boolean,
    val visibliteAutorisationsPortable: Boolean,
    val visibliteAutorisationSms: Boolean,
    val isAutorisationsChanged: Boolean,
    val modifierCoordonneesTO: ModifierCoordonneesTO,
) : Expandable {
    override fun isSelectable(): Boolean = succeeded

    /**
     * This is a body property, so copy() recomputes it from the new isAutorisationsChanged instead
     * of keeping the original value.
     */
    val autorisationsChangedInitial: Boolean = isAutorisationsChanged
}
