/*
 * Runs the network work behind the messaging screens from one shared instance. Public methods
 * record which list and message are concerned, show a progress indicator and start a service call.
 * One Handler per call then receives the reply, with a status in msg.what and JSON in msg.obj,
 * checks its return code, updates DataManager (message lists, unread count, subjects) and either
 * opens a fragment through the fragment switcher or shows an error dialog. Handlers read
 * mPosition, mIsMsgRecus and mMessageCourant when the reply arrives, so these fields must still
 * describe the request that was sent. Loading received messages chains into loading sent messages
 * before the list screen opens.
 */
package fr.ixneria.it.fragment.messagerie;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.CodeRetourEO;
import fr.ixneria.it.entityeo.FichierPDFEO;
import fr.ixneria.it.entityeo.MessageRecuEO;
import fr.ixneria.it.entityeo.MessagesEnvoyesEO;
import fr.ixneria.it.entityeo.SujetsMessageEO;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityro.response.SujetContenuTypeResponse;
import fr.ixneria.it.entityro.response.SupprimerMessagesResponse;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.InfosRecommandeTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.handler.HandlerFichierPDFEOCnam;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.metier.CreateObjectRequest;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.ATachesDeFond;
import fr.ixneria.it.tools.Constante;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Cette classe sert de contrôleur de taches de fond aux
 * fragment de la messagerie
 *
 */
public class TachesDeFondMessagerieFragment extends ATachesDeFond {

