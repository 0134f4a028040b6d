package fr.ixneria.it.adapter.messagerie;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * List adapter for sent or received messages. mIsMsgRecus chooses which text is shown as the
 * preview and whether unread titles are bolded.
 */
public class MessageTOAdapter extends ArrayAdapter<MessageTO> {
    // --Properties-------------------------------
    // on maintient dans une HashMap la correspondance entre chaque id de message et son indice dans l'adapter
    private final HashMap<String, Integer> mMapMessagesId = new HashMap<>();
    private final LayoutInflater mInflater;
    private final boolean mIsMsgRecus;

    public MessageTOAdapter(Context context, int textViewResourceId, List<MessageTO> messageTO, boolean isMsgRecus) {
        super(context, textViewResourceId, messageTO);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIsMsgRecus = isMsgRecus;
        // initialisation de la HashMap pour conserver la correspondance entre chaque id de message et son indice dans l'adapter
        for (int i = 0; i < messageTO.size(); i++) {
            // If two messages share an id, the later index replaces the earlier one, so both rows
            // report the same item id.
            mMapMessagesId.put(messageTO.get(i).getIdentifiantMessage(), i);
        }
    }

    @Override
    public boolean hasStableIds() {
        // The ids returned by getItemId come from mMapMessagesId, which is built once here. If
        // items are added or reordered later, the map is not rebuilt.
        return true;
    }

