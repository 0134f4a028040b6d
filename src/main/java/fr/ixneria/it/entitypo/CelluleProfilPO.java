/*
 * One cell of the profile screen: its type, a title, a second title string used as content
 * description, its content and what a click does. The content is a CharSequence, so styled text
 * can be stored without turning it into a String. Every field starts null or false and is filled
 * through setters, so a cell's look depends on which setters the screen called.
 */
package fr.ixneria.it.entitypo;

import android.view.View;
import fr.ixneria.it.tools.Constante;

/**
 * Une cellule de l'écran de profil : type, titre, contenu et action au clic.
 */
public class CelluleProfilPO {
    private Constante.TYPES_CELLULES_PROFIL mTypeCellule;
    private String mTitreCellule;
    private String mTitreContentDescriptionCellule;
    private CharSequence mContenuCellule;
    /**
     * Clickability and the listener are separate fields, and nothing here ties them together. A
     * clickable cell may still have a null listener, and a listener can sit on a cell that reports
     * it is not clickable.
     */
    private boolean mIsCelluleClickable;
    private boolean mIsFullLine;
    private View.OnClickListener mActionClick;

    public Constante.TYPES_CELLULES_PROFIL getMTypeCellule() {
        return mTypeCellule;
    }

    public void setMTypeCellule(Constante.TYPES_CELLULES_PROFIL mTypeCellule) {
        this.mTypeCellule = mTypeCellule;
    }

    public String getMTitreCellule() {
        return mTitreCellule;
    }

    public void setMTitreCellule(String mTitreCellule) {
        this.mTitreCellule = mTitreCellule;
    }

    public String getMTitreContentDescriptionCellule() {
        return mTitreContentDescriptionCellule;
    }

    public void setMTitreContentDescriptionCellule(String mTitreContentDescriptionCellule) {
        this.mTitreContentDescriptionCellule = mTitreContentDescriptionCellule;
    }

    public CharSequence getMContenuCellule() {
        return mContenuCellule;
    }

    public void setMContenuCellule(CharSequence mContenuCellule) {
        this.mContenuCellule = mContenuCellule;
    }

    public boolean isMIsCelluleClickable() {
        return mIsCelluleClickable;
    }

    public void setMIsCelluleClickable(boolean mIsCelluleClickable) {
        this.mIsCelluleClickable = mIsCelluleClickable;
    }

    public boolean isMIsFullLine() {
        return mIsFullLine;
    }

    public void setMIsFullLine(boolean mIsFullLine) {
        this.mIsFullLine = mIsFullLine;
    }

    public View.OnClickListener getMActionClick() {
        return mActionClick;
    }

    public void setMActionClick(View.OnClickListener mActionClick) {
        this.mActionClick = mActionClick;
    }
}
