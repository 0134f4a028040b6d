package app.wrapper;

import model.Content;

public final class ValueHolder {
    public final Content value;

    /**
     * Stores the reference as given; null is not rejected.
     */
    public ValueHolder(Content value2) {
        this.value = value2;
    }
}
