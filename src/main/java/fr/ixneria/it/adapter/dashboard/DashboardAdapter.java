/*
 * Holds every card's data and click listeners from construction on. Each card has its own holder
 * class, which binds the card's layout, and its own remplirViewHolder overload, chosen by the
 * holder's type at compile time. The fill methods only set visibilities, text, images and
 * listeners on views that are already bound, so they can run again on the same holder, each call
 * replacing the listener set before.
 */
package fr.ixneria.it.adapter.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import fr.ixneria.it.activity.databinding.DashboardAnnuairesanteCardBinding;
import fr.ixneria.it.activity.databinding.DashboardDemarchesCardBinding;
import fr.ixneria.it.activity.databinding.DashboardDocumentsCardBinding;
import fr.ixneria.it.activity.databinding.DashboardNotificationsCardBinding;
import fr.ixneria.it.activity.databinding.DashboardPaiementsCardBinding;
import fr.ixneria.it.activity.databinding.DashboardProfilCardBinding;
import fr.ixneria.it.activity.databinding.DashboardPromotionCardBinding;
import fr.ixneria.it.activity.databinding.DashboardRdvCardBinding;
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO;
import fr.ixneria.it.entitypo.DashboardCardDocumentPO;
import fr.ixneria.it.entitypo.DashboardCardEncartPromotionPO;
import fr.ixneria.it.entitypo.DashboardCardEvvovexPO;
import fr.ixneria.it.entitypo.DashboardCardPaiementPO;
import fr.ixneria.it.entitypo.DashboardCardProfilPO;

/**
 * Fills the cards of the home dashboard from their data: payments (or the unavailable service
 * message), procedures, documents, profile, promotion banner, health directory and appointments.
 * A tap on a card runs its action.
 */
public class DashboardAdapter {
    private final Activity activity;
    private final DashboardCardPaiementPO paiements;
    private final DashboardCardEvvovexPO demarches;
    private final DashboardCardDocumentPO documents;
    private final DashboardCardProfilPO profil;
    private final View.OnClickListener annuaireSanteListener;
    private final View.OnClickListener rdvListener;
    private final DashboardCardEncartPromotionPO promotion;
    private final MNPRNotificationRendezVousTO notificationRendezVous;

    /**
     * Stores the references as given. The fill methods read them later, so a card shows its data
     * as it stands when it is filled.
     */
    public DashboardAdapter(Activity activity, DashboardCardPaiementPO paiements, DashboardCardEvvovexPO demarches,
            DashboardCardDocumentPO documents, DashboardCardProfilPO profil, View.OnClickListener annuaireSanteListener,
            View.OnClickListener rdvListener, DashboardCardEncartPromotionPO promotion,
            MNPRNotificationRendezVousTO notificationRendezVous) {
        this.activity = activity;
        this.paiements = paiements;
        this.demarches = demarches;
        this.documents = documents;
        this.profil = profil;
        this.annuaireSanteListener = annuaireSanteListener;
        this.rdvListener = rdvListener;
        this.promotion = promotion;
        this.notificationRendezVous = notificationRendezVous;
    }

    /**
     * Static, so a holder can be made without an adapter instance; each holder's bind looks up its
     * own layout's views inside the given card.
     */
    public static class ViewHolderPaiementsCard {
        public final DashboardPaiementsCardBinding binding;

        public ViewHolderPaiementsCard(CardView card) {
            binding = DashboardPaiementsCardBinding.bind(card);
        }
    }

    public static class ViewHolderDemarchesCard {
        public final DashboardDemarchesCardBinding binding;

        public ViewHolderDemarchesCard(CardView card) {
            binding = DashboardDemarchesCardBinding.bind(card);
        }
    }

    public static class ViewHolderDocumentsCard {
        public final DashboardDocumentsCardBinding binding;

        public ViewHolderDocumentsCard(CardView card) {
            binding = DashboardDocumentsCardBinding.bind(card);
        }
    }

    public static class ViewHolderNotificationCard {
        public final DashboardNotificationsCardBinding binding;

