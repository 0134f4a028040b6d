package app.coordonnees;

/**
 * Views of the e-mail screen (CourrielFragment), kept as the root view's tag; each user casts a
 * slot to the view type it expects.
 */
public final class FormViews {
    /** Which screen filled this holder. */
    public final int kind;

    public Object emailLabel;
    public Object initialEmailField;
    public Object emailField;
    public Object confirmEmailField;
    public Object authorizationSwitch;
    public Object validateButton;
    public Object okButton;
    public Object offlineButton;
    public Object invalidEmailLayout;
    public Object formLayout;
    public Object messageText;
    public Object contentText;
    public Object indicationsText;
    public Object editLayout;
    public Object editButton;
    public Object infoText;

    public FormViews(int kind) {
        this.kind = kind;
    }
}
