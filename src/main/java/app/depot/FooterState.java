/*
 * Immutable value made of a count and a canAddEmployeur flag. equals and hashCode use both fields.
 */
package app.depot;

import section.SectionFooter;
import text.StringUtils;

public final class FooterState implements SectionFooter {
    public final boolean canAddEmployeur;
    public final int count;

    public FooterState(int count, boolean canAddEmployeur) {
        this.canAddEmployeur = canAddEmployeur;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterState)) {
            return false;
        }
        FooterState footerState = (FooterState) obj;
        if (this.canAddEmployeur != footerState.canAddEmployeur) {
            return false;
        }
        return this.count == footerState.count;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: true
        // with count 2 gives 1231 * 31 + 2 = 38163.
        return ((this.canAddEmployeur ? 1231 : 1237) * 31) + this.count;
    }

    @Override
    public final String toString() {
        // The text starts with "FooterState(canAddEmployeur=" followed by the flag and ", count=".
        // The count and the closing ')' are added by StringUtils.appendAndClose.
        return StringUtils.appendAndClose(new StringBuilder("FooterState(canAddEmployeur=").append(this.canAddEmployeur).append(", count="), this.count, ')');
    }
}
