/*
 * Holds one QuestionDialogHelper, created when the class loads, for shared use.
 */
package app.di.factory;

public abstract class ListViewHelper {
    public static final QuestionDialogHelper instance = new QuestionDialogHelper();
}
