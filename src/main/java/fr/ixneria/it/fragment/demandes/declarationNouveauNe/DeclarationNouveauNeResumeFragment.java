/*
 * Shows a summary of each newborn being declared, lets the user choose which of each child's first
 * names is the usual one, then sends the declaration to a web service. onCreate reads the
 * children, the second parent and the requester from the arguments. onCreateView inflates one
 * block per child, each with a RadioGroup of first names, and stores the blocks in mBlocsEnfant in
 * the same order as mEnfants. Clicking Valider first rewrites the children's names from the
 * checked buttons in miseAJourPrenomUsuel, then calls ServiceCnam.declarationNouveauNe, whose
 * reply reaches declarationNNHandler. The handler hides the progress and either shows an error
 * banner or passes the parsed response to generic handling.
 */
package fr.ixneria.it.fragment.demandes.declarationNouveauNe;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import app.ui.BaseActivity;
import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO;
import fr.ixneria.it.fragment.GenericFragment;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.RetourWSUtils;
import fr.ixneria.it.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class de demande declaration nouveau ne resume
 */
public class DeclarationNouveauNeResumeFragment extends GenericFragment {

    /**
     * Keys read in onCreate: ARG_CHILD holds a parcelable list of children, ARG_PARENT a
     * parcelable second parent, ARG_DEMANDEUR a serialized requester type.
     */
    public static final String ARG_CHILD = "ARG_CHILD";
    public static final String ARG_PARENT = "ARG_PARENT";
    public static final String ARG_DEMANDEUR = "ARG_DEMANDEUR";
    /**
     * Builds a distinct tag per child block and is incremented after each use, so the first block
     * gets suffix 0, the next 1. Being a field, it keeps counting if the view is created again.
     */
    private int mCompteurLayoutEnfant = 0;
    /**
     * The same list objects are edited by miseAJourPrenomUsuel and then sent to the service, so
     * index i here must match block i in mBlocsEnfant.
     */
    private List<InfosEnfantsTO> mEnfants;
    private ParentActivity mParentActivity;
    private Constante.DEMANDEUR mDemandeur;
    private IdentificationTO mSecondParent;
    private ColorStateList colorStateList;
    /**
     * One holder per child, added by ajouterUnEnfant in mEnfants order and recreated on each
     * onCreateView.
     */
    private List<ViewHolderEnfant> mBlocsEnfant;