    /**
     * Message being acted on, looked up from the cached lists; the PDF and status-update handlers
     * read it when their reply arrives.
     */
    private MessageTO mMessageCourant;
    private FichierAttacheTO mFichierAttache;
    /**
     * Subject code and label passed to the writing screen as its origin; it falls back to code
     * "08" with label "Autres demandes" when no subject is known or the content call fails.
     */
    private CodeLibelleTO mSourceMessage;
    /**
     * Index into the received or sent list chosen by mIsMsgRecus; set by each public method that
     * targets one message and read later by the handlers.
     */
    private int mPosition;
    private boolean mIsMsgRecus;
    /**
     * Chooses what happens after a successful delete: remove the message from the cache and go
     * back one screen, or animate the row out of the list.
     */
    private boolean mSupprimerMsgFromDetail;
    private boolean mIsDeletedFromSwipe;
    /**
     * Indique si le contenu demande est celui d'une redirection
     */
    private boolean mHasIntermediate;
    private final FragmentSwitcher mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
    /**
     * Handles the reply to recupererContenuMail. Unlike the other handlers it does not branch on
     * msg.what; traiterRetourContenuMessage decides between the normal and the fallback content
     * from the parsed response alone.
     */
    private final Handler webHandlerRecupMessage = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            cacherProgressBar();
            SujetContenuTypeResponse response = ParseJson.parseJsonToObject(
                    (String) msg.obj, new SujetContenuTypeResponse());
                traiterRetourContenuMessage(response);
            super.handleMessage(msg);
        }

    };
    private final Handler webHandlerRecupSujets = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            cacherProgressBar();
            // Any what other than 200 shows the unavailable-service alert and opens nothing.
            if (msg.what != 200) {
                UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                        getString(R.string.service_messagerie_indisponible), null);
            } else {
                    SujetsMessageEO eo = ParseJson.parseJsonToObject(
                            (String) msg.obj, new SujetsMessageEO());
                    traiterRetourSujetsMsg(eo);
                }
            super.handleMessage(msg);
        }

    };
    /**
     * Unlike the other list handlers, this one hides the progress bar only on failure, because a
     * successful reply may go on to fetch the sent messages under the same indicator.
     */
    private final Handler webHandlerRecupMsgRecus = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 200) {
                UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                        getString(R.string.service_messagerie_indisponible), null);
                cacherProgressBar();
            } else {
                    MessageRecuEO eo = ParseJson.parseJsonToObject(
                            (String) msg.obj, new MessageRecuEO());
                    traiterRetourMsgRecus(eo);
                }
            super.handleMessage(msg);
        }

    };

    /**
     * Recupere l'instance de la classe
     */
    public static TachesDeFondMessagerieFragment getInstance() {
        // The holder class is loaded on first access, so the JVM creates the single instance once,
        // the first time it is requested.
        return TachesDeFondInstanceHolder.instance;
    }

    /**
     * Maj d'un message passe en parametre.
     *
     * @param isMsgRecus  vrai si le message a modifier parmi les messages recus, faux sinon.
     * @param indiceMsg Indice du message a mettre a jour.
     */
    public void majEtatMsg(boolean isMsgRecus, int indiceMsg) {
        mPosition = indiceMsg;
        mIsMsgRecus = isMsgRecus;
        // Reuses the private overload, which looks the message up again from the fields just set.
        majEtatMsg();
    }

    /**
     * Lance l'affichage du contenu du mail
     *
     * @param pSujetContenu       Param de l'appel au ws
     * @param pHasIntermediate indique si le contenu demande est celui d'une redirection
     */
    public void afficherContenuMail(SujetContenuTO pSujetContenu, boolean pHasIntermediate) {
        mHasIntermediate = pHasIntermediate;
        // A null subject does nothing except record the redirection flag.
        if (null != pSujetContenu) {
            CodeLibelleTO cl = new CodeLibelleTO();
            cl.setCode(pSujetContenu.getCode());
            cl.setLibelle(pSujetContenu.getSujet());
            mSourceMessage = cl;
            afficherContenuMail(pSujetContenu);
        }
    }

    /**
     * Recupere le contenu du sujet demande.
     *
     * @param pTypevume           type du message dont le contenu est demande
     * @param pHasIntermediate indique si le contenu demande est celui d'une redirection
     */
    public void recuperationContenuMail(Constante.TypeMessageVUME pTypevume, boolean pHasIntermediate) {
        mHasIntermediate = pHasIntermediate;
        recupererContenuMail(pTypevume);
    }

    /**
     * Recupere la liste des objets de message
     */
    public void recupListeSujetsMsg() {
        afficherProgressBar();
        ServiceCnam.sujetsMessage(webHandlerRecupSujets, getFragmentOrActivity());
    }

    /**
     * Recupere la liste des messages recus
     */
    public void listeMsgRecus() {
        // The flag stays true through the chained sent-messages call, so traiterRetourMsgEnvoyes
        // opens the list on the received tab.
        mIsMsgRecus = true;
        afficherProgressBar();
        ServiceCnam.appelService(true, CreateObjectRequest.getMessageRequest(),
                Constante.OperationIdEnum.MESSAGERIE_MESSAGES_RECUS, webHandlerRecupMsgRecus, getFragmentOrActivity());
    }

    /**
     * Recupere la liste des messages envoyes
     */
    public void listeMsgEnvoyes() {
        mIsMsgRecus = false;
        afficherProgressBar();
        // Sets the flag to false, so the list opens on the sent tab once the reply is processed.
        ServiceCnam.messagesEnvoyes(webHandlerRecupMsgEnvoyes, getFragmentOrActivity());
    }
    /**
     * Shared by listeMsgEnvoyes and the chained call from traiterRetourMsgRecus; hiding the
     * progress bar first ends the indicator that listeMsgRecus started.
     */
    private final Handler webHandlerRecupMsgEnvoyes = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            cacherProgressBar();
            if (msg.what != 200) {
                UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                        getString(R.string.service_messagerie_indisponible), null);
            } else {
                    MessagesEnvoyesEO eo = ParseJson.parseJsonToObject(
                            (String) msg.obj, new MessagesEnvoyesEO());
                    traiterRetourMsgEnvoyes(eo);
                }

            super.handleMessage(msg);
        }

    };

    /**
     * Lancement de l'affichage de la pj en fonction de l'id de la pj passe en
     * parametre
     *
     * @param isRecu      indique si le message est un message recu ou non (boolean)
     * @param indPos      indice du message dans la liste
     * @param indPieceJoin indice piece jointe
     */
    public void consulterPJ(boolean isRecu, int indPos, int indPieceJoin) {
        mPosition = indPos;
        mIsMsgRecus = isRecu;
        afficherProgressBar();

        // The lists must already be loaded; an index outside the list or the attachment list makes
        // get throw before any request is sent.
        mMessageCourant = recupMessage(isRecu, indPos);
        mFichierAttache = mMessageCourant.getPiecesJointes().get(indPieceJoin);

        // Delivery details are sent only for registered messages; for others the request gets
        // null.
        InfosRecommandeTO infosRecommandeTO = mMessageCourant.isRecommande() ? mMessageCourant.getInfosRecommande() : null;
        ServiceCnam.appelService(true, CreateObjectRequest.getConsulterPJRequest(mMessageCourant, mFichierAttache, infosRecommandeTO),
                Constante.OperationIdEnum.MESSAGERIE_CONSULTER_PJ, webHandlerConsulterPJ, getFragmentOrActivity());
    }

    private final Handler webHandlerConsulterPJ =
            new HandlerFichierPDFEOCnam<BaseRequest, FichierPDFEO>(BaseRequest.class, FichierPDFEO.class) {

                // Only the plain PDF screen is swapped for the registered-mail variant; other
                // screens chosen by the base class are kept.
                @Override
                protected Constante.Ecran getEcranRedirection(FichierPDFEO fichierPDFEO) {
                    Constante.Ecran ecranRedirection = super.getEcranRedirection(fichierPDFEO);
                    if (ecranRedirection == Constante.Ecran.ECR_PDF && mMessageCourant.isRecommande())
                        ecranRedirection = Constante.Ecran.ECR_PDF_LRE;
                    return ecranRedirection;
                }

                @Override
                protected String getNomFichierPdf(FichierPDFEO fichierPDFEO) {
                    return fichierPDFEO.getFichierAttache().getNomAffichage();
                }

                @Override
                protected String getObjetMailPdf() {
                    // The title and the mail subject use the same resource string, filled with the
                    // message's formatted creation date.
                    return getActivity().getResources().getString(R.string.messagerie_pj_titre,
                            UtilsMetier.formatteDate(mMessageCourant.getDateCreation()));
                }

                @Override
                protected String getTitreFormsheet() {
                    return getActivity().getResources().getString(R.string.messagerie_pj_titre,
                            UtilsMetier.formatteDate(mMessageCourant.getDateCreation()));
                }

                @Override
                protected void actionsSpecifiquesPdfOK(FichierPDFEO pFichierPDFEO) {
                    // Only unread messages ("NLU") change. A registered one becomes "LU_PJ"
                    // locally and the unread count drops at once, for example from 3 to 2, with no
                    // extra call. Any other message is sent through majEtatMsg, and the count
                    // drops only if the server confirms.
                    if (mMessageCourant.getStatut().equals("NLU")) {
                        if (mMessageCourant.isRecommande()) {
                            mMessageCourant.setStatut("LU_PJ");
                            DataManager.getInstance().setNbreMessageNonLus(DataManager.getInstance().getNbreMessageNonLus() - 1);
                        } else
                            majEtatMsg();
                    }
                }

                @Override
                protected String getMsgServiceIndispo() {
                    return getString(R.string.service_messagerie_indisponible);
                }

                @Override
                protected void actionsSpecifiques(FichierPDFEO pFichierPDFEO, boolean pIsMetierOk, boolean pIsTechOk) {
                }

                @Override
                protected void traiterErreurPdfAbsent(FichierPDFEO result) {
                    // When the business check fails, nothing is done here.
                    if (isMetierOK(result))
                        traiterErreurDefaut(0, null);
                }
            };

    /**
     * Maj de l'etat du message en fonction de sa position
     */
    private void majEtatMsg() {
        // Looks the message up again from mPosition and mIsMsgRecus; callers must set both first.
        mMessageCourant = recupMessage(mIsMsgRecus, mPosition);
        ServiceCnam.consulterMessage(webHandlerMAJMessage, mMessageCourant, getFragmentOrActivity());
    }

    private final Handler webHandlerMAJMessage = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            cacherProgressBar();
            // Only a 200 reply whose return code is "00" marks the message "LU" and decrements the
            // unread count; any other reply leaves both unchanged and shows nothing.
            if (msg.what == 200) {
                    CodeRetourEO codeRetourEO = ParseJson.parseJsonToObject(
                            (String) msg.obj, new CodeRetourEO());
                    if (codeRetourEO != null && codeRetourEO.getCodeRetour() != null && "00".equals(codeRetourEO.getCodeRetour().getCode())) {
                        mMessageCourant.setStatut("LU");
                        DataManager.getInstance().setNbreMessageNonLus(DataManager.getInstance().getNbreMessageNonLus() - 1);
                    }
                }
            super.handleMessage(msg);
        }

    };


    /**
     * Supprimer un message en fonction de son identifiant
     *
     * @param pIsMsgRecus             Indique si le message est recu ou pas
     * @param pPosition               Position du message dans la liste
     * @param supprimerMsgFromDetail1 Indique si la suppression est demandee depuis le detail du message
     * @param isDeletedFromSwipe      Indique si la suppression est demandee par un swipe
     */
    public void supprimerMSG(final boolean pIsMsgRecus, final int pPosition, final boolean supprimerMsgFromDetail1, boolean isDeletedFromSwipe) {
        // The flags go into fields before the dialog is shown because the delete handler reads
        // them. A "non" answer leaves them overwritten even though no request is sent.
        this.mPosition = pPosition;
        this.mIsMsgRecus = pIsMsgRecus;
        this.mSupprimerMsgFromDetail = supprimerMsgFromDetail1;
        this.mIsDeletedFromSwipe = isDeletedFromSwipe;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // setCancelable(false) keeps back or outside taps from dismissing the dialog, so the user
        // must pick yes or no.
        builder.setMessage(getString(R.string.confirmation_supp_msg)).setCancelable(false)
                .setPositiveButton(getString(R.string.oui), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        afficherProgressBar();
                        // The click listener uses the captured parameters to find the identifier,
                        // while the reply handler relies on the matching fields.
                        ServiceCnam.supprimerMessage(webHandlerSupprimerMsg,
                                recupMessage(pIsMsgRecus, pPosition).getIdentifiantMessage(), getFragmentOrActivity());
                    }
                }).setNegativeButton(getString(R.string.non), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private final Handler webHandlerSupprimerMsg = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            cacherProgressBar();
            if (msg.what != 200) {
                UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                        getString(R.string.service_messagerie_indisponible), null);
            } else {
                    SupprimerMessagesResponse resp = ParseJson.parseJsonToObject(
                            (String) msg.obj, new SupprimerMessagesResponse());
                    // A 200 reply that is null, has no return code or has a code other than "00"
                    // is still treated as a failure.
                    if (resp == null || resp.getCodeRetour() == null || !"00".equals(resp.getCodeRetour().getCode())) {
                        UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                                getString(R.string.service_messagerie_indisponible), null);
                    } else {
                        if (mSupprimerMsgFromDetail) {
                            if (mIsMsgRecus) {
                                // The message is removed from the cached list by index, so
                                // mPosition must still point at the deleted message when the reply
                                // arrives.
                                DataManager.getInstance().getMessageRecus().getMessages().remove(mPosition);
                            } else {
                                DataManager.getInstance().getMessageEnvoyes().getMessages().remove(mPosition);
                            }
                            mFragmentSwitcher.retourArriere(1);
                        } else {
                            ((MessagerieFragment) FactoryFragmentSwitcher.getInstance().getMDernierFragmentAffiche()).animerSuppressionCellule(mIsDeletedFromSwipe);
                        }
                    }
                }
            super.handleMessage(msg);
        }

    };


    /**
     * Retourne un message en fonction de sa position dans la liste
     * des messages recus ou envoyes suivant le parametre en entree
     *
     * @param pIsMsgRecus Indique si le message est recu ou pas.
     * @param pPosition   Position du message dans la liste.
     * @return Le message index
     */
    private MessageTO recupMessage(boolean pIsMsgRecus, int pPosition) {
        // Throws if the chosen list is not loaded or the position is out of range; no bounds check
        // is made here.
        return (pIsMsgRecus) ?
                DataManager.getInstance().getMessageRecus().getMessages().get(pPosition) :
                DataManager.getInstance().getMessageEnvoyes().getMessages().get(pPosition);
    }

    /**
     * Transmet une demande d'affichage du contenu au fragment de redaction du message
     *
     * @param pSujetContenu sujet et contenu type a afficher
     */
    private void afficherContenuMail(SujetContenuTO pSujetContenu) {
        // Each opening of the writing screen starts from an empty outgoing message in DataManager.
        DataManager.getInstance().setMessageAEnvoyer(new MessageTO());
        Bundle args = new Bundle();
        args.putString(getString(R.string.param_contenu_msg), pSujetContenu.getContenuType());
        args.putString("PARAM_SUJET_LIBELLE", pSujetContenu.getSujet());
        args.putSerializable(getString(R.string.param_origine_msg), mSourceMessage);
        args.putBoolean("messagerieIntermediaireFragment", mHasIntermediate);
        // Opens the writing screen straight away with content already in hand, unlike
        // recupererContenuMail, which fetches it first.
        mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.REDACTION_MESSAGERIE_TAG, args);

    }

    /**
     * Recupere le contenu type du sujet demande
     *
     * @param pTypeMessageVUME Code du sujet
     */
    public void recupererContenuMail(Constante.TypeMessageVUME pTypeMessageVUME) {
        afficherProgressBar();
        String pCodeSujet = "";
        // A known type is sent by its enum constant name; a null type asks for the default subject
        // "08" and sets the matching origin ahead of the reply.
        if (pTypeMessageVUME != null) {
            pCodeSujet = pTypeMessageVUME.name();
        } else {
            CodeLibelleTO sourceMessage = new CodeLibelleTO();
            sourceMessage.setCode("08");
            sourceMessage.setLibelle("Autres demandes");
            mSourceMessage = sourceMessage;
            pCodeSujet = "08";
        }
        ServiceCnam.recupererContenuMessage(webHandlerRecupMessage, pCodeSujet, getFragmentOrActivity());
    }

    private void traiterRetourContenuMessage(final SujetContenuTypeResponse resp) {
        Bundle args = new Bundle();
        String contenuMsg = "";
        // Success needs a response, subject content and a return code equal to "OK". Otherwise the
        // writing screen still opens, with empty content, no subject label and the "08" origin.
        if (resp == null || resp.getSujetContenu() == null || resp.getCodeRetour() == null
                || !(resp.getCodeRetour() == null || "OK".equals(resp.getCodeRetour()))) {
            //En cas d'erreur
            mSourceMessage = new CodeLibelleTO("08", "Autres demandes");
        } else {
            //Traitement nominal
            contenuMsg = resp.getSujetContenu().getContenuType();
            args.putString("PARAM_SUJET_LIBELLE", resp.getSujetContenu().getSujet());
            // The origin is rebuilt from the code and subject returned by the service, replacing
            // any value set before the call.
            mSourceMessage = new CodeLibelleTO(resp.getSujetContenu().getCode(), resp.getSujetContenu().getSujet());

        }
        // Both branches lead here, so the writing screen is always opened once the content reply
        // is handled.
        DataManager.getInstance().setMessageAEnvoyer(new MessageTO());
        args.putSerializable(getString(R.string.param_origine_msg), mSourceMessage);
        args.putBoolean("messagerieIntermediaireFragment", mHasIntermediate);
        args.putString(getString(R.string.param_contenu_msg), contenuMsg);
        mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.REDACTION_MESSAGERIE_TAG, args);
    }

    /**
     * Success needs a "00" code in the subjects block. Subjects are stored as a fixed-size list
     * view over the returned array, together with the complementary choice lists, before the
     * subject screen opens with no arguments.
     */
    private void traiterRetourSujetsMsg(SujetsMessageEO eo) {
        if (eo == null || eo.getSujetsMessage() == null || eo.getSujetsMessage().getCodeRetour() == null
                || !(eo.getSujetsMessage().getCodeRetour() == null || "00".equals(eo.getSujetsMessage().getCodeRetour().getCode()))) {
            //En cas d'erreur
            UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                    getString(R.string.service_messagerie_indisponible), null);
        } else {
            //traitement nominal
            DataManager.getInstance().setSujetsMessage(Arrays.asList(eo.getSujetsMessage().getListObjetsMessage()));
            DataManager.getInstance().setListesChoixComplementaires(eo.getSujetsMessage().getListesChoixComplementaires());
            MessagerieRedactionFragment.showFaq = true;
            mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.OBJET_MESSAGERIE_TAG, null);
        }
    }

    /**
     * Fails unless the return code is "00" and the message list is present. An empty list still
     * passes the check.
     */
    private void traiterRetourMsgRecus(MessageRecuEO eo) {
        //verifie le retour de ws et la presence de messages
        if (eo == null || eo.getMessagesRecus() == null || eo.getMessagesRecus().getCodeRetour() == null
                || !"00".equals(eo.getMessagesRecus().getCodeRetour().getCode())
                || eo.getMessagesRecus().getMessagesRecus() == null
                || eo.getMessagesRecus().getMessagesRecus().getMessages() == null) {
            UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                    getString(R.string.service_messagerie_indisponible), null);
            cacherProgressBar();
        } else {
            //traitement nominal
            DataManager.getInstance().setMessageRecus(eo.getMessagesRecus().getMessagesRecus());
            // Sorts in place, newest first: with dates d1 earlier than d2, comparing msg2 to msg1
            // puts d2 ahead of d1. Every message needs a non-null creation date.
            Collections.sort(DataManager.getInstance().getMessageRecus().getMessages(), new Comparator<MessageTO>() {


                @Override
                public int compare(final MessageTO msg1, final MessageTO msg2) {
                    return msg2.getDateCreation().compareTo(msg1.getDateCreation());
                }
            });
            DataManager.getInstance().setNbreMessageNonLus(
                    eo.getMessagesRecus().getMessagesRecus().getNbMessagesNonLus());
            // When sent messages may be fetched, the list screen is opened later by
            // traiterRetourMsgEnvoyes. Otherwise it opens now with no arguments.
            if (DataManager.getInstance().isOperationDisponible(Constante.OperationIdEnum.MESSAGERIE_MESSAGES_ENVOYES)) {
                ServiceCnam.messagesEnvoyes(webHandlerRecupMsgEnvoyes, getFragmentOrActivity());
            } else {
                mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.LISTE_MESSAGERIE_TAG, null);
                cacherProgressBar();
            }
        }
    }

    private void traiterRetourMsgEnvoyes(MessagesEnvoyesEO eo) {
        // Same checks as for received messages. A failure shows the alert but does not open the
        // list, even if received messages already loaded.
        if (eo == null || eo.getMessagesEnvoyes() == null || eo.getMessagesEnvoyes().getCodeRetour() == null
                || !"00".equals(eo.getMessagesEnvoyes().getCodeRetour().getCode())
                || eo.getMessagesEnvoyes().getMessagesEnvoyes() == null
                || eo.getMessagesEnvoyes().getMessagesEnvoyes().getMessages() == null) {
            UtilsMetier.afficheAlertDialogOK(getActivity(), null,
                    getString(R.string.service_messagerie_indisponible), null);
        } else {
            DataManager.getInstance().setMessageEnvoyes(eo.getMessagesEnvoyes().getMessagesEnvoyes());
            // Same newest-first ordering as the received list.
            Collections.sort(DataManager.getInstance().getMessageEnvoyes().getMessages(), new Comparator<MessageTO>() {

                @Override
                public int compare(final MessageTO msg1, final MessageTO msg2) {
                    return msg2.getDateCreation().compareTo(msg1.getDateCreation());
                }
            });
            Bundle args = new Bundle();
            // Tells the list screen which tab to show: true after listeMsgRecus, false after
            // listeMsgEnvoyes.
            args.putBoolean(getString(R.string.param_is_msg_recus), mIsMsgRecus);
            mFragmentSwitcher.ajoutFragment(Constante.FragmentSwitchEnum.LISTE_MESSAGERIE_TAG, args);
        }
    }

    private static class TachesDeFondInstanceHolder{
        private static final TachesDeFondMessagerieFragment instance = new TachesDeFondMessagerieFragment();
    }
}
