package fr.ixneria.it.entityto;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import app.base.ButtonPanelFragment;
import app.base.MessageFragment;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.DialogType;

/**
 * Un bandeau à afficher : soit un fragment de bandeau donné avec ses arguments, soit un bandeau
 * générique ({@link MessageFragment}) fait d'un type, d'un texte, de boutons d'action et d'un
 * sujet de message.
 */
public class BandeauTO {

    /** Étiquette unique du bandeau, passée dans ses arguments. */
    public static final String ARG_TAG = "BANDEAU_TAG";

    private final Class<?> classeFragment;
    private final Bundle arguments;
    private String type;
    private String message;
    private String tagUnique;
    private ButtonPanelFragment instanceFragment;

    public BandeauTO(Class<?> classeFragment, Bundle arguments) {
        this.classeFragment = classeFragment;
        this.arguments = arguments != null ? arguments : new Bundle();
    }

    public BandeauTO(DialogType type, String contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(type.name(), contenu, null, actions, sujet);
    }

    public BandeauTO(DialogType type, ParcelableSpannableString contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(type.name(), null, contenu, actions, sujet);
    }

    public BandeauTO(Constante.TYPE_BANDEAU type, String contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(type.name(), contenu, null, actions, sujet);
    }

    public BandeauTO(Constante.TYPE_BANDEAU type, ParcelableSpannableString contenu, ArrayList<String> actions, SujetContenuTO sujet) {
        this(type.name(), null, contenu, actions, sujet);
    }

    /** Les clés que lit MessageFragment : le texte riche, les actions et le sujet du message. */
    private BandeauTO(String type, String message, ParcelableSpannableString spannable, ArrayList<String> actions, SujetContenuTO sujet) {
        this(MessageFragment.class, new Bundle());
        this.type = type;
        this.message = message;
        if (spannable != null) {
            arguments.putParcelable("ARGUMENT_SPANNABLE_TEXT", spannable);
        }
        arguments.putStringArrayList("ARGUMENT_LIST_ACTIONS", actions);
        arguments.putSerializable("ARGUMENT_SUJET_CONTENU_MESSAGE", sujet);
    }

    /** Aucun bandeau de l'application ne passe devant les autres en assombrissant l'écran. */
    public boolean isModal() {
        return false;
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
            ButtonPanelFragment fragment = (ButtonPanelFragment) classeFragment.getDeclaredConstructor().newInstance();
            Bundle args = new Bundle(arguments);
            args.putString(ARG_TAG, tagUnique);
            if (type != null) {
                // MessageFragment reads the type and the plain text under keys named by resources.
                Context context = DataManager.instance.context;
                args.putString(context.getString(R.string.ARGUMENT_MESSAGE_TYPE), type);
                args.putString(context.getString(R.string.ARGUMENT_MESSAGE_TEXT), message);
            }
            fragment.setArguments(args);
            instanceFragment = fragment;
            return instanceFragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Bandeau impossible à créer : " + classeFragment, e);
        }
    }
}