    @Override
    public long getItemId(int position) {
        // retourne l'id du message situé au rang "position" de la liste
        Integer index = mMapMessagesId.get(getItem(position).getIdentifiantMessage());
        // Unknown ids map to -1. For example, with ids ["a","b"], position 1 returns 1, and a
        // message added after construction returns -1.
        return index != null ? index : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageTO messageTO = getItem(position);
        ViewHolderMsg holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_liste_messages_layout, parent, false);
            holder = new ViewHolderMsg();
            holder.setMVueGeneral(convertView.findViewById(R.id.vue_general));
            holder.setMVueMessage(convertView.findViewById(R.id.vue_message));
            holder.setMDateMsg(convertView.findViewById(R.id.date_msg));
            holder.setMTitreMsg(convertView.findViewById(R.id.titre_msg));
            holder.setMDebutMsg(convertView.findViewById(R.id.debut_msg));
            holder.setMTrombone(convertView.findViewById(R.id.trombone));
            holder.setMImportant(convertView.findViewById(R.id.important));
            holder.setMVueSuppression(convertView.findViewById(R.id.vue_suppression));
            holder.setMBtnAnnuler(holder.getMVueSuppression().findViewById(R.id.btn_annuler));
            holder.setMBtnSupprimer(holder.getMVueSuppression().findViewById(R.id.btn_supprimer));
            holder.setMMsgInterdiction(convertView.findViewById(R.id.msg_interdiction));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderMsg) convertView.getTag();
            // A recycled row may still carry an earlier translation or fade, for example from a
            // swipe. It is reset instantly, with no duration and no listener, so the row appears
            // in place.
            convertView.animate().translationX(0F).alpha(1).setDuration(0).setListener(null);
        }
        if (messageTO != null) {
            holder.getMDateMsg().setText(UtilsMetier.formatteDate(messageTO.getDateCreation()));
            holder.getMTitreMsg().setText(messageTO.getObjet());
        }
        // Si c'est une messagerie en envoi, le texte correspond au message d'envoi, sinon il correspond au message de la reponse
        if (mIsMsgRecus) {
            if (messageTO != null) {
                holder.getMDebutMsg().setText(formatteMessage(messageTO.getReponseTXT()));
                // Le debut du texte est invisible si c'est un msg important
                holder.getMDebutMsg().setVisibility((messageTO.isRecommande()) ? View.INVISIBLE : View.VISIBLE);
            }
            // Si le message a un statut NLU correspondant a un non lu, on met le titre du msg en gras
            if (messageTO != null) {
                // Titles are set to bold or normal on every bind so that a recycled row does not
                // keep the style from a previous message.
                if ("NLU".equals(messageTO.getStatut())) {
                    holder.getMTitreMsg().setTypeface(null, Typeface.BOLD);
                } else {
                    holder.getMTitreMsg().setTypeface(null, Typeface.NORMAL);
                }
            }
        } else {
            if (messageTO != null) {
                holder.getMDebutMsg().setText(formatteMessage(messageTO.getQuestionTXT()));
            }
        }
        // Affichage de l'image trombone s'il existe des PJ rattachees a un message non important
        if (messageTO != null) {
            // getPiecesJointes() is dereferenced without a null check, so it must return a list,
            // which may be empty.
            if (messageTO.getPiecesJointes().size() != 0 && !messageTO.isRecommande()) {
                holder.getMTrombone().setVisibility(View.VISIBLE);
            } else {
                holder.getMTrombone().setVisibility(View.INVISIBLE);
            }
        }
        // Affichage de la partie important si le message est un msg important
        if (messageTO != null) {
            holder.getMImportant().setVisibility((messageTO.isRecommande()) ? View.VISIBLE : View.GONE);
        }
        // A delete panel left open on a recycled row is always hidden when the row is rebound.
        if (holder.getMVueSuppression().getVisibility() == View.VISIBLE) {
            holder.getMVueSuppression().setVisibility(View.GONE);
        }
        // Gestion de la marge et du fond des cellules
        int marge = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        // Only the first row gets the rounded top and bottom background. In the received list it
        // also gets a top margin; every other row has its margins reset because recycled views may
        // carry the first row's margin. The casts require the vue_general view to sit inside a
        // RelativeLayout.
        if (position == 0) {
            if (mIsMsgRecus) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getMVueGeneral().getLayoutParams();
                params.setMargins(0, marge, 0, 0);
                holder.getMVueGeneral().setLayoutParams(params);
            }
            holder.getMVueGeneral().setBackgroundResource(R.drawable.fond_cellule_profil_debut_fin);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getMVueGeneral().getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.getMVueGeneral().setLayoutParams(params);
            holder.getMVueGeneral().setBackgroundResource(R.drawable.fond_cellule_white_full_separator);
        }
        return convertView;
    }

    /**
     * Flattens the message into a single line for the preview. It returns "" for null or empty
     * input.
     */
    private String formatteMessage(String msg) {
        String resultat = "";
        if (Utils.isStringNotNullOrEmpty(msg)) {
            resultat = msg.replace('\r', ' ');
            resultat = resultat.replace('\n', ' ');
            // Suppression si besoin des doubles espaces
            while (resultat.contains("  ")) {
                resultat = resultat.replaceAll("  ", " ");
            }
        }
        return resultat;
    }

    /**
     * View holder cached in the convertView tag. It stores every subview so that getView avoids
     * repeated findViewById calls.
     */
    public static class ViewHolderMsg {
        private LinearLayout mVueGeneral;
        private RelativeLayout mVueMessage;
        private TextView mDateMsg, mTitreMsg, mDebutMsg, mMsgInterdiction, mBtnAnnuler, mBtnSupprimer;
        private ImageView mTrombone, mImportant;
        private RelativeLayout mVueSuppression;

        public void setMVueGeneral(LinearLayout vueGeneral) {
            mVueGeneral = vueGeneral;
        }

        public void setMVueMessage(RelativeLayout vueMessage) {
            mVueMessage = vueMessage;
        }

        public void setMDateMsg(TextView dateMsg) {
            mDateMsg = dateMsg;
        }

        public void setMTitreMsg(TextView titreMsg) {
            mTitreMsg = titreMsg;
        }

        public void setMDebutMsg(TextView debutMsg) {
            mDebutMsg = debutMsg;
        }

        public void setMTrombone(ImageView trombone) {
            mTrombone = trombone;
        }

        public void setMImportant(ImageView important) {
            mImportant = important;
        }

        public void setMVueSuppression(RelativeLayout vueSuppression) {
            mVueSuppression = vueSuppression;
        }

        public RelativeLayout getMVueSuppression() {
            return mVueSuppression;
        }

        public void setMBtnAnnuler(TextView btnAnnuler) {
            mBtnAnnuler = btnAnnuler;
        }

        public void setMBtnSupprimer(TextView btnSupprimer) {
            mBtnSupprimer = btnSupprimer;
        }

        public void setMMsgInterdiction(TextView msgInterdiction) {
            mMsgInterdiction = msgInterdiction;
        }

        public TextView getMDateMsg() {
            return mDateMsg;
        }

        public TextView getMTitreMsg() {
            return mTitreMsg;
        }

        public TextView getMDebutMsg() {
            return mDebutMsg;
        }

        public ImageView getMTrombone() {
            return mTrombone;
        }

        public ImageView getMImportant() {
            return mImportant;
        }

        public LinearLayout getMVueGeneral() {
            return mVueGeneral;
        }

        public TextView getMMsgInterdiction() {
            return mMsgInterdiction;
        }

        public TextView getMBtnAnnuler() {
            return mBtnAnnuler;
        }

        public TextView getMBtnSupprimer() {
            return mBtnSupprimer;
        }
    }
}
