/*
 * Static factories, one per web-service request, each creating a fresh request object and filling
 * it from its arguments and, where needed, from the insured person's data read at call time from
 * DataManager. Two private helpers share that lookup: identificationDemandes wraps the default
 * identification for the messagerie calls, and infosSup gathers caisse, NIR flag, beneficiaries
 * and address for the payment calls. Several builders dereference getInfoAssure() and its caisse
 * info, so a user must be loaded before they are called. Overloads build on one another, each
 * adding fields to the simpler request.
 */
package fr.ixneria.it.metier;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.nouveaune.DeclarationNouveauNeDepotRequest;
import fr.ixneria.it.entityro.demandes.nouveaune.DeclarationNouveauNeRequest;
import fr.ixneria.it.entityro.demandes.nouveaune.InitialisationNouveauNeRequest;
import fr.ixneria.it.entityro.demandes.cmuc.DemandeCMUCRequest;
import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementPDFRequest;
import fr.ixneria.it.entityro.faq.FAQRequest;
import fr.ixneria.it.entityro.mnpr.MNPRUpdateInfosStatutRequest;
import fr.ixneria.it.entityro.profil.ModifierCoordonneesRequest;
import fr.ixneria.it.entityro.request.AccepterCGURequest;
import fr.ixneria.it.entityro.request.ConsulterMessageRequest;
import fr.ixneria.it.entityro.request.ConsulterPJRequest;
import fr.ixneria.it.entityro.request.DetailPaiementRequest;
import fr.ixneria.it.entityro.request.EnregistrerTraceRequest;
import fr.ixneria.it.entityro.request.EnvoyerMessageRequest;
import fr.ixneria.it.entityro.request.EtatCivilRequest;
import fr.ixneria.it.entityro.request.FichierHTMLRequest;
import fr.ixneria.it.entityro.request.ImageCEAMRequest;
import fr.ixneria.it.entityro.request.MessagesRequest;
import fr.ixneria.it.entityro.request.ModifieInformationRequest;
import fr.ixneria.it.entityro.request.NbreMessagesNonLusRequest;
import fr.ixneria.it.entityro.request.PagePromotionRequest;
import fr.ixneria.it.entityro.request.PaiementPdfRequest;
import fr.ixneria.it.entityro.request.PaiementsRequest;
import fr.ixneria.it.entityro.request.SujetContenuTypeRequest;
import fr.ixneria.it.entityro.request.SujetsMessageRequest;
import fr.ixneria.it.entityro.request.SupprimerMessagesRequest;
import fr.ixneria.it.entityto.DemandeModificationTO;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.IdentificationMessageTO;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.InfosRecommandeTO;
import fr.ixneria.it.entityto.InfosSupTO;
import fr.ixneria.it.entityto.InfosSupVUPATO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.entityto.SecteurTO;
import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.IdentificationTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.PromotionType;

/**
 * Builds the requests of the web services called through {@link ServiceCnam}, filled from the
 * data of the connected user held by {@link DataManager}.
 */
public final class CreateObjectRequest {

    private CreateObjectRequest() {
    }

    /** The identification of the insured person, as the messagerie services take it. */
    private static IdentificationTODemandes identificationDemandes() {
        // Two wrappers: the default identification goes into an IdentificationTO, which goes into
        // an IdentificationTODemandes.
        return new IdentificationTODemandes(new IdentificationTO(ServiceUtils.createDefaultIdentification()));
    }

    /** The caisse, NIR, beneficiaries and address of the insured person. */
    private static InfosSupVUPATO infosSup() {
        // Read once so every field below comes from the same InfoAssureTO; it and its
        // getInfosCaisse() must be set before any payment request is built.
        final InfoAssureTO infoAssure = DataManager.getInfoAssure();
        final InfosSupVUPATO infosSup = new InfosSupVUPATO();
        infosSup.setCaisse(infoAssure.getInfosCaisse().getCodeCaisse());
        infosSup.setNirUnique(infoAssure.isNirUnique());
        // Beneficiaries here are the identification list, unlike the nouveau-né requests, which
        // take getBeneficiaires().
        infosSup.setBeneficiaires(infoAssure.getIdentificationBeneficiaire());
        infosSup.setAdresse(infoAssure.getAdressePostaleObjet());
        // The whole InfosCaisse object is sent alongside the caisse code set from it above, so
        // both carry the same caisse.
        infosSup.setInfosCaisse(infoAssure.getInfosCaisse());
        return infosSup;
    }

