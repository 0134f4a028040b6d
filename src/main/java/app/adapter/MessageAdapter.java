/*
 * Binds each message row through view binding, inflating a row only when no recycled view is
 * given. Every getView call builds a fresh holder over the row's delete panel, buttons and status
 * text and stores it in the row's tag, where swipe handling reads it back. Text fields and marks
 * are then filled from the MessageTO at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import fr.ixneria.it.activity.databinding.ItemListeMessagesLayoutBinding;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.metier.ServiceUtils;

/**
 * Rows of the received or sent messages: subject, date, start of the question, and marks for a
 * registered message and for attachments. Each row keeps its holder in its tag.
 */
public class MessageAdapter extends ArrayAdapter<MessageTO> {
    public final boolean sentBox;

    public MessageAdapter(Context context, List<MessageTO> messages, boolean sentBox) {
        super(context, 0, messages);
        this.sentBox = sentBox;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id stays with the slot and does not follow a message when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated; inflate passes false so the list view
        // attaches the row itself.
        ItemListeMessagesLayoutBinding binding = convertView == null
                ? ItemListeMessagesLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ItemListeMessagesLayoutBinding.bind(convertView);
        View row = binding.getRoot();
        MessageViewHolder holder = new MessageViewHolder();
        holder.actionPanel = binding.vueSuppression;
        holder.actionButton = binding.btnAnnuler;
        holder.confirmButton = binding.btnSupprimer;
        holder.statusText = binding.msgInterdiction;
        row.setTag(holder);
        MessageTO message = getItem(position);
        binding.titreMsg.setText(message.getObjet());
        binding.dateMsg.setText(ServiceUtils.formatDate(message.getDateCreation()));
        binding.debutMsg.setText(message.getQuestionTXT());
        // Visibility is set in both directions because a recycled row may still show the marks of
        // its previous message.
        binding.important.setVisibility(message.isRecommande() ? View.VISIBLE : View.GONE);
        // A null attachment list counts as no attachments.
        binding.trombone.setVisibility(message.getPiecesJointes() != null && !message.getPiecesJointes().isEmpty() ? View.VISIBLE : View.GONE);
        // A recycled row may have been left with its delete panel open, so the panel and the
        // status text are hidden on every bind.
        binding.vueSuppression.setVisibility(View.GONE);
        binding.msgInterdiction.setVisibility(View.GONE);
        return row;
    }
}
