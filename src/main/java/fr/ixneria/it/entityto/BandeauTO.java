package fr.ixneria.it.entityto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import fr.ixneria.it.fragment.BandeauGenericFragment;
import fr.ixneria.it.fragment.BandeauModalFragment;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.DialogType;

/**
 * Un bandeau à afficher : soit un fragment de bandeau donné avec ses arguments, soit un bandeau
 * générique fait d'un type, d'un texte, de boutons d'action et d'un sujet de message.
 */
public class BandeauTO {

    /** Arguments passés au bandeau générique. */
    public static final String ARG_TYPE = "BANDEAU_TYPE";
    public static final String ARG_CONTENU = "BANDEAU_CONTENU";
    public static final String ARG_ACTIONS = "BANDEAU_ACTIONS";
    public static final String ARG_SUJET = "BANDEAU_SUJET";
    public static final String ARG_TAG = "BANDEAU_TAG";

    private final Class<?> classeFragment;
    private final Bundle arguments;
    private String tagUnique;
    private BandeauGenericFragment instanceFragment;

    public BandeauTO(Class<?> classeFragment, Bundle arguments) {
        this.classeFragment = classeFragment;
        this.arguments = arguments != null ? arguments : new Bundle();
    }

    public BandeauTO(DialogType type, CharSequence contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(BandeauGenericFragment.class, genericArguments(type.name(), contenu, actions, sujet));
    }

    public BandeauTO(Constante.TYPE_BANDEAU type, CharSequence contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(BandeauGenericFragment.class, genericArguments(type.name(), contenu, actions, sujet));
    }

    private static Bundle genericArguments(String type, CharSequence contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        bundle.putCharSequence(ARG_CONTENU, contenu);
        bundle.putStringArrayList(ARG_ACTIONS, actions);
        bundle.putSerializable(ARG_SUJET, sujet);
        return bundle;
    }

    /** Un bandeau modal passe devant les autres et assombrit l'écran. */
    public boolean isModal() {
        return BandeauModalFragment.class.isAssignableFrom(classeFragment);
    }

    public void setTagUnique(String tagUnique) {
        this.tagUnique = tagUnique;
    }

    /** Le fragment de ce bandeau tel qu'il a été créé en dernier, ou null. */
    public BandeauGenericFragment getInstanceFragment() {
        return instanceFragment;
    }

    /** Crée le fragment du bandeau, avec ses arguments et son étiquette unique. */
    public BandeauGenericFragment getNewInstanceFragment() {
        try {
            Fragment fragment = (Fragment) classeFragment.getDeclaredConstructor().newInstance();
            Bundle args = new Bundle(arguments);
            args.putString(ARG_TAG, tagUnique);
            fragment.setArguments(args);
            instanceFragment = (BandeauGenericFragment) fragment;
            return instanceFragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Bandeau impossible à créer : " + classeFragment, e);
        }
    }
}