    /**
     * Handler qui recupere la reponse du service web
     */
    private final Handler declarationNNHandler = new Handler() {

        // A what of 200 is treated as success, with msg.obj as the JSON string. Any other value
        // means there is no usable reply.
        @Override
        public void handleMessage(Message msg) {

            // The progress opened in the click listener is dismissed first, whatever the outcome.
            BaseActivity actionBarFragmentActivity = (BaseActivity) getActivity();
            actionBarFragmentActivity.dismissProgress();

            // No body is parsed on this branch; only the generic service-unavailable banner is
            // shown on the requests screen.
            if (msg.what != 200) {
                //Pas de réseau, service absent, ...
                //pas de retour de service

                // MAJ affichage bandeau
                RetourWSUtils.afficherErreurBandeau(Constante.Ecran.ECR_DEMANDES.name(),
                        (BaseActivity) getActivity(),
                        getString(R.string.service_indisponible));
            } else {
                // parsing du JSON
                FichierAttacheResponse response = (FichierAttacheResponse) ParseJson.parseJsonToObject((String) msg.obj, new FichierAttacheResponse());
                // Traitement générique de la réponse du service web
                RetourWSUtils.traiterRetourWS(response.getReponseWS(), (BaseActivity) getActivity(), null);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three fields come only from the arguments bundle; nothing here restores them from
        // savedInstanceState.
        if (getArguments() != null) {
            mEnfants = getArguments().getParcelableArrayList(ARG_CHILD);
            mSecondParent = getArguments().getParcelable(ARG_PARENT);
            mDemandeur = (Constante.DEMANDEUR) getArguments().getSerializable(ARG_DEMANDEUR);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Titre + Image
        mParentActivity = (ParentActivity) getActivity();
        mParentActivity.settingCollapsingToolbar(getString(R.string.mes_demandes_nouveaune_formulaire_prenom_titre), getString(R.string.mes_demandes_nouveaune_formulaire_prenom_titre), this.getTag(), R.drawable.image_nested_demarches);

        // Maps the unchecked state to the grey colour and the checked state to the blue one. The
        // minus sign on state_checked means the state is absent, and the first matching row wins.
        colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{
                        getResources().getColor(R.color.tabletteGrey),
                        getResources().getColor(R.color.tabletteBlue),
                }
        );

        // Inflated with attachToRoot false, so the container attaches it once the fragment returns
        // it.
        final RelativeLayout lFragmentLayout = (RelativeLayout) inflater.inflate(
                R.layout.demande_nouveaune_resume_fragment_layout, container, false);

        mBlocsEnfant = new ArrayList<>();

        // Récupération du layout de sélection des prénoms
        final LinearLayout lPrenomsLayout = (LinearLayout) lFragmentLayout.findViewById(R.id.nouveaune_resume_enfants);

        // Each child gets its own inflated block so that every RadioGroup holds only that child's
        // names, and a selection in one child cannot clear another's.
        if (lPrenomsLayout != null) {
            // On va ajouter un layout pour chaque enfant afin de gérer les radiogroup pour l'affichage des prénoms usuels à choisir
            for (InfosEnfantsTO enfantLoop : mEnfants) {
                // Un layout pour chaque enfant
                ajouterUnEnfant(enfantLoop, inflater, lPrenomsLayout);
            }
        }

        final Button lButtonValider = (Button) lFragmentLayout.findViewById(R.id.btValider);

        if (lButtonValider != null) {
            // Order matters: names are swapped in mEnfants before the call, so the service
            // receives the chosen name as the usual first name.
            lButtonValider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mise à jour des prénoms suivant les choix de l'usager
                    miseAJourPrenomUsuel();
                    ((BaseActivity) getActivity()).showProgress();
                    // The reply comes back asynchronously through declarationNNHandler, which
                    // dismisses the progress shown just above.
                    ServiceCnam.declarationNouveauNe(mSecondParent, mEnfants, false, mDemandeur, false, declarationNNHandler, DeclarationNouveauNeResumeFragment.this);
                }
            });
        }

