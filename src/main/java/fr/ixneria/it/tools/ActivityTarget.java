/*
 * Ties each constant to an activity name string and finds a constant from that string.
 */
package fr.ixneria.it.tools;

public enum ActivityTarget {

    PARENT_ACTIVITY("ParentActivity"),
    LOGIN_ACTIVITY("LoginActivity");

    String name;

    ActivityTarget(String name) {
        this.name = name;
    }

    /**
     * Checks every constant and returns the one whose name equals the argument. It returns null
     * when none matches, including for a null argument.
     */
    public static ActivityTarget getActivityFromName(String activityName) {
        ActivityTarget activity = null;
        for (ActivityTarget activityTarget : ActivityTarget.values()) {
            if (activityTarget.name.equals(activityName))
                activity = activityTarget;
        }
        return activity;
    }

}
