/*
 * Holds an optional error as UI state, with value equality: two states are equal when their errors
 * are equal, and a null error hashes to 0.
 */
package app.message.base

import fr.ixneria.it.exception.domain.model.AbstractAmeliException

class CoreUiState(
    val error: AbstractAmeliException?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreUiState) return false
        val throwable = error
        val otherThrowable = other.error
        return throwable == otherThrowable
    }

    override fun hashCode(): Int {
        val hash = error
        return hash?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CoreUiState(throwable=$error)"
    }
}