        public ViewHolderNotificationCard(CardView card) {
            binding = DashboardNotificationsCardBinding.bind(card);
        }
    }

    public static class ViewHolderProfilCard {
        public final DashboardProfilCardBinding binding;

        public ViewHolderProfilCard(CardView card) {
            binding = DashboardProfilCardBinding.bind(card);
        }
    }

    public static class ViewHolderPromotionCard {
        public final DashboardPromotionCardBinding binding;

        public ViewHolderPromotionCard(CardView card) {
            binding = DashboardPromotionCardBinding.bind(card);
        }
    }

    public static class ViewHolderAnnuaireSanteCard {
        public final DashboardAnnuairesanteCardBinding binding;

        public ViewHolderAnnuaireSanteCard(CardView card) {
            binding = DashboardAnnuairesanteCardBinding.bind(card);
        }
    }

    public static class ViewHolderRDVCard {
        public final DashboardRdvCardBinding binding;

        public ViewHolderRDVCard(CardView card) {
            binding = DashboardRdvCardBinding.bind(card);
        }
    }

    /** The payments card: the unavailable message, or the alert message and the list, with its action. */
    public void remplirViewHolder(ViewHolderPaiementsCard holder) {
        DashboardPaiementsCardBinding b = holder.binding;
        // Service down: only the unavailable message shows. Service up: the list shows only if
        // there are payments, so an accessible service with no payments shows neither message nor
        // list.
        boolean accessible = paiements.isServiceAccessible();
        b.serviceIndispoTextView.setVisibility(accessible ? View.GONE : View.VISIBLE);
        b.cardRecyclerView.setVisibility(accessible && paiements.isPaiementsPresent() ? View.VISIBLE : View.GONE);
        // The spinner is hidden in every case once the card is filled.
        b.progressPaiements.setVisibility(View.GONE);
        String message = paiements.getMessage();
        // isEmpty treats null like an empty string, so a missing message hides the alert; the text
        // is set either way.
        b.messageAlerte.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        b.messageAlerte.setText(message);
        // The payment action is attached even when the service is unavailable.
        b.cardPaiements.setOnClickListener(paiements.getAction());
    }

    public void remplirViewHolder(ViewHolderDemarchesCard holder) {
        // Only hides the alert; nothing else on this card is touched here.
        holder.binding.messageAlerte.setVisibility(View.GONE);
    }

    public void remplirViewHolder(ViewHolderDocumentsCard holder) {
        // As with the procedures card, the alert is always hidden.
        holder.binding.messageAlerte.setVisibility(View.GONE);
    }

    public void remplirViewHolder(ViewHolderProfilCard holder) {
        holder.binding.cardProfil.setOnClickListener(profil.getAction());
    }

    /** The promotion banner shows its image once it has arrived; a tap opens its link. */
    public void remplirViewHolder(ViewHolderPromotionCard holder) {
        byte[] image = promotion.getImage();
        // With no image yet, the spinner shows and any earlier bitmap is left in place. With an
        // image, the spinner hides and the bytes are decoded in full on the calling thread.
        holder.binding.progressPromotion.setVisibility(image == null ? View.VISIBLE : View.GONE);
        if (image != null) {
            holder.binding.imagePromotion.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
        String redirection = promotion.getRedirection();
        // A null or empty link sets a null listener, clearing any set before. Otherwise a tap
        // opens the parsed link through an ACTION_VIEW intent.
        holder.binding.cardPromotion.setOnClickListener(TextUtils.isEmpty(redirection) ? null
                : view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirection))));
    }

    public void remplirViewHolder(ViewHolderAnnuaireSanteCard holder) {
        // The listener comes from the constructor as it is; the adapter adds no action of its own.
        holder.binding.cardAnnuairesante.setOnClickListener(annuaireSanteListener);
    }

    public void remplirViewHolder(ViewHolderRDVCard holder) {
        // Same as the health directory card: the constructor's listener, unchanged.
        holder.binding.cardRdv.setOnClickListener(rdvListener);
    }
}
