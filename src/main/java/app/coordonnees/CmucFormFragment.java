/*
 * Every slot is a public Object, set by whichever screen owns the holder and read back through
 * casts, so an unfilled slot stays null and a wrong cast fails only where it is used.
 */
package app.coordonnees;

/**
 * Views and collaborators of a form screen kept between two uses (CMUC and CEAM requests): each
 * screen fills the slots it has, and its users cast each slot to the view type they expect.
 */
public final class CmucFormFragment {
    /** Which screen fills this holder. */
    public final int kind;

    public Object host;
    public Object formHost;
    public Object answerCallback;
    public Object detailsLayout;
    public Object formContainer;
    public Object champNom;
    public Object champAdresse;
    public Object champCodePostal;
    public Object champVille;
    public Object beneficiairesLayout;
    public Object nameText;
    public Object birthDateText;
    public Object statusTitle;
    public Object statusMessage;
    public Object selectorLayout;
    public Object demandeButton;
    public Object pvdButton;
    public Object profileImage;
    public Object defaultImage;
    public Object infoLayout;
    public Object imageLayout;
    public Object noImageText;
    public Object surfaceSink;

    /**
     * Only kind is fixed here; every slot starts null.
     */
    public CmucFormFragment(int kind) {
        this.kind = kind;
    }
}
