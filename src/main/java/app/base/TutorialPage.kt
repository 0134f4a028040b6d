/*
 * Holds the value data for a tutorial: a title, an optional background, its list of pages, an
 * alignment value and a guideline percentage. Equality compares all five fields, and hashCode
 * combines the same five, so two instances built from equal values match in sets and maps.
 */
package app.base

import android.graphics.drawable.Drawable

class TutorialPage(
    val title: String,
    val background: Drawable?,
    val pages: List<PageDidacticiel>,
    val alignment: Int,
    val guidelinePercent: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TutorialPage) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (background != other.background) {
            return false
        }
        if (pages != other.pages) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        // Float compareTo uses a total order, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with hashCode's use of toBits.
        return guidelinePercent.compareTo(other.guidelinePercent) == 0
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null background contributes 0; each field is folded in by multiplying the running
        // result by 31.
        result = result * 31 + (background?.hashCode() ?: 0)
        result = result * 31 + pages.hashCode()
        result = result * 31 + alignment
        result = result * 31 + guidelinePercent.toBits()
        return result
    }

    override fun toString(): String {
        // The labels in the output text are fixed strings and do not follow the property names.
        return "DidacticielModel(title=" + title + ", background=" + background +
                ", pages=" + pages + ", alignement=" + alignment + ", guidelinePercent=" +
                guidelinePercent + ")"
    }

}
