/*
 * Converts between a nullable Boolean, the three-state SpinnerItemsIsParticulier and a numeric
 * index, with null and UNKNOWN both standing for a missing answer. toSpinnerItemsIsParticulier and
 * toBoolean undo each other: null goes to UNKNOWN and back to null. The two enum-taking methods
 * first turn the ordinal into a 1-based case number, then switch on that number to build the
 * result.
 */
package fr.ixneria.it.simulij.ui.model;

import kotlin.NoWhenBranchMatchedException;

public final class SpinnerItemsIsParticulierKt {
    /**
     * A null argument maps to UNKNOWN; otherwise equals picks TRUE or FALSE, so any non-null
     * Boolean lands on one of those two branches.
     */
    public static final SpinnerItemsIsParticulier toSpinnerItemsIsParticulier(Boolean values) {
        SpinnerItemsIsParticulier spinnerItemsIsParticulier;
        if (values == null) {
            spinnerItemsIsParticulier = SpinnerItemsIsParticulier.UNKNOWN;
        } else if (values.equals(Boolean.TRUE)) {
            spinnerItemsIsParticulier = SpinnerItemsIsParticulier.TRUE;
        } else if (values.equals(Boolean.FALSE)) {
            spinnerItemsIsParticulier = SpinnerItemsIsParticulier.FALSE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return spinnerItemsIsParticulier;
    }

    /**
     * Null and UNKNOWN both end in the fall-through and return null; for example UNKNOWN has
     * ordinal 2, becomes case 3, and no branch of the second switch handles 3.
     */
    public static final Boolean toBoolean(SpinnerItemsIsParticulier values) {
        int n;
        if (values == null) {
            n = -1;
        } else {
            switch (values.ordinal()) {
                case 0: {
                    n = 1;
                    break;
                }
                case 1: {
                    n = 2;
                    break;
                }
                case 2: {
                    n = 3;
                    break;
                }
                default: {
                    n = -1;
                }
            }
        }
        switch (n) {
            case 1: {
                return Boolean.TRUE;
            }
            case 2: {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /**
     * Returns the ordinal plus one, so TRUE gives 1, FALSE gives 2 and UNKNOWN gives 3, while a
     * null argument gives null rather than an index.
     */
    public static final Integer returnIsParticulierIndex(SpinnerItemsIsParticulier values) {
        Integer n;
        int n2;
        if (values == null) {
            n2 = -1;
        } else {
            switch (values.ordinal()) {
                case 0: {
                    n2 = 1;
                    break;
                }
                case 1: {
                    n2 = 2;
                    break;
                }
                case 2: {
                    n2 = 3;
                    break;
                }
                default: {
                    n2 = -1;
                }
            }
        }
        switch (n2) {
            case 1: {
                n = 1;
                break;
            }
            case 2: {
                n = 2;
                break;
            }
            case 3: {
                n = 3;
                break;
            }
            default: {
                n = null;
            }
        }
        return n;
    }
}
