/*
 * Adapts the handling of a downloaded PDF attachment to two owners: variant 0 is set by the
 * MessageController constructor and variant 1 by the PaiementDetailFragment constructor. Each
 * variant-specific method switches on variant and casts owner to match. A FichierPDFEO reply
 * counts as a success when its return code is "00". The screen is chosen from whether the
 * attachment has content, and the subtitle and description are built from the message date or from
 * the payment date and nature. For a message, showing the attachment also updates its read status
 * and the unread count.
 */
package messagerie.ui;

import android.text.TextUtils;

import app.ui.message.PdfAttachmentResponseHandler;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.FichierPDFEO;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.fragment.paiements.PaiementDetailFragment;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.Screen;

/**
 * Callback invoqué suite à la récupération du fichier pdf
 */
public final class PdfFileCallback extends PdfAttachmentResponseHandler {

	/**
	 * Holds either a MessageController or a PaiementDetailFragment; every variant branch casts it,
	 * so variant and owner must stay paired.
	 */
	public final Object owner;
    /**
     * 0 for a message owner, 1 for a payment owner; it is fixed by whichever constructor is used.
     */
    public final int variant;

    /**
	 * Constructeur
	 */
	public PdfFileCallback(final MessageController fragment) {

	    // Both constructors declare BaseRequest as the request type and FichierPDFEO as the
	    // response type, and every cast in this class relies on that.
	    super(BaseRequest.class, FichierPDFEO.class);

        this.variant = 0;
        owner = fragment;
	}


	@Override
    public void onResponse(final ReponseWSResponse abstractResponseEO, final boolean metierOk, final boolean wsOk) {

        // Neither variant acts on the reply in this hook.
        switch (variant) {

            case 0:
                FichierPDFEO pdfEO = (FichierPDFEO) abstractResponseEO;

                break;

            default:
                break;

        }

	}


	@Override
    public Screen getRedirectScreen(final ReponseWSResponse abstractResponseEO) {

        switch (variant) {

            case 0:
                // Variant 0 may turn the PDF screen into ECR_PDF_LRE. Other variants go through
                // resolveResponseType, which casts the reply and returns to resolveType, where the
                // default branch uses detectFormat alone.
                return resolveType((FichierPDFEO) abstractResponseEO);

            default:
                return resolveResponseType(abstractResponseEO);

        }

	}


	@Override
    public final String getMetierMessage(final ReponseWSResponse abstractResponseEO) {

        // Returns the empty string whatever the reply is; getWsMessage does the same.
        FichierPDFEO pdfEO = (FichierPDFEO) abstractResponseEO;

        return "";

	}


	@Override
    public final String getWsMessage(final ReponseWSResponse abstractResponseEO) {

        FichierPDFEO pdfEO = (FichierPDFEO) abstractResponseEO;

        return "";

	}


	@Override
    public final String getDefaultErrorMessage() {

        // Message owners get their error text through AttachmentUtils, and payment owners through
        // the fragment's own getString.
        switch (variant) {

            case 0:
                return AttachmentUtils.getStringResource(2131954213);

            default:
                return ((PaiementDetailFragment) owner).getString(2131953862);
        }
	}


	@Override
    public final boolean isMetierOk(final ReponseWSResponse abstractResponseEO) {

        // Success needs a parsed reply whose return code is "00". A null reply, a null code or any
        // other code gives false, and isWsOk applies the same test.
        FichierPDFEO pdfEO = (FichierPDFEO) abstractResponseEO;
        CodeLibelleTO codeRetour;
        boolean result = false;

        if (pdfEO != null && pdfEO.getCodeRetour() != null) {
            codeRetour = pdfEO.getCodeRetour();

            if (codeRetour != null && "00".equals(codeRetour.getCode())) {
                result = true;
            }

        }

        return result;

	}


	@Override
    public final boolean isWsOk(final ReponseWSResponse abstractResponseEO) {

        FichierPDFEO pdfEO = (FichierPDFEO) abstractResponseEO;
        CodeLibelleTO codeRetour;
        boolean result = false;

        if (pdfEO != null && pdfEO.getCodeRetour() != null) {
            codeRetour = pdfEO.getCodeRetour();

            if (codeRetour != null && "00".equals(codeRetour.getCode())) {
                result = true;
            }

        }

        return result;

	}


	@Override
    public void onAttachmentShown(final ReponseWSResponse abstractResponseEO) {

        switch (variant) {

            case 0:
                FichierPDFEO pdfEO = (FichierPDFEO) abstractResponseEO;

                MessageController controller = (MessageController) owner;

                // Only a message still marked "NLU" changes. A message for which isRecommande is
                // true has its local unread count lowered by one, for example from 5 to 4. Any
                // other message goes through controller.consultMessage instead.
                if (controller.selectedMessage.getStatut().equals("NLU")) {
                    if (controller.selectedMessage.isRecommande()) {

                        // On passe le statut à LU_PJ car on a telecharge la piece jointe
                        controller.selectedMessage.setStatut("LU_PJ");

                        Integer nbMessagesNonLus = DataManager.getNbMessagesNonLus().intValue() - 1;
                        DataManager.getSession().setNbreMessageNonLus(nbMessagesNonLus);

                    } else {

                        controller.consultMessage();

                    }

                }

                break;

            default:
                break;

        }

	}


