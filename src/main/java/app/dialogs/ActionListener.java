/*
 * Callback receiving a step together with its screen tag.
 */
package app.dialogs;

import steps.Step;

import fr.ixneria.it.tools.ScreenTag;

public interface ActionListener {
    void onAction(Step step, ScreenTag screenTag);
}
