/*
 * A mutable set of untyped view references, all null after construction; callers cast each one to
 * its widget type when they use it, and kind is fixed by the constructor.
 */
package app.views;

/**
 * Views of the account-creation form (CreateAccountFragment), looked up by the fragment and cast on
 * use.
 */
public final class CauseViews {
    public final int kind;
    public Object newPasswordField;
    public Object passwordRulesLayout;
    public Object confirmPasswordField;
    public Object emailField;
    public Object confirmEmailField;
    public Object acceptSwitch;
    public Object optionSwitch;
    public Object secondOptionSwitch;
    public Object continueButton;
    public Object privacyPolicyText;
    public Object titleText;
    public Object phoneField;

    public CauseViews(int kind) {
        this.kind = kind;
    }
}