	@Override
    public final String getFileName(final ReponseWSResponse abstractResponseEO) {

        FichierPDFEO pdfEO;

        switch (variant) {

            case 0:
                pdfEO = (FichierPDFEO) abstractResponseEO;

                // Both variants return the display name of the attached file carried by the reply.
                return pdfEO.getFichierAttache().getNomAffichage();

            default:
                pdfEO = (FichierPDFEO) abstractResponseEO;

                return pdfEO.getFichierAttache().getNomAffichage();

        }

	}


	@Override
    public final String getSubtitle() {

        switch (variant) {

            case 0:
                // For a message, the selected message's creation date is formatted into a resource
                // string; getDescription returns the same text for variant 0.
                return DataManager.instance.context.getResources().getString(2131953587,
                        ServiceUtils.formatDate(((MessageController) owner).selectedMessage.getDateCreation()));

            default:
                PaiementDetailFragment paiementFragment = (PaiementDetailFragment) owner;
                String datePaiement = PaiementDetailFragment.formatDatePaiement(paiementFragment,
                        paiementFragment.detailPaiement.getDatePaiement());
                // For a payment, the resource depends on the nature of the benefit. Five natures
                // are recognised; any other value, including null, gives an empty subtitle.
                // getDescription follows the same mapping with different resources.
                return "PENSION_INVALIDITE".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954103, datePaiement)
                        : "RENTE".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954107, datePaiement)
                        : "PAIEMENT_A_UN_TIERS".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954105, datePaiement)
                        : "REMBOURSEMENT_SOINS".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954106, datePaiement)
                        : "INDEMNITE_JOURNALIERE".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954102, datePaiement) : "";

        }

	}


	@Override
    public final String getDescription() {

        switch (variant) {

            case 0:
                return DataManager.instance.context.getResources().getString(2131953587,
                        ServiceUtils.formatDate(((MessageController) owner).selectedMessage.getDateCreation()));

            default:
                PaiementDetailFragment paiementFragment = (PaiementDetailFragment) owner;
                String datePaiement = PaiementDetailFragment.formatDatePaiement(paiementFragment,
                        paiementFragment.detailPaiement.getDatePaiement());
                return "PENSION_INVALIDITE".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954433, datePaiement)
                        : "RENTE".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954436, datePaiement)
                        : "PAIEMENT_A_UN_TIERS".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954434, datePaiement)
                        : "REMBOURSEMENT_SOINS".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954435, datePaiement)
                        : "INDEMNITE_JOURNALIERE".equals(paiementFragment.detailPaiement.getNaturePrestation()) ? paiementFragment.getString(2131954432, datePaiement) : "";

        }

	}


	@Override
    public final void onAttachmentMissing(final ReponseWSResponse abstractResponseEO) {

        FichierPDFEO pdfEO;
        CodeLibelleTO codeRetour;

        // Both variants act the same way: a connection error is shown only when the reply parsed
        // with code "00", and any other code shows nothing here.
        switch (variant) {

            case 0:
                pdfEO = (FichierPDFEO) abstractResponseEO;

                if (pdfEO != null && pdfEO.getCodeRetour() != null) {

                    codeRetour = pdfEO.getCodeRetour();
                    if (codeRetour != null && "00".equals(codeRetour.getCode())) {
                        showConnectionError(0, null);
                    }

                }

                break;

            default:
                pdfEO = (FichierPDFEO) abstractResponseEO;

                if (pdfEO != null && pdfEO.getCodeRetour() != null) {

                    codeRetour = pdfEO.getCodeRetour();
                    if (codeRetour != null && "00".equals(codeRetour.getCode())) {
                        showConnectionError(0, null);
                    }

                }

        }

	}

    /**
     * Combines detectFormat with the registered flag for a message owner. A PDF with content on a
     * message where isRecommande is true gives ECR_PDF_LRE, one on any other message gives
     * ECR_PDF, and an empty one gives ECR_COURANT.
     */
    public Screen resolveType(final FichierPDFEO pdfEO) {

        switch (variant) {

            case 0:
                Screen screen = detectFormat(pdfEO);

                return screen == Screen.ECR_PDF && ((MessageController) owner).selectedMessage.isRecommande() ?
                        Screen.ECR_PDF_LRE :
                        screen;

            default:
                return detectFormat(pdfEO);

        }

    }

    public final Screen detectFormat(final FichierPDFEO pdfEO) {

        // Gives ECR_COURANT when the reply, its attachment or the attachment content is missing;
        // TextUtils.isEmpty treats both null and the empty string as missing.
        return ((pdfEO == null) || pdfEO.getFichierAttache() == null || TextUtils.isEmpty(pdfEO.getFichierAttache().getContenu())) ?
                Screen.ECR_COURANT :
                Screen.ECR_PDF;

    }

    public final Screen resolveResponseType(final ReponseWSResponse response) {

        // Bridges the generic response type to resolveType by casting it to FichierPDFEO.
        return resolveType((FichierPDFEO) response);

    }

    public PdfFileCallback(final PaiementDetailFragment fragment) {

        super(BaseRequest.class, FichierPDFEO.class);

        // Variant 1 makes every default branch apply, so owner is always cast to
        // PaiementDetailFragment there.
        variant = 1;

        owner = fragment;

    }

}