    /**
     * Base overload: only the file type is set, the other fields keep their defaults; each call
     * returns a new request.
     */
    public static FichierHTMLRequest getFichierHTMLRequest(final String pTypeFichier) {
        final FichierHTMLRequest request = new FichierHTMLRequest();
        request.setTypeFichierHtml(pTypeFichier);
        return request;
    }

    public static FichierHTMLRequest getFichierHTMLRequest(final String pTypeFichier, final String pCategorie,
                                                           final String pTypeMessage, final String pCodeMessage) {
        // Builds on the one-argument overload, then adds the message category, type and code.
        final FichierHTMLRequest request = getFichierHTMLRequest(pTypeFichier);
        request.setCategorieMessage(pCategorie);
        request.setTypeMessage(pTypeMessage);
        request.setCodeMessage(pCodeMessage);
        return request;
    }

    public static FichierHTMLRequest getFichierHTMLRequest(final String pTypeFichier, final String pCategorie,
                                                           final String pTypeMessage, final String pCodeMessage,
                                                           final SecteurTO pSecteur, final String pTarifConventionnel,
                                                           final String pTypeTexte) {
        // Builds on the four-argument overload, so all seven values end up in one request.
        final FichierHTMLRequest request = getFichierHTMLRequest(pTypeFichier, pCategorie, pTypeMessage, pCodeMessage);
        request.setSecteur(pSecteur);
        request.setTarifConventionnel(pTarifConventionnel);
        request.setTypeTexte(pTypeTexte);
        return request;
    }

    /** The CEAM image of a beneficiary; the older call's rang and unsecured identifiers have no field in this request. */
    public static ImageCEAMRequest getImageCEAMRequest(final IdentificationBeneficiaireTO pBeneficiaire, final String pIndexRang,
                                                       final String pRangAdministration, final String pIdentifiantNonSecurise,
                                                       final String pDateNaissanceNonSecurise) {
        final ImageCEAMRequest request = new ImageCEAMRequest();
        request.setIdentificationAssure(pBeneficiaire);
        return request;
    }

    public static DemandeDoubleRattachementPDFRequest getDemandeDoubleRattachementPDF(final String pLienParente,
                                                                                   final Boolean pDestinataireCourrier) {
        final DemandeDoubleRattachementPDFRequest request = new DemandeDoubleRattachementPDFRequest();
        request.setLienParenteParent1(pLienParente);
        // Boolean.TRUE.equals maps null and FALSE alike to false, so a missing choice never makes
        // parent 1 the recipient.
        request.setParent1DestinataireCourrier(Boolean.TRUE.equals(pDestinataireCourrier));
        return request;
    }

    /** The CMU-C request of the insured person and the beneficiaries, with whether a choice of organisme differs. */
    public static DemandeCMUCRequest getDemandeCMUCRequest(final BeneficiaireCMUCTO pAssure,
                                                           final List<BeneficiaireCMUCTO> pBeneficiaires,
                                                           final boolean pChangerOrganisme) {
        final DemandeCMUCRequest request = new DemandeCMUCRequest();
        // The assure and the beneficiaries travel as separate fields; pChangerOrganisme is a
        // primitive, so it is never null.
        request.setAssure(pAssure);
        request.setBeneficiaires(pBeneficiaires);
        request.setChangerOrganisme(pChangerOrganisme);
        return request;
    }

    public static PagePromotionRequest getPagePromotionRequest(final String pIdentifiantCampagne,
                                                               final Constante.TypePromotion pType) {
        final PagePromotionRequest request = new PagePromotionRequest();
        request.setIdentifiantCampagne(pIdentifiantCampagne);
        // Converts by constant name: TypePromotion.X becomes PromotionType.X, and valueOf throws
        // IllegalArgumentException if PromotionType has no constant of that name, while a null
        // type throws NullPointerException.
        request.setTypePromotion(PromotionType.valueOf(pType.name()));
        return request;
    }

    public static EnregistrerTraceRequest getEnregistrerTraceRequest(final Constante.OperationTraceEnum pOperation,
                                                                     final String pLibelle, final String pDetail) {
        final EnregistrerTraceRequest request = new EnregistrerTraceRequest();
        // Field names differ from the parameters: the label goes to typeAction and the detail to
        // codeRetour.
        request.setOperation(pOperation);
        request.setTypeAction(pLibelle);
        request.setCodeRetour(pDetail);
        return request;
    }

