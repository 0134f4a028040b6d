/*
 * Describes a banner before it exists as a fragment: a fragment class plus the arguments to give
 * it. The generic constructors pack type, text, actions and subject into a Bundle for
 * MessageFragment. getNewInstanceFragment then builds the fragment by reflection, copies in the
 * arguments and the unique tag, and keeps it as the latest instance, so setTagUnique must be
 * called before creation.
 */
package fr.ixneria.it.entityto;

import android.os.Bundle;

import java.util.ArrayList;

import app.base.ButtonPanelFragment;
import app.base.ExtraButtonFragment;
import app.base.MessageFragment;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.DialogType;

/**
 * Un bandeau à afficher : soit un fragment de bandeau donné avec ses arguments, soit un bandeau
 * générique fait d'un type, d'un texte, de boutons d'action et d'un sujet de message.
 */
public class BandeauTO {

    /**
     * Arguments passés au bandeau générique, sous les clés que lit {@link MessageFragment}
     * (le texte de R.string.ARGUMENT_MESSAGE_TYPE et de R.string.ARGUMENT_MESSAGE_TEXT doit être
     * leur nom).
     */
    public static final String ARG_TYPE = "ARGUMENT_MESSAGE_TYPE";
    public static final String ARG_CONTENU = "ARGUMENT_MESSAGE_TEXT";
    /**
     * Used instead of ARG_CONTENU when the text is a ParcelableSpannableString, so its styling
     * travels in the Bundle.
     */
    public static final String ARG_CONTENU_SPANNABLE = "ARGUMENT_SPANNABLE_TEXT";
    public static final String ARG_ACTIONS = "ARGUMENT_LIST_ACTIONS";
    public static final String ARG_SUJET = "ARGUMENT_SUJET_CONTENU_MESSAGE";

    /**
     * Must have an accessible no-argument constructor and extend ButtonPanelFragment; otherwise
     * creation fails.
     */
    private final Class<?> classeFragment;
    private final Bundle arguments;
    private String tagUnique;
    private ButtonPanelFragment instanceFragment;

    public BandeauTO(Class<?> classeFragment, Bundle arguments) {
        this.classeFragment = classeFragment;
        // A null Bundle is replaced by an empty one, so the copy made at creation always has a
        // source.
        this.arguments = arguments != null ? arguments : new Bundle();
    }

    public BandeauTO(DialogType type, CharSequence contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        // Only the enum name is stored, so the type must not be null.
        this(MessageFragment.class, genericArguments(type.name(), contenu, actions, sujet));
    }

    public BandeauTO(Constante.TYPE_BANDEAU type, CharSequence contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(MessageFragment.class, genericArguments(type.name(), contenu, actions, sujet));
    }

    private static Bundle genericArguments(String type, CharSequence contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        // A null text falls to the else branch and is stored as a null string.
        if (contenu instanceof ParcelableSpannableString) {
            bundle.putParcelable(ARG_CONTENU_SPANNABLE, (ParcelableSpannableString) contenu);
        } else {
            bundle.putString(ARG_CONTENU, contenu != null ? contenu.toString() : null);
        }
        bundle.putStringArrayList(ARG_ACTIONS, actions);
        bundle.putSerializable(ARG_SUJET, sujet);
        return bundle;
    }

    /** Un bandeau modal passe devant les autres et assombrit l'écran. */
    public boolean isModal() {
        // Needs a non-null fragment class; subclasses of ExtraButtonFragment count as modal too.
        return ExtraButtonFragment.class.isAssignableFrom(classeFragment);
    }

    public void setTagUnique(String tagUnique) {
        this.tagUnique = tagUnique;
    }

    /** Le fragment de ce bandeau tel qu'il a été créé en dernier, ou null. */
    public ButtonPanelFragment getInstanceFragment() {
        return instanceFragment;
    }

    /** Crée le fragment du bandeau, avec ses arguments et son étiquette unique. */
    public ButtonPanelFragment getNewInstanceFragment() {
        try {
            instanceFragment = (ButtonPanelFragment) classeFragment.getDeclaredConstructor().newInstance();
            // Copies the mappings so that a fragment changing its own arguments leaves the stored
            // Bundle untouched; values such as the action list stay shared.
            instanceFragment.setArguments(new Bundle(arguments));
            instanceFragment.tagUnique = tagUnique;
            return instanceFragment;
        } catch (ReflectiveOperationException e) {
            // Turns a missing or failing constructor into an unchecked error; a class that is not
            // a ButtonPanelFragment fails with ClassCastException instead.
            throw new IllegalStateException("Bandeau impossible à créer : " + classeFragment, e);
        }
    }
}
