/*
 * Describes one cell of the message-writing screen and the value entered in it. The constructor
 * chosen decides which fields are filled, and the screen writes the user's input back through the
 * setters. Text cells come from the title-and-text constructors. Date, switch and list cells each
 * go through the type-only constructor, so they start editable. The date picker dialog and the
 * chosen Calendar are kept on the cell itself, so each cell carries its own picker state.
 */
package fr.ixneria.it.entitypo;

import android.app.DatePickerDialog;
import fr.ixneria.it.tools.Constante;
import java.util.Calendar;
import java.util.List;

/**
 * Une cellule de l'écran de rédaction d'un message : son type, son titre et ce que l'utilisateur y saisit.
 */
public class CelluleMessageriePO {
    private Constante.TYPES_CELLULES_REDACTION_MSG mTypeCellule;
    private String mTitreCellule;
    private String mMessageTexte;
    private String mSaisie;
    private boolean mEditable;
    private boolean mHideChevron;
    /**
     * The launch-hide flag and the chevron flag start false and change only through their setters.
     */
    private boolean mMasquerCelluleAuLancement;
    private boolean mAfficherMasquerCelluleSuivante;
    private boolean mAsMessageRiche;
    private boolean mIsMessageRecommande;
    private List<String> mListSpinner;
    private long mDateMin;
    private long mDateMax;
    /**
     * Stays null until setMDateSaisie is called, so code reading it must handle a cell with no
     * date chosen yet.
     */
    private Calendar mDateSaisie;
    private DatePickerDialog mDatePickerDialog;

    /**
     * Every constructor except the title-and-text ones runs this one first, which is why those
     * cells start editable. The title-and-text ones take their editable flag from their arguments.
     */
    public CelluleMessageriePO(Constante.TYPES_CELLULES_REDACTION_MSG typeCellule) {
        this.mTypeCellule = typeCellule;
        this.mEditable = true;
    }

    /** Une cellule d'information : un titre et un texte, non modifiable. */
    public CelluleMessageriePO(Constante.TYPES_CELLULES_REDACTION_MSG typeCellule, String titre, String texte) {
        this(typeCellule, titre, texte, false);
    }

    /**
     * Does not call the type-only constructor, so editable is exactly the flag passed in; false
     * gives a read-only cell.
     */
    public CelluleMessageriePO(Constante.TYPES_CELLULES_REDACTION_MSG typeCellule, String titre, String texte, boolean editable) {
        this.mTypeCellule = typeCellule;
        this.mTitreCellule = titre;
        this.mMessageTexte = texte;
        this.mEditable = editable;
    }

    /** Une cellule de choix de date entre deux bornes (en millisecondes). */
    public CelluleMessageriePO(Constante.TYPES_CELLULES_REDACTION_MSG typeCellule, String titre, long dateMin, long dateMax) {
        this(typeCellule);
        this.mTitreCellule = titre;
        this.mDateMin = dateMin;
        this.mDateMax = dateMax;
    }

    /** Une cellule interrupteur ; si afficherMasquerCelluleSuivante, elle montre ou cache la cellule suivante. */
    public CelluleMessageriePO(Constante.TYPES_CELLULES_REDACTION_MSG typeCellule, String titre, boolean afficherMasquerCelluleSuivante) {
        this(typeCellule);
        this.mTitreCellule = titre;
        this.mAfficherMasquerCelluleSuivante = afficherMasquerCelluleSuivante;
    }

    /** Une cellule de choix dans une liste. */
    public CelluleMessageriePO(Constante.TYPES_CELLULES_REDACTION_MSG typeCellule, String titre, List<String> listSpinner) {
        this(typeCellule);
        this.mTitreCellule = titre;
        this.mListSpinner = listSpinner;
    }

    public Constante.TYPES_CELLULES_REDACTION_MSG getMTypeCellule() {
        return mTypeCellule;
    }

    public void setMTypeCellule(Constante.TYPES_CELLULES_REDACTION_MSG mTypeCellule) {
        this.mTypeCellule = mTypeCellule;
    }

    public String getMTitreCellule() {
        return mTitreCellule;
    }

    public void setMTitreCellule(String mTitreCellule) {
        this.mTitreCellule = mTitreCellule;
    }

    public String getMMessageTexte() {
        return mMessageTexte;
    }

    public String getMSaisie() {
        return mSaisie;
    }

    public void setMSaisie(String mSaisie) {
        this.mSaisie = mSaisie;
    }

    public boolean isMEditable() {
        return mEditable;
    }

    public boolean isMHideChevron() {
        return mHideChevron;
    }

    public void setMHideChevron(boolean mHideChevron) {
        this.mHideChevron = mHideChevron;
    }

    public boolean isMMasquerCelluleAuLancement() {
        return mMasquerCelluleAuLancement;
    }

    public void setMMasquerCelluleAuLancement(boolean mMasquerCelluleAuLancement) {
        this.mMasquerCelluleAuLancement = mMasquerCelluleAuLancement;
    }

    public boolean isMAfficherMasquerCelluleSuivante() {
        return mAfficherMasquerCelluleSuivante;
    }

    public boolean isMAsMessageRiche() {
        return mAsMessageRiche;
    }

    public boolean isMIsMessageRecommande() {
        return mIsMessageRecommande;
    }

    public List<String> getMListSpinner() {
        return mListSpinner;
    }

    public long getMDateMin() {
        return mDateMin;
    }

    public long getMDateMax() {
        return mDateMax;
    }

    public Calendar getMDateSaisie() {
        return mDateSaisie;
    }

    public void setMDateSaisie(Calendar mDateSaisie) {
        this.mDateSaisie = mDateSaisie;
    }

    public DatePickerDialog getMDatePickerDialog() {
        return mDatePickerDialog;
    }

    public void setMDatePickerDialog(DatePickerDialog mDatePickerDialog) {
        this.mDatePickerDialog = mDatePickerDialog;
    }
}