        // One-shot listener: after the first layout pass it removes itself, then requests another
        // layout so the dynamically added child blocks are measured again. Removing it first stops
        // requestLayout from firing it again in a loop.
        lFragmentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        lFragmentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        lFragmentLayout.requestLayout();
                    }
                });

        return lFragmentLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the toolbar title and image that onCreateView set for this fragment's tag.
        mParentActivity.clearCollapsingToolbar(this.getTag());
    }

    /**
     * Fills the block's RadioGroup with the usual name, then the other names. It formats name,
     * sex, birth date, department and commune, using the unknown label for missing values, then
     * adds the block to both the layout and mBlocsEnfant.
     */
    private void ajouterUnEnfant(InfosEnfantsTO enfant, LayoutInflater inflater, LinearLayout layoutPrenoms) {

        String lTagEnfant = "TAG_EnfantLayout_" + mCompteurLayoutEnfant++;

        ViewHolderEnfant lBlocEnfantLoop = new ViewHolderEnfant(inflater, layoutPrenoms);
        lBlocEnfantLoop.tag = lTagEnfant;

        String tNom = "";
        if (TextUtils.isEmpty(enfant.getNom())) {
            tNom = getString(R.string.mes_demandes_nouveaune_resume_inconnu);
        } else {
            // Upper-casing affects only the displayed text; the child object keeps its own
            // spelling.
            tNom = enfant.getNom().toUpperCase();
        }
        String lMessageFormate = getString(R.string.mes_demandes_nouveaune_resume_nom, tNom);
        SpannableString lSpanMessageFormate = new SpannableString(lMessageFormate);

        // The AtomicInteger carries the id counter across addRadioButton calls, so ids run 0, 1, 2
        // within this child's group and restart at 0 for the next child. For example, prenom "A"
        // and prenoms ["B","C"] give A=0, B=1, C=2, and A is checked. If getPrenom() is null, the
        // first entry of getPrenoms() takes id 0 and is checked.
        int lCountId = 0;
        AtomicInteger id = new AtomicInteger(lCountId);

        if (enfant.getPrenom() != null) {
            //On ajoute le prénom usuel
            addRadioButton(lBlocEnfantLoop.lPrenomsEnfant, enfant.getPrenom(), id);
        }

        if (enfant.getPrenoms() != null && !enfant.getPrenoms().isEmpty()) {
            for (String prenom : enfant.getPrenoms()) {
                //On ajoute les prénoms et on incrémente les id
                addRadioButton(lBlocEnfantLoop.lPrenomsEnfant, prenom, id);
            }
        }

        String tSexe = "";
        // Shows the enum constant name in upper case, or the unknown label when the sex is null.
        if (enfant.getSexe() == null) {
            tSexe = getString(R.string.mes_demandes_nouveaune_resume_inconnu);
        } else {
            tSexe = enfant.getSexe().name().toUpperCase();
        }
        String lMessageSexe = getString(R.string.mes_demandes_nouveaune_resume_sexe, tSexe);

        String tDateNaissance = "";

        // The stored date is converted by Utils from YYYYMMDD for display. A null date object or
        // an empty string shows the unknown label.
        if (enfant.getDateNaissance() != null && !TextUtils.isEmpty(enfant.getDateNaissance().getDateNaissance())) {
            tDateNaissance = Utils.convertDateYYYYMMDDToNormal(enfant.getDateNaissance().getDateNaissance());
        } else {
            tDateNaissance = getString(R.string.mes_demandes_nouveaune_resume_inconnu);
        }
        String lMessageDateNaissance = getString(R.string.mes_demandes_nouveaune_resume_datenaissance, tDateNaissance);

        String tDepartementNaissance = "";
        if (TextUtils.isEmpty(enfant.getDepartementNaissance())) {
            tDepartementNaissance = getString(R.string.mes_demandes_nouveaune_resume_inconnu);
        } else {
            tDepartementNaissance = enfant.getDepartementNaissance().toUpperCase();
        }

        String lMessageDepartementNaissance = getString(R.string.mes_demandes_nouveaune_resume_departementnaissance, tDepartementNaissance);


        String tCommune;
        if (TextUtils.isEmpty(enfant.getCommuneNaissance())) {
            tCommune = getString(R.string.mes_demandes_nouveaune_resume_inconnu);
        } else {
            tCommune = enfant.getCommuneNaissance().toUpperCase();
        }

        String lMessageLieuNaissance = getString(R.string.mes_demandes_nouveaune_resume_lieunaissance, tCommune);

        lBlocEnfantLoop.lNomEnfant.setText(lMessageFormate);
        lBlocEnfantLoop.lSexeEnfant.setText(lMessageSexe);
        lBlocEnfantLoop.lDateNaissanceEnfant.setText(lMessageDateNaissance);
        lBlocEnfantLoop.lDepartementNaissanceEnfant.setText(lMessageDepartementNaissance);
        lBlocEnfantLoop.lLieuNaissanceEnfant.setText(lMessageLieuNaissance);

        // Adding to the layout and to the list together keeps display order and list index aligned
        // with mEnfants.
        layoutPrenoms.addView(lBlocEnfantLoop.lViewEnfant);
        mBlocsEnfant.add(lBlocEnfantLoop);
    }

    /**
     * Ajoute un RadioButton
     */
    private void addRadioButton(RadioGroup lPrenomsEnfant, String prenom, AtomicInteger id) {

        // A null name adds no button and does not consume an id, so ids stay consecutive.
        if (prenom != null) {
            final AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
            // RadioGroup.LayoutParams extends LinearLayout.LayoutParams: full width, wrapped
            // height, with a 15 px bottom margin set below.
            final LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButton.setPadding(10, 0, 0, 0);
            params.setMargins(0, 0, 0, 15);
            radioButton.setLayoutParams(params);

            // The id is only unique within this group; miseAJourPrenomUsuel looks it up through
            // the group's own findViewById.
            radioButton.setId(id.get());
            // Only the first button added to the group gets id 0, so each group starts with
            // exactly one checked name.
            if (id.get() == 0) {
                //Par défaut le premier prénom est coché
                radioButton.toggle();
            }
            radioButton.setText(prenom.toUpperCase());
            // The tag keeps the name's original case while the label is upper-cased.
            // miseAJourPrenomUsuel compares the tag, not the text, with the stored names.
            radioButton.setTag(prenom);
            lPrenomsEnfant.addView(radioButton);
            // Incremented after adding, so the next call in the same group uses the following id.
            id.getAndIncrement();
        }
    }

    /**
     * Methode qui permet de ratacher une specificité de texte a un TExtView
     *
     * @param textToSpan String
     * @param color      Color
     * @param intFrom    int
     * @param intTo      int
     * @return le texte colorisé
     */
    private Spannable addSpanColor(String textToSpan, int color, int intFrom, int intTo) {

        // Applies one foreground colour span from intFrom inclusive to intTo exclusive, with flags
        // 0. Indices outside the text make setSpan throw IndexOutOfBoundsException.
        Spannable span = new SpannableString(textToSpan);
        span.setSpan(new ForegroundColorSpan(color),
                intFrom,
                intTo,
                0);
        return span;
    }

    /**
     * Permet de mettre à jour le prénom usuel de chacun des enfants
     */
    private void miseAJourPrenomUsuel() {

        //Boucle sur les enfants
        for (int i = 0; i < mBlocsEnfant.size(); i++) {
            // Relies on block i having been built from mEnfants.get(i).
            ViewHolderEnfant enfant = mBlocsEnfant.get(i);

            int idRadioSelected = enfant.lPrenomsEnfant.getCheckedRadioButtonId();

            // The checked id maps to a radio button whose tag holds the first name it shows. For
            // example, with getPrenom() "A" and getPrenoms() ["B","C"], checking "C" makes it the
            // usual name and the list becomes ["B","A"]. A name that is already the usual one is
            // left as is. No selection gives -1, which is skipped like id 0.
            if (idRadioSelected > 0) {
                //Un autre prénom usuel a été chosi
                //On met à jour le prenom usuel
                String prenom = mEnfants.get(i).getPrenom();
                // Searching from the group finds this child's button even though other groups
                // reuse the same ids.
                String prenomChoisi = (String) enfant.lPrenomsEnfant.findViewById(idRadioSelected).getTag();
                if (!prenomChoisi.equals(prenom)) {
                    // On inverse le prénom usuel par le prénom choisi
                    mEnfants.get(i).setPrenom(prenomChoisi);
                    //On efface du tableau le prénom choisi
                    mEnfants.get(i).getPrenoms().remove(prenomChoisi);
                    //On ajout l'ancien prénom usuel dans les prénoms
                    if (prenom != null) {
                        // The former usual name goes to the end of the list, so the order of the
                        // other names changes.
                        mEnfants.get(i).getPrenoms().add(prenom);
                    }
                }
            }
        }
    }

    /**
     * Permet de représenter le blocEnfant
     */
    private class ViewHolderEnfant {
        /**
         * Root of the inflated block; ajouterUnEnfant adds it to the first-names layout.
         */
        View lViewEnfant;
        String tag;
        RadioGroup lPrenomsEnfant;
        TextView lNomEnfant;
        TextView lSexeEnfant;
        TextView lDateNaissanceEnfant;
        TextView lDepartementNaissanceEnfant;
        TextView lLieuNaissanceEnfant;

        public ViewHolderEnfant(final LayoutInflater pInflater, ViewGroup container) {

            // With a null inflater every field stays null.
            if (pInflater != null) {
                // Inflate le prenoms
                lViewEnfant = pInflater.inflate(R.layout.demande_nouveaune_resume_enfant_layout, container, false);

                lNomEnfant = (TextView) lViewEnfant.findViewById(R.id.nouveaune_resume_nom);
                lPrenomsEnfant = (RadioGroup) lViewEnfant.findViewById(R.id.nouveaune_resume_prenoms);
                lSexeEnfant = (TextView) lViewEnfant.findViewById(R.id.nouveaune_resume_sexe);
                lDateNaissanceEnfant = (TextView) lViewEnfant.findViewById(R.id.nouveaune_resume_datenaissance);
                lDepartementNaissanceEnfant = (TextView) lViewEnfant.findViewById(R.id.nouveaune_resume_departementnaissance);
                lLieuNaissanceEnfant = (TextView) lViewEnfant.findViewById(R.id.nouveaune_resume_lieunaissance);
            }
        }


    }

}
