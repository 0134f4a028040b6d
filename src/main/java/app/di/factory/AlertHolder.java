package app.di.factory;

import app.capture.DialogHelper;

public abstract class AlertHolder {
    /**
     * One shared instance, created when the class loads.
     */
    public static final DialogHelper pool = new DialogHelper(20);
}