    public static EtatCivilRequest getEtatCivilRequest(final FragmentOrActivity pFragmentOrActivity) {
        final EtatCivilRequest request = new EtatCivilRequest();
        request.setIdentification(ServiceUtils.createDefaultIdentification());
        return request;
    }

    public static NbreMessagesNonLusRequest getNbreMessagesNonLusRequest() {
        final NbreMessagesNonLusRequest request = new NbreMessagesNonLusRequest();
        // Uses the wrapped messagerie identification, unlike the plain one of the état civil and
        // CGU requests.
        request.setIdentification(identificationDemandes());
        return request;
    }

    public static AccepterCGURequest getAccepterCGURequest() {
        final AccepterCGURequest request = new AccepterCGURequest();
        // Plain default identification, not the wrapped messagerie form.
        request.setIdentification(ServiceUtils.createDefaultIdentification());
        return request;
    }

    public static ModifieInformationRequest getModifieInformationRequest(final Context pContext,
                                                                         final DemandeModificationTO pDemandeModification,
                                                                         final Constante.ACTION_COORD_TEL pAction) {
        final ModifieInformationRequest request = new ModifieInformationRequest();
        request.setIdentification(ServiceUtils.createDefaultIdentification());
        request.setDemandeModification(pDemandeModification);
        // A null action is sent as null; otherwise the enum constant's name is sent as text.
        request.setAction(pAction == null ? null : pAction.name());
        return request;
    }

    public static MessagesRequest getMessageRequest() {
        final MessagesRequest request = new MessagesRequest();
        // Same wrapped identification as the unread-count request; the list itself needs nothing
        // else.
        request.setIdentification(identificationDemandes());
        return request;
    }

    public static ConsulterMessageRequest getConsulterMessageRequest(final MessageTO pMessage) {
        final ConsulterMessageRequest request = new ConsulterMessageRequest();
        request.setIdentification(ServiceUtils.createDefaultIdentification());
        // The template id is sent as the diffusion id; pMessage must be non-null.
        request.setIdDiffusion(pMessage.getIdTemplate());
        request.setIdentifiantMessage(pMessage.getIdentifiantMessage());
        request.setMessageRiche(pMessage.isMessageRiche());
        request.setObjet(pMessage.getObjet());
        // Motif and sous-motif are set only when the message has a motif; otherwise those fields
        // keep their defaults.
        if (pMessage.getMotif() != null) {
            request.setMotif(pMessage.getMotif().getMotif());
            request.setSousMotif(pMessage.getMotif().getSousMotif());
        }
        return request;
    }

    public static ConsulterPJRequest getConsulterPJRequest(final MessageTO pMessage, final FichierAttacheTO pFichier,
                                                           final InfosRecommandeTO pInfosRecommande) {
        final ConsulterPJRequest request = new ConsulterPJRequest();
        request.setIdentification(identificationDemandes());
        request.setInfosRecommande(pInfosRecommande);
        // Mixes identifiers from both arguments: the event number, motif and status come from the
        // message, the name and id from the attached file.
        request.setMessageID(pMessage.getNumEvenement());
        // Here the whole motif object is sent, not its motif and sous-motif strings as in
        // getConsulterMessageRequest.
        request.setMotif(pMessage.getMotif());
        request.setStatutMessage(pMessage.getStatut());
        request.setNom(pFichier.getNom());
        request.setPieceJointeID(pFichier.getIdentifiant());
        return request;
    }

    public static SupprimerMessagesRequest getSupprimerMessagesRequest(final String pReference) {
        final SupprimerMessagesRequest request = new SupprimerMessagesRequest();
        // The single reference is put in a mutable ArrayList; Collections.singletonList alone
        // would be fixed-size.
        request.setMessagesASupprimer(new ArrayList<>(Collections.singletonList(pReference)));
        return request;
    }

    public static SujetsMessageRequest getSujetsMessageRequest() {
        // Only the caisse code of the loaded assure is passed, through the constructor.
        return new SujetsMessageRequest(DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse());
    }

