/*
 * Runnable that scrolls a CreneauFragment to the section given by argument. Mode 0 passes true to
 * scrollToSection, and any other mode passes false.
 */
package app.rendezvous.creneau;

public final class DelayedCall implements Runnable {
    public final int mode;
    public final CreneauFragment target;
    public final int argument;

    public DelayedCall(CreneauFragment target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // binding is checked when the task runs, not when it is built. If it is null at that
        // moment, nothing happens.
        switch (mode) {
            case 0:
                    if (target.binding != null) {
                        target.scrollToSection(argument, true);
                    }
                return;
            default:
                    if (target.binding != null) {
                        target.scrollToSection(argument, false);
                    }
                return;
        }
    }
}
