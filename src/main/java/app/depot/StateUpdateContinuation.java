/*
 * Resumption object for EmployeurViewModel.buildEmployeur. n stores the resumed value in result,
 * sets the top bit of label while keeping its lower bits, and calls buildEmployeur again with null
 * and this object.
 */
package app.depot;

import j$.time.LocalDate;

public final class StateUpdateContinuation extends fb.c_2 {
    public Boolean wasEmpty;
    public Boolean wasFilled;
    public LocalDate date;
    public String startValue;
    public String endValue;
    public Object result;
    public int label;
    public final EmployeurViewModel owner;

    public StateUpdateContinuation(EmployeurViewModel owner, db.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object value) {
        result = value;
        label = label | Integer.MIN_VALUE;
        return EmployeurViewModel.buildEmployeur(owner, null, this);
    }
}