    public static EnvoyerMessageRequest getEnvoyerMessageRequest() {
        // Reads the identity and address from the assure and the message to send from the session,
        // so both must be set before this is built.
        final InfoAssureTO assure = DataManager.getInfoAssure();
        final EnvoyerMessageRequest request = new EnvoyerMessageRequest();
        request.setAdresse(assure.getAdressePostaleObjet());
        request.setCaisse(assure.getInfosCaisse().getCodeCaisse());
        // The identity is built from name fields only: usage name, birth name, first name and
        // civility, in that argument order.
        request.setIdentification(new IdentificationMessageTO(assure.getNomUsage(), assure.getNomPatronymique(),
                assure.getPrenom(), assure.getCivilite()));
        request.setMessageAEnvoyer(DataManager.getSession().getMessageAEnvoyer());
        return request;
    }

    public static PaiementPdfRequest getPaiementPdfRequest(final String pIdPaiement, final String pNaturePrestation) {
        final PaiementPdfRequest request = new PaiementPdfRequest();
        request.setIdPaiement(pIdPaiement);
        request.setNaturePrestation(pNaturePrestation);
        // infosSup() is rebuilt on each call from the current assure.
        request.setInfosSup(infosSup());
        return request;
    }

    /** The payments of the last six months, up to 50 (dates as yyyyMMdd). */
    public static PaiementsRequest getPaiementsRequest() {
        final PaiementsRequest request = new PaiementsRequest();
        // The cap of 50 is fixed here, not taken from the caller.
        request.setNbPaiements(50);
        request.setInfosSup(infosSup());
        // One Calendar serves both bounds: the end is formatted first, then moved back six months
        // for the start; a day that does not exist in the target month is clamped to its last day,
        // so the 31st becomes the 30th when the month six back has 30 days.
        final Calendar cal = Calendar.getInstance();
        // The yyyyMMdd pattern gives the eight-digit form that ParseJson.convertDateToNormal
        // expects.
        request.setDateFin(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.FRANCE).format(cal.getTime()));
        cal.add(Calendar.MONTH, -6);
        request.setDateDebut(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.FRANCE).format(cal.getTime()));
        return request;
    }

    public static DetailPaiementRequest getDetailPaiementRequest(final boolean pEstConsultationRbTiers,
                                                                 final boolean pRBAvecDetail) {
        final DetailPaiementRequest request = new DetailPaiementRequest();
        request.setInfosSup(infosSup());
        // pRBAvecDetail decides whether decomptes are requested; the identifiers to fetch are
        // added by the caller, as getDetailPaiementUniqueRequest does.
        request.setWithDecomptes(pRBAvecDetail);
        return request;
    }

    public static DetailPaiementRequest getDetailPaiementUniqueRequest(final boolean pRBAvecDetail,
                                                                       final String pIdentifiantPaiement) {
        // Starts from the general request with false, then restricts it to one payment through a
        // one-element list.
        final DetailPaiementRequest request = getDetailPaiementRequest(false, pRBAvecDetail);
        final List<String> ids = new ArrayList<>();
        ids.add(pIdentifiantPaiement);
        request.setIdPaiements(ids);
        return request;
    }

    public static ModifierCoordonneesRequest getModifierCoordonneesRequest(final Context pContext,
                                                                           final ModifierCoordonneesTO pModifierCoordonnees) {
        final ModifierCoordonneesRequest request = new ModifierCoordonneesRequest();
        // Same identification as getModifieInformationRequest, with the coordinates object as the
        // demande.
        request.setIdentification(ServiceUtils.createDefaultIdentification());
        request.setDemandeModification(pModifierCoordonnees);
        return request;
    }

    /** The content of a message of the messagerie, for the regime of the insured person. */
    public static SujetContenuTypeRequest getContenuMessageRequest(final String pNumeroNotification) {
        // Only the regime is filled in the InfosSupTO; the notification number goes through the
        // constructor.
        final SujetContenuTypeRequest request = new SujetContenuTypeRequest(pNumeroNotification);
        final InfosSupTO infosSup = new InfosSupTO();
        // The regime comes from the caisse info of the loaded assure, so getInfoAssure() and its
        // caisse must be set.
        infosSup.setRegime(DataManager.getInfoAssure().getInfosCaisse().getRegimeAttache());
        request.setInfosSup(infosSup);
        return request;
    }

    public static MNPRUpdateInfosStatutRequest getMNPRUpdateInfosStatutRequest(final String pCategorie, final String pStatut,
                                                                               final String pNumeroOrdre, final String pDateDepot) {
        // Stores the four strings as given; dates and codes are not checked here.
        final MNPRUpdateInfosStatutRequest request = new MNPRUpdateInfosStatutRequest();
        request.setCategorie(pCategorie);
        request.setStatut(pStatut);
        request.setNumeroOrdre(pNumeroOrdre);
        request.setDateDepot(pDateDepot);
        return request;
    }

    public static FAQRequest getFAQbyObjet(final String pObjet) {
        final FAQRequest request = new FAQRequest();
        request.setObjet(pObjet);
        return request;
    }

    /** The beneficiaries and the postal address of the insured person. */
    public static InitialisationNouveauNeRequest getDemandeInitialisationNouveauNeRequest() {
        final InfoAssureTO assure = DataManager.getInfoAssure();
        final InitialisationNouveauNeRequest request = new InitialisationNouveauNeRequest();
        // Both values come from the loaded assure; nothing from the caller is needed.
        request.setBenefRattaches(assure.getBeneficiaires());
        request.setInfoAdressePostale(assure.getAdressePostaleObjet());
        return request;
    }

    /**
     * The declaration of a newborn with the beneficiaries, the postal address and the caisse of
     * the insured person; the mother is the declarant when the demandeur is MERE.
     */
    public static DeclarationNouveauNeRequest getDemandeDeclarationNouveauNeRequest(final String pEmail,
                                                                                   final InfosEnfantsTO pInfosEnfant,
                                                                                   final Constante.DEMANDEUR pDemandeur) {
        // Reads the loaded assure once for beneficiaries, postal address and the whole caisse
        // object.
        final InfoAssureTO assure = DataManager.getInfoAssure();
        final DeclarationNouveauNeRequest request = new DeclarationNouveauNeRequest();
        request.setBenefRattaches(assure.getBeneficiaires());
        request.setAdressePostale(assure.getAdressePostaleObjet());
        request.setCaisse(assure.getInfosCaisse());
        request.setEnfant(pInfosEnfant);
        // MERE.equals(pDemandeur) is false for null or any other demandeur, so only MERE makes the
        // mother the declarant.
        request.setMereDeclarant(Constante.DEMANDEUR.MERE.equals(pDemandeur));
        return request;
    }

    /**
     * The deposit of the newborn's file: the child (surname, first name, birth date), the
     * documents, and which parent receives the mail (parent 1 when no certificate index is given).
     */
    public static DeclarationNouveauNeDepotRequest getDemandeDeclarationNouveauNeDepotRequest(final IdentificationBeneficiaireTO pBeneficiaire,
                                                                                             final InfosEnfantsTO pInfosEnfants,
                                                                                             final List<DocumentTO> pDocuments,
                                                                                             final Integer pCertificat) {
        // Unlike the declaration request, no beneficiary list is sent; the address and caisse
        // still come from the loaded assure.
        final InfoAssureTO assure = DataManager.getInfoAssure();
        final DeclarationNouveauNeDepotRequest request = new DeclarationNouveauNeDepotRequest();
        request.setAdressePostale(assure.getAdressePostaleObjet());
        request.setCaisse(assure.getInfosCaisse());
        // The beneficiary is assigned to the public field as the second parent.
        request.secondParent = pBeneficiaire;
        // The child is rebuilt as an InfosBeneficiaireTO with only name, first name and birth date
        // copied from the InfosEnfantsTO.
        final InfosBeneficiaireTO enfant = new InfosBeneficiaireTO();
        enfant.setNomPatronymique(pInfosEnfants.getNom());
        enfant.setPrenom(pInfosEnfants.getPrenom());
        enfant.setDateNaissance(pInfosEnfants.getDateNaissance());
        // Wrapped in an ArrayList so the list is mutable, holding just this child.
        request.enfants = new ArrayList<>(Collections.singletonList(enfant));
        request.setDocuments(pDocuments);
        // pCertificat picks the mail recipient: null or 0 gives parent 1, 1 gives parent 2, and
        // any other value gives neither; for example 2 sets both flags false.
        request.setParent1DestinataireCourrier(pCertificat == null || pCertificat == 0);
        request.setParent2DestinataireCourrier(pCertificat != null && pCertificat == 1);
        return request;
    }
}
