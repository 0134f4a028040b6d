/*
 * Wraps an employer with its list position so the adapter can show a header row above that
 * employer.
 */
package app.depot

import app.message.base.Tagged

class HeaderImpl(val item: EmployeurUiState, val index: Int) : Tagged {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderImpl) return false

        // Compared by both fields, so the same employer at two positions gives two distinct
        // headers.
        if (item != other.item) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "HeaderImpl(item=$item, index=$index)"
    }
}
