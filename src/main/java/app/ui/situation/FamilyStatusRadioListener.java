/*
 * Handles radio group changes for several form screens, and type picks the screen. Each branch
 * casts target to that screen's fragment and writes the matching choice straight into its public
 * fields. It then updates the footer button or the visibility of the picker or details area, so
 * the screen reacts at once. The screens build this listener with their own type and pass
 * themselves as target.
 */
package app.ui.situation;

import android.view.View;
import app.coordonnees.CmucFormFragment;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import belnevo.DocumentUploadFragment;

import fr.ixneria.it.fragment.demandes.cmuc.CmucAnswerCallback;
import fr.ixneria.it.fragment.demandes.cmuc.CmucDemandeFragment;
import fr.ixneria.it.fragment.demandes.cmuc.CmucFormHost;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.tools.FamilyStatus;

public final class FamilyStatusRadioListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which screen this listener serves and how target is cast
    public final int type;
    /**
     * Must be an instance of the fragment class that the type's branch casts to, or the cast
     * throws ClassCastException on the first change.
     */
    public final Object target;

    public FamilyStatusRadioListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.type) {
            // The first id is the button that MarriageDocumentFragment relabels for divorce: it
            // maps to the union document when married and to the divorce decision otherwise. Any
            // other unmatched id keeps the previous documentType but still reveals the picker.
            case 0:
                MarriageDocumentFragment marriageDocumentFragment = (MarriageDocumentFragment) this.target;
                if (checkedId == 2131362248) {
                    if (marriageDocumentFragment.situation == FamilyStatus.MARIE) {
                        marriageDocumentFragment.documentType = DocumentType.ACTE_UNION_MARIAGE_PACS;
                    } else {
                        marriageDocumentFragment.documentType = DocumentType.DECISION_DIVORCE;
                    }
                } else if (checkedId == 2131362259) {
                    marriageDocumentFragment.documentType = DocumentType.COPIE_LIVRET_FAMILLE;
                }
                marriageDocumentFragment.documentPicker.setVisibility(View.VISIBLE);
                marriageDocumentFragment.updateNextButton();
                return;
            // The married and divorced branches show the name field and clear it, then disable the
            // button until a name is typed. Unknown hides the field and enables the button at
            // once. Any unmatched id changes nothing.
            case 1:
                NameEntryFragment nameEntryFragment = (NameEntryFragment) this.target;
                if (checkedId == 2131362262) {
                    nameEntryFragment.situation = FamilyStatus.MARIE;
                    nameEntryFragment.nameContainer.setVisibility(View.VISIBLE);
                    nameEntryFragment.nameField.reset();
                    nameEntryFragment.setButtonText(2131951945);
                    nameEntryFragment.setButtonEnabled(false);
                    return;
                } else if (checkedId != 2131362261) {
                    if (checkedId == 2131362260) {
                        nameEntryFragment.situation = FamilyStatus.INCONNU;
                        nameEntryFragment.nameContainer.setVisibility(View.GONE);
                        // Both the married and unknown branches restore the default footer text
                        // from onViewCreated, while divorced switches to the text
                        // MarriageDocumentFragment also uses.
                        nameEntryFragment.setButtonText(2131951945);
                        nameEntryFragment.setButtonEnabled(true);
                        return;
                    }
                    return;
                } else {
                    nameEntryFragment.situation = FamilyStatus.DIVORCE;
                    nameEntryFragment.nameContainer.setVisibility(View.VISIBLE);
                    nameEntryFragment.nameField.reset();
                    nameEntryFragment.setButtonText(2131951950);
                    nameEntryFragment.setButtonEnabled(false);
                    return;
                }
            case 2:
                CmucFormFragment cmucFormFragment = (CmucFormFragment) this.target;
                // Stays null for an unmatched id, so the callback then receives null rather than a
                // yes or no answer.
                Boolean bool = null;
                if (checkedId == 2131362514) {
                    ((LinearLayout) cmucFormFragment.detailsLayout).setVisibility(View.GONE);
                    bool = Boolean.TRUE;
                } else if (checkedId == 2131362515) {
                    ((LinearLayout) cmucFormFragment.detailsLayout).setVisibility(View.VISIBLE);
                    bool = Boolean.FALSE;
                }
                // The answer callback is optional and skipped when null, but the host is always
                // told that the answer changed.
                CmucAnswerCallback cmucAnswerCallback = (CmucAnswerCallback) cmucFormFragment.answerCallback;
                if (cmucAnswerCallback != null) {
                    cmucAnswerCallback.onAnswer(bool);
                }
                ((CmucFormHost) cmucFormFragment.host).onAnswerChanged();
                return;
            case 3:
                ((CmucDemandeFragment) this.target).onAnswerChanged();
                return;
            // Every type other than 0 to 3 lands here, so a mistyped type casts target to
            // DocumentUploadFragment.
            default:
                DocumentUploadFragment documentUploadFragment = (DocumentUploadFragment) this.target;
                if (checkedId == 2131362582) {
                    documentUploadFragment.selectedDocument = DocumentType.EXTRAIT_ACTE_NAISSANCE;
                } else if (checkedId == 2131363131) {
                    documentUploadFragment.selectedDocument = DocumentType.COPIE_LIVRET_FAMILLE;
                }
                documentUploadFragment.documentPicker.setVisibility(View.VISIBLE);
                documentUploadFragment.updateSubmitButton();
                return;
        }
    }
}
