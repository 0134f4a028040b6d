/*
 * Stand-in for the app's web services: the operations of /compteas/... (service bouquet and its
 * settings, connection data, insured info, payments and monthly statements, messaging, contact
 * details, address and usage name, password and e-mail change (mailed code), phone appointments, newborn declaration, traces, the CSS
 * managing-organism search; gluten-free food claims in Gluten) and the address search that the setting
 * chgtadressev2.url.adresse.datagouv points at. Each answer is computed from the request
 * (contexteMetier JSON and form fields) and the account's state; answers take the shapes that the
 * app's response readers parse.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Operations {

    /** Operations the app calls without a session (requiresAuth false): listed as PUBLIC, no token asked. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("fichier-html", "promotion",
            "eligibilite-creation-immediate", "authentification-renforcee-iban", "finaliser-creation-v2",
            "mes-aides", "recours-contre-tiers", "authent-envoi-otp", "briritra"));

    private final StubServer server;
    private final Account account;
    private final Documents documents;
    private final Dsh dsh;
    private final Famille famille;
    final Connexion connexion;
    private final Map<String, Function<StubServer.Call, Object>> operations = new LinkedHashMap<>();

    Operations(StubServer server, Account account) {
        this.server = server;
        this.account = account;
        this.documents = new Documents(account);
        this.dsh = new Dsh(account, documents);
        this.famille = new Famille(account, documents);
        operations.put("connexion-notifications", this::connexion);
        operations.put("infosprofil", c -> infoAssureResponse());
        operations.put("nbre-messages-non-lus", c -> nbreMessagesNonLus());
        operations.put("infos-paiements", this::paiements);
        operations.put("details-formates", this::detailsPaiements);
        operations.put("releves-mensuels", this::relevesMensuels);
        operations.put("releve-mensuel-pdf", documents::releveMensuelPdf);
        operations.put("messages-recus", c -> messages("messagesRecus", account.messagesRecus, true));
        operations.put("messages-envoyes", c -> messages("messagesEnvoyes", account.messagesEnvoyes, false));
        operations.put("consulter-message", this::consulterMessage);
        operations.put("supprimer-messages", this::supprimerMessages);
        operations.put("envoyer-message", this::envoyerMessage);
        operations.put("sujets-message", c -> sujets());
        operations.put("sujet-contenu-type", this::sujetContenu);
        operations.put("faq", this::faq);
        operations.put("modifier-coordonnees", this::modifierCoordonnees);
        operations.put("modifier-coordonnees-autorisations", this::modifierCoordonnees);
        operations.put("modifier-adresse", this::modifierAdresse);
        operations.put("info-iban", c -> withReponseWS(new LinkedHashMap<>(Map.of("infosReglement", account.assure.infosReglement)), "00"));
        operations.put("initialiser-modification-coordonnees-bancaire", c -> initialiserIban());
        operations.put("verifier-saisie-iban", this::verifierIban);
        operations.put("generer-nouveau-codeOTP", c -> envoyerCode(6));
        operations.put("modifier-coordonnees-bancaires", this::modifierIban);
        operations.put("modifier-coordonnees-bancaires-securise", this::modifierIban);
        operations.put("eligibilite-mdp-otp", c -> eligibiliteOtp(c, "ECR_MDP_OTP"));
        operations.put("mdp-envoi-otp", c -> envoyerCodeMdp());
        operations.put("authentification-renforcee-mdp-otp", c -> authentificationOtp(c, "ECR_MDP_NOUVEAU"));
        operations.put("eligibilite-mail-otp", c -> eligibiliteOtp(c, "ECR_EMAIL_OTP"));
        operations.put("email-envoi-otp", c -> envoyerCodeMdp());
        operations.put("authentification-renforcee-email-otp", c -> authentificationOtp(c, account.emailParVitale ? "ECR_EMAIL_VITALE" : "ECR_EMAIL_NOUVEAU"));
        operations.put("modifier-email", this::modifierEmail);
        operations.put("modifier-mdp", this::modifierMdp);
        operations.put("accepterCGU", this::accepterCgu);
        operations.put("changement-nom-usage", this::changementNomUsage);
        operations.put("rdv-motifs", this::motifs);
        operations.put("rdv-creneaux", this::creneaux);
        operations.put("rdv-creation", this::creerRendezVous);
        operations.put("rdv-detail", this::detailRendezVous);
        operations.put("rdv-modification", this::modifierRendezVous);
        operations.put("rdv-annulation", this::annulerRendezVous);
        operations.put("enregistrer-trace", this::enregistrer);
        operations.put("commande-carte-vitale", this::enregistrer);
        // The IJ simulation deposit: its presence in the bouquet opens the SimulIJ routes.
        SimulIj simulIj = new SimulIj(account);
        operations.put("simulij-depot", simulIj::simuler);
        operations.put("simulij-obtenir-id-depot", simulIj::obtenirIdDepot);
        operations.put("simulij-depot-document", simulIj::deposer);
        operations.put("simulij-supprimer-document", simulIj::supprimer);
        operations.put("simulij-ajouter-profil", simulIj::ajouterProfil);
        operations.put("verifier-coordonnees-ajouter-profil", simulIj::verifierCoordonnees);
        operations.put("get-notifications", c -> withReponseWS(notifications(), "00"));
        operations.put("maj-notifications", this::majNotification);
        operations.put("attestationdroit-formatee", documents::attestationDroits);
        operations.put("paiement-pdf", documents::paiementPdf);
        operations.put("attestationij-formatee", documents::attestationIj);
        operations.put("releve-fiscal-formate", documents::releveFiscal);
        operations.put("declaration-pvd-v2", documents::declarationPvd);
        operations.put("consulter-piece-jointe", documents::pieceJointe);
        operations.put("fichier-html", documents::fichierHtml);
        operations.put("css-recherche-organisme", this::rechercheOrganisme);
        Gluten gluten = new Gluten(account, documents);
        operations.put("gluten-liste-produits", gluten::produits);
        operations.put("gluten-demandedepriseencharge", gluten::demander);
        operations.put("gluten-demandesprecedentes", gluten::precedentes);
        operations.put("gluten-pdfdemande", gluten::pdf);
        operations.put("initialisation-nouveau-ne-v2", this::initialisationNouveauNe);
        operations.put("declaration-nouveau-ne-v2", this::declarationNouveauNe);
        operations.put("declaration-nouveau-ne-depot", this::depotNouveauNe);
        operations.put("demande-double-rattachement-eligibilite-second-parent", famille::eligibiliteSecondParent);
        operations.put("demande-double-rattachement", famille::doubleRattachement);
        operations.put("demande-double-rattachement-pdf", famille::formulaire);
        operations.put("choix-oc", famille::choixOc);
        operations.put("complementaire-sante", famille::complementaireSante);
        operations.put("attestationtpiacs", famille::attestationTpiacs);
        operations.put("affichage-droits", famille::affichageDroits);
        operations.put("ceamsituation", famille::ceamSituation);
        operations.put("cmuc", famille::cmuc);
        Css css = new Css(account);
        operations.put("css-eligibilite", css::eligibilite);
        operations.put("css-recup-drm", css::recupDrm);
        operations.put("css-depot", css::depot);
        operations.put("declarer-dsh-invalidite", dsh::declarer);
        operations.put("valider-dsh-invalidite", dsh::valider);
        operations.put("historique-dsh", dsh::historique);
        operations.put("detail-dsh", dsh::detail);
        Fsp fsp = new Fsp(account);
        operations.put("fsp-eligibilite", c -> fsp.eligibilite(c, "ECR_FSP_HUB"));
        operations.put("fsp-eligibilite-v2", c -> fsp.eligibilite(c, "ECR_FSP_HUB_V2"));
        operations.put("fsp-medecin", fsp::medecin);
        operations.put("fsp-medecin-v2", fsp::medecin);
        operations.put("fsp-depotdemande-v2", fsp::depotDemande);
        operations.put("fsp-depotvalidation", fsp::depotValidation);
        operations.put("fsp-depotfinal", fsp::depotFinal);
        SelleTra selleTra = new SelleTra(account);
        for (int i = 0; i < SelleTra.OPERATIONS.length; i++) {
            int operation = i;
            operations.put(SelleTra.OPERATIONS[i][0], c -> selleTra.depot(operation, c));
        }
        Ceam ceam = famille.ceam = new Ceam(account, documents);
        operations.put("infos-ceam-famille", ceam::famille);
        operations.put("ceam-formatee", ceam::commander);
        operations.put("pvd-ceam", ceam::perte);
        operations.put("imageCEAM", ceam::image);
        operations.put("maj-information", server.compte::majInformation);
        operations.put("delais-traitement", server.compte::delaisTraitement);
        operations.put("promotion", server.compte::promotion);
        operations.put("eligibilite-creation-immediate", this::eligibiliteCreation);
        operations.put("authentification-renforcee-iban", this::authentificationIban);
        operations.put("finaliser-creation-v2", this::finaliserCreation);
        // The health directory (its search page) and the chat assistant of the floating footer: their pages on this server.
        operations.put("param-recherche", c -> withReponseWS(new LinkedHashMap<>(Map.of("url", server.url() + "/annuaire")), "00"));
        operations.put("chatbot", c -> withReponseWS(new LinkedHashMap<>(Map.of("url", server.url() + "/chatbot")), "00"));
        Demarches demarches = new Demarches(account);
        operations.put("arret-de-travail", demarches::suiviAat);
        operations.put("mes-aides", demarches::mesAides);
        operations.put("recours-contre-tiers", demarches::recoursContreTiers);
        connexion = new Connexion(server, account);
        operations.put("authent-envoi-otp", connexion::envoiOtp);
        operations.put("briritra", connexion::briritraService);
        operations.put("supprimer-compte", connexion::supprimerCompte);
        operations.put("authentification-renforcee-email-vitale", connexion::emailVitale);
    }

    static boolean isPublic(String operationId) {
        return PUBLIC.contains(operationId);
    }

    boolean serves(String operationId) {
        return operations.containsKey(operationId);
    }

    StubServer.Reply call(String operationId, StubServer.Call call) {
        synchronized (account) {
            Object answer = operations.get(operationId).apply(call);
            return answer instanceof StubServer.Reply ? (StubServer.Reply) answer : StubServer.Reply.json(answer);
        }
    }

    // ------------------------------------------------------------------ bouquet and settings

    /** BouquetTO: a service (ServiceTO) for each operation served, the popup and the settings (CodeLibelleTO). */
    Map<String, Object> bouquet() {
        Map<String, Object> bouquet = new LinkedHashMap<>();
        bouquet.put("services", services());
        bouquet.put("popup", null);
        List<Map<String, Object>> parametrage = new ArrayList<>();
        // The IJ simulation use cases (AppUtils2.handleCasUsage): codes of each route, comma separated.
        parametrage.add(codeLibelle("simulij.aucun_depot_de_piece_attendu", "1"));
        parametrage.add(codeLibelle("simulij.informations_attendues", "2,6"));
        parametrage.add(codeLibelle("simulij.informations_attendues_et_depot_de_pieces", "3,4"));
        parametrage.add(codeLibelle("simulij.prise_rendez_vous", "5"));
        parametrage.add(codeLibelle("chgtadressev2.url.adresse.datagouv", server.url() + "/adresse/"));
        parametrage.add(codeLibelle("chgtadresse.score", "0.5"));
        parametrage.add(codeLibelle("chgtadressev2.url.decoupage.datagouv", server.url() + "/geo/"));
        parametrage.add(codeLibelle("releves_mensuels.nb_mois", String.valueOf(RELEVES_NB_MOIS)));
        // Limits of the scanned documents (pixels, bytes, JPEG quality) and tries of the paper care sheet deposit.
        for (String prefix : new String[]{"fsp.", "css.", "depotactedenaissance."}) {
            parametrage.add(codeLibelle(prefix + "dimensionmax", "2000"));
            parametrage.add(codeLibelle(prefix + "poidsmax", "2000000"));
            parametrage.add(codeLibelle(prefix + "qualitejpegmax", "80"));
        }
        parametrage.add(codeLibelle("changementnomusage.dimensionmax", "2000"));
        parametrage.add(codeLibelle("changementnomusage.poidsmax", "2000000"));
        parametrage.add(codeLibelle("changementnomusage.qualitejpegmax", "80"));
        parametrage.add(codeLibelle("vitalecmd.dimensionmax", "2000"));
        parametrage.add(codeLibelle("vitalecmd.poidsmax", "2000000"));
        parametrage.add(codeLibelle("vitalecmd.qualitejpegmax", "80"));
        parametrage.add(codeLibelle("fsp.nombre_tentatives_max", "3"));
        SelleTra.settings(parametrage);
        SimulIj.settings(parametrage);
        // The mutual number that stands for the health insurance fund itself (CSS organism choice).
        parametrage.add(codeLibelle("css.numeromutuellecpam", "000000000"));
        parametrage.add(codeLibelle("url_code_oublie_web", server.url() + "/code-oublie"));
        // The BririTra provider's page where its users sign in to create their account here.
        parametrage.add(codeLibelle("url_briritra_creation_compte", server.url() + "/briritra/authorize"));
        // Outside pages: the organisation's site (its blog), the health directory, the chat assistant.
        parametrage.add(codeLibelle("url_ameli", server.url() + "/site"));
        parametrage.add(codeLibelle("url_annuairesante", server.url() + "/annuaire"));
        parametrage.add(codeLibelle("url_chatbot", account.chatbot ? server.url() + "/chatbot" : ""));
        // The aids page and the third-party accident form: pages of the public operations of the same names.
        parametrage.add(codeLibelle("url_mes_aides", server.url() + "/compteas/public/assure/1/mes-aides/1/"));
        parametrage.add(codeLibelle("url_recours_contre_tiers", server.url() + "/compteas/public/assure/1/recours-contre-tiers/1/"));
        bouquet.put("parametrage", parametrage);
        return bouquet;
    }

    private List<Map<String, Object>> services() {
        List<Map<String, Object>> services = new ArrayList<>();
        for (String operationId : operations.keySet()) {
            if (operationId.equals("connexion-notifications") || operationId.equals("chatbot") && !account.chatbot) {
                continue;
            }
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("operationId", operationId);
            service.put("portee", isPublic(operationId) ? "PUBLIC" : "PRIVE");
            service.put("serviceId", "assure");
            service.put("serviceVersion", "1");
            service.put("operationVersion", "1");
            services.add(service);
        }
        return services;
    }

    // ------------------------------------------------------------------ connection and insured info

    /** ConnexionTO: civil status (InfoAssureResponse as JSON text), services, unread count, popups. */
    private Object connexion(StubServer.Call call) {
        String nir = call.object("etatCivil").getAsJsonObject().has("identification")
                ? text(call.object("etatCivil").getAsJsonObject("identification"), "nirOD") : null;
        Map<String, Object> connexion = new LinkedHashMap<>();
        boolean known = nir == null || Account.NIR.equals(nir);
        connexion.put("codeRetour", known ? "OK" : "KO");
        if (known) {
            connexion.put("etat_civil", StubServer.GSON.toJson(infoAssureResponse()));
            connexion.put("bouquet_services", services());
            connexion.put("nombre_messages_non_lus", StubServer.GSON.toJson(nbreMessagesNonLus()));
            connexion.put("popups", new ArrayList<>());
            connexion.put("ogc", true);
        }
        return connexion;
    }

    private Map<String, Object> infoAssureResponse() {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", reponseWS("00"));
        response.put("infoAssure", famille.infoAssure());
        response.put("profils", new ArrayList<>());
        response.put("alertesConnexion", SimulIj.alertes(account));
        response.put("notifications", notifications());
        response.put("paiementsWithMNPR", true);
        response.put("etatEligibiliteRattachement", famille.etatRattachement());
        return response;
    }

    /** MNPRInfosResponse, with the unread count and payments that the home screen reads. */
    private Map<String, Object> notifications() {
        List<Map<String, Object>> liste = new ArrayList<>();
        for (Account.Message m : account.messagesRecus) {
            if (!"LU".equals(m.statut)) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("idTechnique", m.identifiantMessage);
                n.put("titre", "Nouveau message");
                n.put("theme", "MESSAGERIE");
                n.put("message", m.objet);
                n.put("dateAffichee", formatDate(m.dateCreation.substring(0, 8)));
                n.put("statut", "NON_LU");
                n.put("lu", false);
                liste.add(n);
            }
        }
        List<Map<String, Object>> rdv = new ArrayList<>();
        for (Account.RendezVous r : account.rendezVous) {
            if (!"ANNULE".equals(r.etat)) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("idRendezVous", r.identifiant);
                n.put("idMotif", r.motif == null ? null : r.motif.idMotif);
                n.put("libelleMotif", r.motif == null ? null : r.motif.libelleMotif);
                n.put("dateRendezVous", r.creneau.date);
                n.put("heureDebutRendezVous", r.creneau.heureDebut);
                n.put("heureFinRendezVous", r.creneau.heureFin);
                n.put("modifiable", r.modifiable);
                n.put("supprimable", r.supprimable);
                n.put("typeRdv", r.typeRdv);
                rdv.add(n);
                liste.add(rdvNotice(r.identifiant, formatDate(r.creneau.date), "Le " + formatDate(r.creneau.date) + " à "
                        + r.creneau.heureDebut.toLowerCase(Locale.ROOT) + (r.motif == null ? "" : " : " + r.motif.libelleMotif)));
            }
        }
        if (rdv.isEmpty()) {
            liste.add(rdvNotice("RDV", formatDate(Account.format("yyyyMMdd", Calendar.getInstance())),
                    "Prenez rendez-vous avec un conseiller de votre caisse, par téléphone."));
        }
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        List<Map<String, Object>> recents = new ArrayList<>();
        for (Account.Paiement p : account.paiements) {
            if (p.dateInMillis >= monthAgo.getTimeInMillis()) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("titre", "Paiement de " + String.format(Locale.FRANCE, "%.2f", p.montantVerse) + " EUR");
                n.put("datePaiement", p.datePaiement);
                n.put("dateInMillis", p.dateInMillis);
                n.put("naturePrestation", p.naturePrestation);
                n.put("montantVerse", p.montantVerse);
                recents.add(n);
            }
        }
        Map<String, Object> paiements = new LinkedHashMap<>();
        paiements.put("codeRetourWS", "OK");
        paiements.put("listePaiements", recents);
        Map<String, Object> messagesRecus = new LinkedHashMap<>();
        messagesRecus.put("nbMessagesNonLus", account.nbMessagesNonLus());
        Map<String, Object> notifications = new LinkedHashMap<>();
        notifications.put("codeRetourWS", "OK");
        notifications.put("listeNotifications", liste);
        notifications.put("listeNotificationsRendezVous", rdv);
        notifications.put("notificationsPaiement", paiements);
        notifications.put("nombreNotificationsNonLues", liste.stream().filter(n -> !Boolean.TRUE.equals(n.get("lu"))).count());
        notifications.put("messagesRecus", messagesRecus);
        notifications.put("chgtMailBloque", false);
        notifications.put("notificationsDshInvalidite", dsh.notification());
        return notifications;
    }

    /**
     * The phone appointments' notice (a booking's, or the offer to book while none is planned):
     * informative, so already read; it opens the appointment list.
     */
    private static Map<String, Object> rdvNotice(String id, String date, String message) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("idTechnique", id);
        notice.put("titre", "Rendez-vous téléphonique");
        notice.put("theme", "RENDEZ_VOUS");
        notice.put("message", message);
        notice.put("dateAffichee", date);
        notice.put("ecran", "ECR_RDV_LISTE");
        notice.put("statut", "LU");
        notice.put("lu", true);
        return notice;
    }

    /** NbreMessagesNonLusEO as LoginMessageHandler reads it (nbreMessagesNonLus.nbreMessageNonLus). */
    private Map<String, Object> nbreMessagesNonLus() {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("nbreMessageNonLus", account.nbMessagesNonLus());
        Map<String, Object> eo = new LinkedHashMap<>();
        eo.put("nbreMessagesNonLus", inner);
        return eo;
    }

    /** MNPRUpdateInfosStatutRequest: the notification named in info.id is read (a message notification marks its message read). */
    private Object majNotification(StubServer.Call call) {
        Account.Message m = find(account.messagesRecus, text(call.object("info"), "id"));
        Map<String, Object> response = new LinkedHashMap<>();
        if (m == null) {
            response.put("codeLibelle", codeLibelle("01", "Cette information n'existe plus."));
            return withReponseWS(response, "01");
        }
        m.statut = "LU";
        response.put("codeLibelle", codeLibelle("00", "OK"));
        return withReponseWS(response, "00");
    }

    private Object accepterCgu(StubServer.Call call) {
        account.assure.validerCGU = true;
        return withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** ModifierCoordonneesRequest (also for the contact authorisations): the e-mail, phone numbers and authorisations sent replace the account's. */
    private Object modifierCoordonnees(StubServer.Call call) {
        JsonObject demande = call.object("demandeModification");
        String courriel = text(demande, "nouveauCourriel");
        if (courriel != null && !courriel.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return withReponseWS(new LinkedHashMap<>(), "01");
        }
        if (courriel != null) {
            account.assure.courriel.adresseCourrielNonMasquee = courriel;
            account.assure.courriel.adresseCourriel = courriel.charAt(0) + "***" + courriel.substring(courriel.indexOf('@'));
        }
        if (demande.has("autoriserEnvoiMail") && !demande.get("autoriserEnvoiMail").isJsonNull()) {
            account.assure.courriel.autorisationEnvoiCourriel = demande.get("autoriserEnvoiMail").getAsBoolean();
        }
        account.assure.telephonePortable = telephone(demande.get("telephoneMobile"), account.assure.telephonePortable);
        account.assure.telephoneFixe = telephone(demande.get("telephoneFixe"), account.assure.telephoneFixe);
        return withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** A TelephoneTO of the request: its number and SMS/voice authorisations replace those given; an empty number removes the phone. */
    private static Account.Telephone telephone(JsonElement sent, Account.Telephone held) {
        if (sent == null || !sent.isJsonObject()) {
            return held;
        }
        Account.Telephone t = StubServer.GSON.fromJson(sent, Account.Telephone.class);
        t.numero = t.numero != null ? t.numero : held == null ? null : held.numero;
        if (t.numero == null) {
            return held;
        }
        if (t.numero.isEmpty()) {
            return null; // an empty number: no phone of that kind
        }
        t.autorisationSMS = t.autorisationSMS != null ? t.autorisationSMS : held == null ? Boolean.TRUE : held.autorisationSMS;
        t.autorisationVoix = t.autorisationVoix != null ? t.autorisationVoix : held == null ? Boolean.TRUE : held.autorisationVoix;
        return t;
    }

    /**
     * ModifierAdresseRequest: the new address (nouvelleAdresse, else the chosen or typed address
     * adresseValidee.properties, its town from city or else from the label, with complementAdresse;
     * else the free text adresseNonValidee of an address abroad) replaces the account's; a French
     * address needs a postcode.
     */
    private Object modifierAdresse(StubServer.Call call) {
        JsonObject demande = call.object("demandeModification");
        Account.Adresse adresse = new Account.Adresse();
        if (demande.has("nouvelleAdresse") && demande.get("nouvelleAdresse").isJsonObject()) {
            adresse = StubServer.GSON.fromJson(demande.get("nouvelleAdresse"), Account.Adresse.class);
        } else if (demande.has("adresseValidee") && demande.get("adresseValidee").isJsonObject()) {
            JsonObject p = demande.getAsJsonObject("adresseValidee").getAsJsonObject("properties");
            adresse.voieNumero = text(p, "housenumber");
            adresse.voieLibelle = text(p, "street") != null ? text(p, "street") : text(p, "locality");
            adresse.codePostal = text(p, "postcode");
            adresse.commune = text(p, "city") != null ? text(p, "city") : after(text(p, "label"), adresse.codePostal);
            adresse.pays = "FRANCE";
        } else if (text(demande, "adresseNonValidee") != null && !text(demande, "adresseNonValidee").trim().isEmpty()) {
            // An address abroad comes as free text: it is kept as it was typed.
            account.assure.adressePostaleObjet = adresse;
            adresse.voieLibelle = text(demande, "adresseNonValidee").trim();
            account.assure.adressePostale = adresse.voieLibelle.toUpperCase(Locale.FRANCE);
            return withReponseWS(new LinkedHashMap<>(), "00");
        }
        if (adresse.codePostal == null || !adresse.codePostal.matches("\\d{5}")) {
            return withReponseWS(new LinkedHashMap<>(), "01");
        }
        if (adresse.complement == null) {
            adresse.complement = text(demande, "complementAdresse");
        }
        account.assure.adressePostaleObjet = adresse;
        account.assure.adressePostale = ((adresse.voieNumero == null ? "" : adresse.voieNumero + " ")
                + (adresse.voieLibelle == null ? "" : adresse.voieLibelle + " ") + adresse.codePostal + " "
                + (adresse.commune == null ? "" : adresse.commune)).trim().toUpperCase(Locale.FRANCE);
        return withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** The text after the postcode in an address label ("3 Rue X, 01400 Town" gives "Town"), or null. */
    private static String after(String label, String codePostal) {
        int at = label == null || codePostal == null ? -1 : label.indexOf(codePostal);
        return at < 0 || label.substring(at + codePostal.length()).trim().isEmpty() ? null
                : label.substring(at + codePostal.length()).trim();
    }

    /**
     * EligibiliteMdpOTPRequest / EligibiliteEmailOTPRequest: with the account's valid e-mail, a code is
     * mailed (the stand-in posts it in the inbox) and the change goes on to its code screen (ecran).
     */
    private Object eligibiliteOtp(StubServer.Call call, String ecran) {
        Account.Courriel courriel = account.assure.courriel;
        boolean eligible = courriel.courrielValide && courriel.adresseCourriel != null
                && courriel.adresseCourriel.equals(text(call.object("courriel"), "adresseCourriel"));
        return eligible ? redirection(envoyerCodeMdp(), ecran) : withReponseWS(new LinkedHashMap<>(), "01");
    }

    /** MdpEnvoiOtpRequest / EmailEnvoiOTPRequest: a new 4-digit code (the code screen takes 4) replaces the last one; it comes as a message in the inbox. */
    private Map<String, Object> envoyerCodeMdp() {
        return envoyerCode(4);
    }

    /** A new code of that many digits replaces the last one; it comes as a message in the inbox. */
    private Map<String, Object> envoyerCode(int chiffres) {
        account.codeOtp = String.format(Locale.ROOT, "%0" + chiffres + "d", new java.security.SecureRandom().nextInt((int) Math.pow(10, chiffres)));
        account.messagesRecus.add(account.newMessage("Votre code de confirmation", "Code : " + account.codeOtp, 0));
        return withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** AuthentificationRenforcee(Mdp|Mail)OTPRequest: the mailed code gives the token and signature of the change (ecran). */
    private Object authentificationOtp(StubServer.Call call, String ecran) {
        if (account.codeOtp == null || !account.codeOtp.equals(call.text("codeOTP"))) {
            Map<String, Object> refus = withReponseWS(new LinkedHashMap<>(), "01");
            refus.put("codeRetourMetier", "KO_OTP");
            return refus;
        }
        account.codeOtp = null;
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("token", account.jetonMdp = java.util.UUID.randomUUID().toString());
        response.put("signature", account.signatureMdp = java.util.UUID.randomUUID().toString());
        return redirection(withReponseWS(response, "00"), ecran);
    }

    /** ModifierMdpRequest: with the change's token and signature and the right old code, the new code (8 characters at least) replaces it. */
    private Object modifierMdp(StubServer.Call call) {
        String nouveau = call.text("nouveauMdp");
        boolean ok = account.jetonMdp != null && account.jetonMdp.equals(call.text("token"))
                && account.signatureMdp.equals(call.text("signature")) && account.password.equals(call.text("ancienMdp"))
                && nouveau != null && nouveau.length() >= 8;
        if (ok) {
            account.password = nouveau;
            account.jetonMdp = null;
        }
        return withReponseWS(new LinkedHashMap<>(), ok ? "00" : "01");
    }

    /** ModifierEmailRequest: with the change's token and signature, a well-formed new e-mail replaces the account's. */
    private Object modifierEmail(StubServer.Call call) {
        String courriel = call.text("nouveauCourriel");
        boolean ok = account.jetonMdp != null && account.jetonMdp.equals(call.text("token"))
                && account.signatureMdp.equals(call.text("signature")) && courriel != null
                && courriel.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        if (ok) {
            account.assure.courriel.adresseCourrielNonMasquee = courriel;
            account.assure.courriel.adresseCourriel = courriel.charAt(0) + "***" + courriel.substring(courriel.indexOf('@'));
            account.jetonMdp = null;
        }
        return withReponseWS(new LinkedHashMap<>(), ok ? "00" : "01");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> redirection(Map<String, Object> response, String ecran) {
        ((Map<String, Object>) response.get("reponseWS")).put("ecranRedirection", ecran);
        return response;
    }

    /** ChangementNomUsageRequest: with the right birth name and a chosen name, the usage name becomes that name. */
    @SuppressWarnings("unchecked")
    private Object changementNomUsage(StubServer.Call call) {
        String naissance = call.text("nomNaissance");
        String choisi = call.text("nomUsageChoisi");
        if (naissance == null || !naissance.trim().equalsIgnoreCase(account.assure.nomPatronymique)
                || choisi == null || choisi.trim().isEmpty()) {
            return withReponseWS(new LinkedHashMap<>(), "01");
        }
        account.assure.nomUsage = choisi.trim().toUpperCase(Locale.FRANCE);
        // Recorded: back to the home screen, whose banner gives the business label.
        Map<String, Object> response = redirection((Map<String, Object>) enregistrer(call), "ECR_MENU");
        ((Map<String, Object>) ((Map<String, Object>) response.get("reponseWS")).get("codeRetourMetier"))
                .put("libelle", "Votre demande de changement de nom d'usage (" + account.assure.nomUsage + ") est enregistree.");
        return response;
    }

    /** Records a request (trace, card order...) with its body, so it can be read back. */
    private Object enregistrer(StubServer.Call call) {
        Account.Demande demande = new Account.Demande();
        demande.operation = call.path;
        demande.date = Account.format("yyyyMMddHHmmss", Calendar.getInstance());
        demande.contenu = call.body.toString();
        account.demandes.add(demande);
        return withReponseWS(new LinkedHashMap<>(), "00");
    }

    // ------------------------------------------------------------------ payments

    /** PaiementsRequest: the payments between dateDebut and dateFin (yyyyMMdd), newest first, at most nbPaiements. */
    private Object paiements(StubServer.Call call) {
        String debut = call.text("dateDebut");
        String fin = call.text("dateFin");
        int max = call.body.has("nbPaiements") ? call.body.get("nbPaiements").getAsInt() : 0;
        List<Account.Paiement> found = new ArrayList<>();
        for (Account.Paiement p : account.paiements) {
            String day = millisToDay(p.dateInMillis);
            if ((debut == null || day.compareTo(debut) >= 0) && (fin == null || day.compareTo(fin) <= 0)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong((Account.Paiement p) -> p.dateInMillis).reversed());
        if (max > 0 && found.size() > max) {
            found = new ArrayList<>(found.subList(0, max));
        }
        Map<String, Object> eo = new LinkedHashMap<>();
        eo.put("paiements", found);
        eo.put("codeRetourPaiement", "OK");
        eo.put("codeRetourDetail", "OK");
        eo.put("retourAllPmntOK", true);
        return eo;
    }

    /** DetailPaiementRequest: the details of the payments named in idPaiements (all when none is named). */
    private Object detailsPaiements(StubServer.Call call) {
        Set<String> ids = new HashSet<>();
        JsonElement wanted = call.body.get("idPaiements");
        if (wanted != null && wanted.isJsonArray()) {
            for (JsonElement id : wanted.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        List<JsonObject> details = new ArrayList<>();
        for (Account.Paiement p : account.paiements) {
            if (!ids.isEmpty() && !ids.contains(p.identifiantPaiement)) {
                continue;
            }
            JsonObject beneficiaire = new JsonObject();
            beneficiaire.addProperty("prenom", account.assure.prenom);
            beneficiaire.add("dateNaissance", StubServer.GSON.toJsonTree(account.assure.dateNaissance));
            beneficiaire.addProperty("presentationHTML", "<b>" + account.assure.prenom + " " + account.assure.nomUsage + "</b>");
            beneficiaire.add("listeInfosCellules", new JsonArray());
            JsonArray beneficiaires = new JsonArray();
            beneficiaires.add(beneficiaire);
            JsonObject detail = StubServer.GSON.toJsonTree(p).getAsJsonObject();
            detail.addProperty("introHTML", "<p>Paiement de " + String.format(Locale.FRANCE, "%.2f", p.montantVerse)
                    + " EUR verse le " + formatDate(millisToDay(p.dateInMillis)) + "</p>");
            detail.addProperty("legendeHTML", "<p>Montants en euros</p>");
            detail.add("listeBeneficiaires", beneficiaires);
            details.add(detail);
        }
        Map<String, Object> eo = new LinkedHashMap<>();
        eo.put("detailPaiements", details);
        eo.put("codeRetourWS", codeLibelle(details.isEmpty() ? "01" : "00", details.isEmpty() ? "Aucun paiement" : "OK"));
        return eo;
    }

    /** Months that the monthly statements cover (setting releves_mensuels.nb_mois), and statements per page. */
    private static final int RELEVES_NB_MOIS = 12;
    private static final int RELEVES_PAR_PAGE = 6;

    /**
     * RelevesMensuelsRequest: the page pageNumero (1 when absent) of the monthly statements of the
     * last RELEVES_NB_MOIS months, newest first, each made from the payments of its month (total;
     * a month without payments has no statement; dejaAffiche once its PDF was fetched); pageSuivante
     * is null on the last page.
     */
    private Object relevesMensuels(StubServer.Call call) {
        int page = call.body.has("pageNumero") && !call.body.get("pageNumero").isJsonNull() ? call.body.get("pageNumero").getAsInt() : 1;
        int pages = (RELEVES_NB_MOIS + RELEVES_PAR_PAGE - 1) / RELEVES_PAR_PAGE;
        Map<String, Object> response = new LinkedHashMap<>();
        if (page < 1 || page > pages) {
            return withReponseWS(response, "01");
        }
        List<Map<String, Object>> releves = new ArrayList<>();
        for (int i = (page - 1) * RELEVES_PAR_PAGE; i < Math.min(page * RELEVES_PAR_PAGE, RELEVES_NB_MOIS); i++) {
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, -i);
            String yyyyMM = Account.format("yyyyMM", month);
            double total = 0;
            boolean present = false;
            for (Account.Paiement p : account.paiements) {
                if (millisToDay(p.dateInMillis).startsWith(yyyyMM)) {
                    total += p.montantVerse;
                    present = true;
                }
            }
            Map<String, Object> releve = new LinkedHashMap<>();
            String titre = Account.format("MMMM yyyy", month);
            releve.put("dateTitreReleve", titre);
            releve.put("dateAffichage", Character.toUpperCase(titre.charAt(0)) + titre.substring(1));
            releve.put("montant", String.format(Locale.FRANCE, "%.2f", total));
            releve.put("presenceReleve", present);
            releve.put("dejaAffiche", account.relevesAffiches.contains(titre));
            releves.add(releve);
        }
        response.put("pageCourante", page);
        response.put("pageSuivante", page < pages ? page + 1 : null);
        response.put("relevesMensuels", releves);
        return withReponseWS(response, "00");
    }

    // ------------------------------------------------------------------ messaging

    /** MessageRecuEO / MessagesEnvoyesEO as the message handlers read them: {key: {codeRetour, key: {messages, nbMessagesNonLus}}}. */
    private Object messages(String key, List<Account.Message> list, boolean recus) {
        List<Account.Message> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((Account.Message m) -> m.dateCreation).reversed());
        Map<String, Object> generic = new LinkedHashMap<>();
        generic.put("messages", sorted);
        if (recus) {
            generic.put("nbMessagesNonLus", account.nbMessagesNonLus());
        }
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("codeRetour", codeLibelle("00", "OK"));
        inner.put(key, generic);
        Map<String, Object> eo = new LinkedHashMap<>();
        eo.put(key, inner);
        return eo;
    }

    /** ConsulterMessageRequest: the received message is marked read. */
    private Object consulterMessage(StubServer.Call call) {
        Account.Message m = find(account.messagesRecus, call.text("identifiantMessage"));
        if (m == null) {
            m = find(account.messagesEnvoyes, call.text("identifiantMessage"));
        } else {
            m.statut = "LU";
        }
        return codeRetour(m == null ? "01" : "00");
    }

    /** SupprimerMessagesRequest: each message named in messagesASupprimer is removed. */
    private Object supprimerMessages(StubServer.Call call) {
        int removed = 0;
        JsonElement ids = call.body.get("messagesASupprimer");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Account.Message m = find(account.messagesRecus, id.getAsString());
                if (m != null) {
                    account.messagesRecus.remove(m);
                    removed++;
                }
                m = find(account.messagesEnvoyes, id.getAsString());
                if (m != null) {
                    account.messagesEnvoyes.remove(m);
                    removed++;
                }
            }
        }
        return codeRetour(removed > 0 ? "00" : "01");
    }

    /** EnvoyerMessageRequest: the message (object and text required) joins the sent list; each attachment gets an identifiant. */
    private Object envoyerMessage(StubServer.Call call) {
        JsonObject sent = call.object("messageAEnvoyer");
        String objet = text(sent, "objet");
        String texte = text(sent, "questionTXT");
        if (objet == null || objet.isEmpty() || texte == null || texte.isEmpty()) {
            return codeRetour("01");
        }
        Account.Message m = account.newMessage(objet, texte, 0);
        m.motif = sent.get("motif");
        m.codeMessage = text(sent, "codeMessage");
        m.statut = "ENVOYE";
        JsonElement pieces = sent.get("piecesJointes");
        if (pieces != null && pieces.isJsonArray()) {
            for (JsonElement piece : pieces.getAsJsonArray()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> fichier = StubServer.GSON.fromJson(piece, Map.class);
                fichier.putIfAbsent("identifiant", account.nextId("PJ"));
                m.piecesJointes.add(fichier);
            }
        }
        account.messagesEnvoyes.add(m);
        return codeRetour("00");
    }

    /** SujetsMessageEO as read: {sujetsMessage: {codeRetour, listObjetsMessage (CodeLibelleTO), listesChoixComplementaires}}. */
    private Object sujets() {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("codeRetour", codeLibelle("00", "OK"));
        List<Map<String, Object>> objets = new ArrayList<>();
        for (Account.Sujet sujet : account.sujets) { // CodeLibelleTO
            Map<String, Object> objet = new LinkedHashMap<>();
            objet.put("code", sujet.code);
            objet.put("libelle", sujet.sujet);
            objets.add(objet);
        }
        inner.put("listObjetsMessage", objets);
        // ListesChoixComplementaires: the choices offered by the forms of subjects 04 (sick leave) and 01 (Vitale card).
        Map<String, Object> arret = new LinkedHashMap<>();
        arret.put("typedemande", Map.of(1, "Arret maladie", 2, "Prolongation"));
        arret.put("salarie", Map.of(1, "Salarie", 2, "Demandeur d'emploi"));
        Map<String, Object> vitale = Map.of("typedemande", Map.of(1, "Carte perdue ou volee", 2, "Carte abimee"));
        inner.put("listesChoixComplementaires", Map.of("04", arret, "01", vitale));
        Map<String, Object> eo = new LinkedHashMap<>();
        eo.put("sujetsMessage", inner);
        return eo;
    }

    /** SujetContenuTypeRequest: the subject named by sujetId, with its template text. */
    private Object sujetContenu(StubServer.Call call) {
        String id = call.text("sujetId");
        Map<String, Object> response = new LinkedHashMap<>();
        for (Account.Sujet s : account.sujets) {
            if (s.code.equals(id)) {
                response.put("codeRetour", "OK");
                response.put("sujetContenu", s);
                return response;
            }
        }
        response.put("codeRetour", "KO");
        return response;
    }

    /** FAQRequest: the questions and answers of the subject named in objet. */
    private Object faq(StubServer.Call call) {
        String objet = call.text("objet");
        List<Map<String, Object>> faq = new ArrayList<>();
        for (Account.Sujet s : account.sujets) {
            if (objet == null || s.code.equals(objet) || s.sujet.equalsIgnoreCase(objet)) {
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("question", "Comment suivre ma demande : " + s.sujet + " ?");
                q.put("reponse", "Vous recevrez une reponse dans votre messagerie sous 10 jours.");
                faq.add(q);
            }
        }
        Map<String, Object> response = withReponseWS(new LinkedHashMap<>(), "00");
        response.put("questionsReponsesFAQ", faq);
        return response;
    }

    // ------------------------------------------------------------------ phone appointments

    /** RendezVousChoixMotifRequest: the caisse's reasons but those of the appointments already taken (idMotifs). */
    @SuppressWarnings("unchecked")
    private Object motifs(StubServer.Call call) {
        Set<String> ids = strings(call.body.get("idMotifs"));
        List<Account.Motif> found = new ArrayList<>();
        for (Account.Motif m : account.motifs) {
            if (!ids.contains(m.idMotif)) {
                found.add(m);
            }
        }
        Map<String, Object> response = withReponseWS(new LinkedHashMap<>(), "00");
        response.put("motifsCaisse", found);
        // The motifs open the appointment hub.
        ((Map<String, Object>) response.get("reponseWS")).put("ecranRedirection", "ECR_RDV_CREATION");
        return response;
    }

    /** RendezVousChoixCreneauxRequest: free half-hour slots on the five working days from dateDebut (default tomorrow), at HH:mm as the hub and the slot picker read them. */
    private Object creneaux(StubServer.Call call) {
        Calendar day = Calendar.getInstance();
        String debut = call.text("dateDebut");
        if (debut != null) {
            day.setTime(parse("yyyyMMdd", debut));
        } else {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<Account.Creneau> free = new ArrayList<>();
        for (int days = 0; days < 5; day.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY) {
                continue;
            }
            days++;
            String date = Account.format("yyyyMMdd", day);
            for (int minutes : new int[]{540, 570, 600, 630, 660, 690, 840, 870, 900, 930, 960, 990}) {
                Account.Creneau c = new Account.Creneau();
                c.date = date;
                c.heureDebut = String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
                c.heureFin = String.format(Locale.ROOT, "%02d:%02d", (minutes + 30) / 60, (minutes + 30) % 60);
                if (booked(c.date, heure(c.heureDebut), null) == null) {
                    free.add(c);
                }
            }
        }
        Map<String, Object> response = withReponseWS(new LinkedHashMap<>(), "00");
        response.put("creneaux", free);
        return response;
    }

    /** RendezVousCreationRequest: books the slot if it is still free. */
    private Object creerRendezVous(StubServer.Call call) {
        Account.RendezVous wanted = reserve(StubServer.GSON.fromJson(call.object("detailRendezVous"), Account.RendezVous.class));
        Map<String, Object> response = new LinkedHashMap<>();
        if (wanted.creneau == null || wanted.creneau.date == null || wanted.creneau.heureDebut == null
                || booked(wanted.creneau.date, wanted.creneau.heureDebut, null) != null) {
            return withReponseWS(response, "01");
        }
        wanted.identifiant = account.nextId("RDV");
        wanted.etat = "PLANIFIE";
        // The hub books phone appointments.
        wanted.typeRdv = "TELEPHONE";
        wanted.modifiable = Boolean.TRUE;
        wanted.supprimable = Boolean.TRUE;
        account.rendezVous.add(wanted);
        response.put("detailRendezVous", wanted);
        return withReponseWS(response, "00");
    }

    private Object detailRendezVous(StubServer.Call call) {
        Account.RendezVous r = rendezVous(call.text("idRendezVous"));
        Map<String, Object> response = new LinkedHashMap<>();
        if (r == null) {
            return withReponseWS(response, "01");
        }
        response.put("detailRendezVous", r);
        return redirection(withReponseWS(response, "00"), "ECR_RDV_DETAIL");
    }

    /** RendezVousModificationRequest: moves the appointment to the new slot if that one is free. */
    private Object modifierRendezVous(StubServer.Call call) {
        Account.RendezVous r = rendezVous(call.text("idRendezVous"));
        Account.RendezVous wanted = reserve(StubServer.GSON.fromJson(call.object("detailRendezVous"), Account.RendezVous.class));
        Map<String, Object> response = new LinkedHashMap<>();
        if (r == null || wanted.creneau == null || wanted.creneau.date == null
                || booked(wanted.creneau.date, wanted.creneau.heureDebut, r) != null) {
            return withReponseWS(response, "01");
        }
        r.creneau = wanted.creneau;
        if (wanted.commentaire != null) {
            r.commentaire = wanted.commentaire;
        }
        return withReponseWS(response, "00");
    }

    @SuppressWarnings("unchecked")
    private Object annulerRendezVous(StubServer.Call call) {
        Account.RendezVous r = rendezVous(call.text("idRendezVous"));
        if (r == null) {
            // Not (or no longer) booked: refused with a banner that says why.
            Map<String, Object> refus = withReponseWS(new LinkedHashMap<>(), "01");
            Map<String, Object> reponseWS = (Map<String, Object>) refus.get("reponseWS");
            reponseWS.put("codeRetourMetier", codeLibelle("01", "Ce rendez-vous n'est plus planifié."));
            reponseWS.put("autoriserAffichageBandeau", true);
            return refus;
        }
        r.etat = "ANNULE";
        r.modifiable = Boolean.FALSE;
        r.supprimable = Boolean.FALSE;
        return withReponseWS(new LinkedHashMap<>(), "00");
    }

    private Account.RendezVous rendezVous(String id) {
        for (Account.RendezVous r : account.rendezVous) {
            if (r.identifiant.equals(id) && !"ANNULE".equals(r.etat)) {
                return r;
            }
        }
        return null;
    }

    /** A slot's "HH:mm" (rdv-creneaux) as a booked appointment's "HH'H'mm" (rdv-detail, get-notifications). */
    private static String heure(String heure) {
        return heure == null ? null : heure.replace(':', 'H');
    }

    /** The chosen slot, sent back by the app as the slot list gave it, kept in the booked appointment's form. */
    private static Account.RendezVous reserve(Account.RendezVous wanted) {
        if (wanted.creneau != null) {
            wanted.creneau.heureDebut = heure(wanted.creneau.heureDebut);
            wanted.creneau.heureFin = heure(wanted.creneau.heureFin);
        }
        return wanted;
    }

    private Account.RendezVous booked(String date, String heure, Account.RendezVous except) {
        for (Account.RendezVous r : account.rendezVous) {
            if (r != except && !"ANNULE".equals(r.etat) && date.equals(r.creneau.date) && heure.equals(r.creneau.heureDebut)) {
                return r;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ newborn declaration

    /** InitialisationNouveauNeRequest: the other parent of the household, the department of the address, who declares. */
    private Object initialisationNouveauNe(StubServer.Call call) {
        Map<String, Object> secondParent = new LinkedHashMap<>();
        secondParent.put("nirOD", Account.NIR_SECOND_PARENT);
        secondParent.put("rang", "1");
        secondParent.put("civilite", "M");
        secondParent.put("nomPatronymique", account.assure.nomPatronymique);
        secondParent.put("nomUsage", account.assure.nomUsage);
        secondParent.put("prenom", "PAUL");
        Map<String, Object> demande = new LinkedHashMap<>();
        demande.put("secondParent", secondParent);
        String codePostal = account.assure.adressePostaleObjet.codePostal;
        demande.put("infoDepartement", codePostal == null ? null : codePostal.substring(0, 2));
        demande.put("demandeur", "FEMME".equals(account.assure.sexe) ? "MERE" : "PERE");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("retourInfoInitialisation", demande);
        return withReponseWS(response, "00");
    }

    /** DeclarationNouveauNeRequest: the child (first name, born in the last twelve months) joins the beneficiaries. */
    private Object declarationNouveauNe(StubServer.Call call) {
        JsonObject enfant = call.object("enfant");
        String prenom = text(enfant, "prenom");
        String naissance = enfant.has("dateNaissance") && enfant.get("dateNaissance").isJsonObject()
                ? text(enfant.getAsJsonObject("dateNaissance"), "dateNaissance") : null;
        if (naissance != null && naissance.matches("\\d{2}/\\d{2}/\\d{4}")) {
            naissance = naissance.substring(6) + naissance.substring(3, 5) + naissance.substring(0, 2);
        }
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        if (prenom == null || prenom.trim().isEmpty() || naissance == null || !naissance.matches("\\d{8}")
                || naissance.compareTo(Account.format("yyyyMMdd", Calendar.getInstance())) > 0
                || naissance.compareTo(Account.format("yyyyMMdd", yearAgo)) < 0) {
            return withReponseWS(new LinkedHashMap<>(), "01");
        }
        account.addBeneficiaire(String.valueOf(account.assure.beneficiaires.size() + 2), prenom.trim().toUpperCase(Locale.FRANCE),
                text(enfant, "sexe"), naissance);
        // The birth certificate comes next; with a second parent the child may be attached to both.
        String second = call.text("nirSecondParent");
        return redirection(withReponseWS(new LinkedHashMap<>(), "00"), second == null || second.isEmpty()
                ? "ECR_NOUVEAUNE_DEPOTPIECE_SANS_DOUBLE_RATTACHEMENT" : "ECR_NOUVEAUNE_DEPOTPIECE");
    }

    /** DeclarationNouveauNeDepotRequest: the birth documents are filed as a request (at least one is needed). */
    private Object depotNouveauNe(StubServer.Call call) {
        JsonElement documents = call.body.get("documents");
        if (documents == null || !documents.isJsonArray() || documents.getAsJsonArray().size() == 0) {
            return withReponseWS(new LinkedHashMap<>(), "01");
        }
        return Famille.depotNouveauNe(call, enregistrer(call));
    }

    // ------------------------------------------------------------------ address search

    private static final String[][] ADRESSES = {
            // housenumber, street, postcode, city, citycode, locality
            {"12", "Rue des Lilas", "75019", "Paris", "75119", null},
            {"3", "Rue des Lilas", "69003", "Lyon", "69383", null},
            {"8", "Avenue Jean Jaures", "75019", "Paris", "75119", null},
            {"40", "Boulevard de la Republique", "13002", "Marseille", "13202", null},
            {null, null, "33000", "Bordeaux", "33063", "Le Grand Parc"},
            {"5", "Place du Marche", "44000", "Nantes", "44109", null},
    };

    /** GeoJSON FeatureCollection like the national address base: the entries whose words start with each typed word. */
    StubServer.Reply searchAddresses(StubServer.Call call) {
        String q = call.param("q") == null ? "" : call.param("q").toLowerCase(Locale.ROOT).trim();
        String type = call.param("type");
        String citycode = call.param("citycode");
        JsonArray features = new JsonArray();
        for (String[] a : ADRESSES) {
            if ("street".equals(type) && a[1] == null || "locality".equals(type) && a[5] == null
                    || citycode != null && !citycode.equals(a[4])) {
                continue;
            }
            String label = (a[5] != null ? a[5] : (a[0] == null ? "" : a[0] + " ") + a[1]) + " " + a[2] + " " + a[3];
            if (q.isEmpty() || !matches(label.toLowerCase(Locale.ROOT), q)) {
                continue;
            }
            // Each feature carries only properties here, whereas the national address base also
            // gives every feature a Point geometry and a relevance score among its properties;
            // this stub leaves both out.
            JsonObject properties = new JsonObject();
            properties.addProperty("label", label);
            properties.addProperty("housenumber", "street".equals(type) ? null : a[0]);
            properties.addProperty("street", a[1]);
            properties.addProperty("locality", a[5]);
            properties.addProperty("postcode", a[2]);
            properties.addProperty("city", a[3]);
            properties.addProperty("citycode", a[4]);
            properties.addProperty("type", a[5] != null ? "locality" : "street".equals(type) || a[0] == null ? "street" : "housenumber");
            JsonObject feature = new JsonObject();
            feature.addProperty("type", "Feature");
            feature.add("properties", properties);
            features.add(feature);
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        collection.addProperty("query", q);
        return StubServer.Reply.json(collection.toString());
    }

    // ------------------------------------------------------------------ CSS managing organisms

    private static final String[][] POINTS_ACCUEIL = {
            // organism, is a CPAM, street, postcode, town of the reception point
            {"CPAM de Paris", "true", "21 Rue Georges Auric", "75019", "Paris"},
            {"CPAM de Paris", "true", "8 Avenue Jean Jaures", "75019", "Paris"},
            {"CPAM du Rhone", "true", "276 Cours Emile Zola", "69100", "Villeurbanne"},
            {"CPAM des Bouches-du-Rhone", "true", "8 Rue Jules Moulet", "13006", "Marseille"},
            {"Mutuelle Solidaire du Rhone", "false", "3 Rue des Lilas", "69003", "Lyon"},
            {"Mutuelle de la Gironde", "false", "15 Cours du Medoc", "33000", "Bordeaux"},
            {"Harmonie Sante Atlantique", "false", "5 Place du Marche", "44000", "Nantes"},
    };

    /**
     * CSSRechercheOrganismeRequest: the reception points whose organism name holds the typed
     * organisme, whose town starts with ville, or whose postcode starts with departement.
     */
    private Object rechercheOrganisme(StubServer.Call call) {
        String organisme = lower(call.text("organisme"));
        String ville = lower(call.text("ville"));
        String departement = call.text("departement");
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i < POINTS_ACCUEIL.length; i++) {
            String[] p = POINTS_ACCUEIL[i];
            if (organisme != null && !lower(p[0]).contains(organisme) || ville != null && !lower(p[4]).startsWith(ville)
                    || departement != null && !p[3].startsWith(departement.trim())) {
                continue;
            }
            Map<String, Object> nom = new LinkedHashMap<>();
            nom.put("nom", p[0]);
            nom.put("estCpam", Boolean.parseBoolean(p[1]));
            Map<String, Object> adresse = new LinkedHashMap<>();
            adresse.put("adresse", p[2] + " " + p[3] + " " + p[4]);
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("id", i + 1);
            point.put("adresse", adresse);
            point.put("organisme", nom);
            points.add(point);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("pointsAccueil", points);
        return withReponseWS(response, "00");
    }

    private static String lower(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim().toLowerCase(Locale.FRANCE);
    }

    // ------------------------------------------------------------------ communes of a postcode

    private static final String[][] COMMUNES = {
            // postcode, name, INSEE code
            {"75019", "Paris", "75056"},
            {"69003", "Lyon", "69123"},
            {"13002", "Marseille", "13055"},
            {"33000", "Bordeaux", "33063"},
            {"44000", "Nantes", "44109"},
            {"01400", "L'Abergement-Clemenciat", "01001"},
            {"01400", "Chatillon-sur-Chalaronne", "01093"},
            {"01400", "Dompierre-sur-Chalaronne", "01145"},
    };

    /**
     * Like the geographic API's communes?codePostal=..&fields=..: the communes of the postcode, each
     * with the requested fields among nom, code and codesPostaux (nom and code when none is named).
     */
    StubServer.Reply communes(StubServer.Call call) {
        String codePostal = call.param("codePostal");
        String fields = call.param("fields") == null ? "nom,code" : call.param("fields");
        if (codePostal == null || !codePostal.matches("\\d{5}")) {
            return StubServer.Reply.error(400, "codePostal invalide : " + codePostal);
        }
        List<String> wanted = Arrays.asList(fields.split(","));
        JsonArray communes = new JsonArray();
        for (String[] c : COMMUNES) {
            if (!c[0].equals(codePostal)) {
                continue;
            }
            JsonObject commune = new JsonObject();
            if (wanted.contains("nom")) {
                commune.addProperty("nom", c[1]);
            }
            if (wanted.contains("code")) {
                commune.addProperty("code", c[2]);
            }
            if (wanted.contains("codesPostaux")) {
                JsonArray codes = new JsonArray();
                codes.add(c[0]);
                commune.add("codesPostaux", codes);
            }
            communes.add(commune);
        }
        return StubServer.Reply.json(communes.toString());
    }

    private static boolean matches(String label, String query) {
        List<String> words = Arrays.asList(label.split("\\s+"));
        for (String typed : query.split("\\s+")) {
            boolean found = false;
            for (String word : words) {
                found |= word.startsWith(typed);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ account creation

    /** Eligible: the insured known without an account, named by NIR, birth date, name and postal code. */
    private boolean sansCompte(StubServer.Call call) {
        String date = call.text("dateNaissance") == null ? "" : call.text("dateNaissance").replaceAll("\\D", "");
        if (date.length() == 8 && !date.startsWith("19") && !date.startsWith("20")) {
            date = date.substring(4) + date.substring(2, 4) + date.substring(0, 2);
        }
        return Account.NIR_SANS_COMPTE.equals(call.text("nirOD")) && !account.comptesCrees.containsKey(Account.NIR_SANS_COMPTE)
                && Account.DATE_NAISSANCE_SANS_COMPTE.equals(date)
                && Account.NOM_SANS_COMPTE.equalsIgnoreCase(call.text("nom"))
                && Account.CODE_POSTAL_SANS_COMPTE.equals(call.text("codePostal"));
    }

    /** A refusal: codeRetourWS not 00 and no label, so the app shows its own message. */
    private static Map<String, Object> refus() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("codeRetourWS", codeLibelle("01", null));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", r);
        return response;
    }

    /** EligibiliteCreationImmediateResponse: his identification, caisse and the prefixes of the proofs asked next. */
    private Object eligibiliteCreation(StubServer.Call call) {
        if (!sansCompte(call)) {
            return refus();
        }
        Map<String, Object> identification = new LinkedHashMap<>();
        identification.put("nirOD", Account.NIR_SANS_COMPTE);
        identification.put("dateNaissance", new Account.DateNaissance(Account.DATE_NAISSANCE_SANS_COMPTE));
        identification.put("rang", 1);
        identification.put("nomUsage", Account.NOM_SANS_COMPTE);
        identification.put("nomPatronymique", Account.NOM_SANS_COMPTE);
        identification.put("prenom", "PAUL");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("identification", identification);
        response.put("qualite", "ASSURE");
        response.put("caisse", account.assure.infosCaisse.codeCaisse);
        response.put("vitale2", false);
        response.put("prefixeIban", "FR76");
        response.put("prefixeIbanAffichage", "FR76");
        return withReponseWS(response, "00");
    }

    /** The IBAN end and Vitale number prove the identity: the app is sent on to the account finalisation. */
    private Object authentificationIban(StubServer.Call call) {
        if ("MODIF_IBAN".equals(call.text("process"))) {
            return authentificationModifIban(call);
        }
        if (!sansCompte(call) || !Account.SUFFIXE_IBAN_SANS_COMPTE.equals(call.text("suffixeIbanSaisi"))
                || !Account.VITALE_SANS_COMPTE.equals(call.text("vitale1"))) {
            return refus();
        }
        Map<String, Object> r = reponseWS("00");
        r.put("ecranRedirection", "ECR_FINALISATION_COMPTE");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", r);
        return response;
    }

    /** InitialisationChangementCoordBancaireResponse: the holder's civilities offered for the new IBAN. */
    private Object initialiserIban() {
        List<Map<String, String>> civilites = new ArrayList<>();
        civilites.add(Map.of("civilite", "M", "libelle", "Monsieur"));
        civilites.add(Map.of("civilite", "MME", "libelle", "Madame"));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("vitale2", false);
        response.put("infosModificationIban", Map.of("civilitesTitulaire", civilites));
        return withReponseWS(response, "00");
    }

    /** The IBAN of an InfosRibSaisiTO (ibanChaine1..9 joined), upper case. */
    private static String iban(JsonObject rib) {
        StringBuilder iban = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            String chunk = text(rib, "ibanChaine" + i);
            iban.append(chunk == null ? "" : chunk.trim());
        }
        return iban.toString().toUpperCase(Locale.ROOT);
    }

    /** ISO 13616: 15 to 34 letters and digits whose first four, moved to the end, read with A=10..Z=35, leave 1 modulo 97. */
    static boolean ibanValide(String iban) {
        // This pattern lets any country code take any length from 15 to 34, whereas ISO 13616
        // fixes one length per country (27 for FR). A French IBAN of the wrong length whose check
        // digits work out therefore passes here.
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        int reste = 0;
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            int v = Character.digit(c, 36);
            reste = (v > 9 ? reste * 100 + v : reste * 10 + v) % 97;
        }
        return reste == 1;
    }

    @SuppressWarnings("unchecked")
    /** VerifierSaisieIBANRequest: a valid IBAN is kept pending and a code is sent (as the password change does); else refused. */
    private Object verifierIban(StubServer.Call call) {
        JsonObject modification = call.object("infosModificationIban");
        JsonObject rib = modification != null && modification.has("coordonneesBancaires")
                ? modification.getAsJsonObject("coordonneesBancaires") : null;
        String iban = rib == null ? "" : iban(rib);
        if (!ibanValide(iban)) {
            Map<String, Object> refus = withReponseWS(new LinkedHashMap<>(), "01");
            ((Map<String, Object>) refus.get("reponseWS")).put("codeRetourMetier", codeLibelle("01", "L'IBAN saisi est invalide."));
            ((Map<String, Object>) refus.get("reponseWS")).put("autoriserAffichageBandeau", true);
            return refus;
        }
        account.ibanEnCours = Account.reglement(text(rib, "civilite"), text(rib, "nom"), text(rib, "prenom"), iban);
        return envoyerCode(6); // the IBAN code screen takes 6 digits
    }

    /** AuthentificationRenforceeRequest (MODIF_IBAN): the mailed code and a Vitale number give the change's token and signature. */
    private Object authentificationModifIban(StubServer.Call call) {
        String vitale = call.text("vitale1") != null ? call.text("vitale1") : call.text("vitale2");
        if (account.codeOtp == null || !account.codeOtp.equals(call.text("codeOTP")) || vitale == null || vitale.isEmpty()) {
            Map<String, Object> refus = withReponseWS(new LinkedHashMap<>(), "01");
            refus.put("codeRetourMetier", account.codeOtp == null || !account.codeOtp.equals(call.text("codeOTP")) ? "KO_OTP" : "KO_VITALE");
            return refus;
        }
        account.codeOtp = null;
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("token", account.jetonMdp = java.util.UUID.randomUUID().toString());
        response.put("signature", account.signatureMdp = java.util.UUID.randomUUID().toString());
        response.put("codeRetourMetier", "OK");
        return withReponseWS(response, "00");
    }

    /** ModifierCoordonneesBancairesRequest: with the change's token and signature, the verified IBAN becomes the one on file. */
    private Object modifierIban(StubServer.Call call) {
        boolean ok = account.ibanEnCours != null && account.jetonMdp != null && account.jetonMdp.equals(call.text("token"))
                && account.signatureMdp.equals(call.text("signature"));
        if (ok) {
            account.assure.infosReglement = account.ibanEnCours;
            account.ibanEnCours = null;
            account.jetonMdp = null;
        }
        return withReponseWS(new LinkedHashMap<>(), ok ? "00" : "01");
    }

    /** Creates the account with the chosen code and sends the app back to sign-in, where the NIR can use it. */
    private Object finaliserCreation(StubServer.Call call) {
        String nir = text(call.object("identification"), "nirOD");
        String code = text(call.object("infosCreationCompte"), "motDePasseLong");
        if (!Account.NIR_SANS_COMPTE.equals(nir) || account.comptesCrees.containsKey(nir) || code == null) {
            return refus();
        }
        account.comptesCrees.put(nir, code);
        Map<String, Object> r = reponseWS("00");
        r.put("codeRetourMetier", codeLibelle("00", "Votre compte est cree, connectez-vous avec votre code."));
        r.put("ecranRedirection", "ECR_CONNEXION");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", r);
        return response;
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> codeLibelle(String code, String libelle) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", code);
        c.put("libelle", libelle);
        return c;
    }

    /** ReponseWSTO: codeRetourWS 00 (the call went through) and codeRetourMetier, 00 when the business rule passed. */
    private static Map<String, Object> reponseWS(String codeMetier) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("codeRetourWS", codeLibelle("00", "OK"));
        r.put("codeRetourMetier", codeLibelle(codeMetier, "00".equals(codeMetier) ? "OK" : "Demande refusee"));
        return r;
    }

    static Map<String, Object> withReponseWS(Map<String, Object> response, String codeMetier) {
        response.put("reponseWS", reponseWS(codeMetier));
        return response;
    }

    private static Map<String, Object> codeRetour(String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("codeRetour", codeLibelle(code, "00".equals(code) ? "OK" : "KO"));
        return r;
    }

    private static Account.Message find(List<Account.Message> list, String id) {
        for (Account.Message m : list) {
            if (m.identifiantMessage.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static Set<String> strings(JsonElement array) {
        Set<String> set = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (!e.isJsonNull()) {
                    set.add(e.getAsString());
                }
            }
        }
        return set;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String millisToDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return Account.format("yyyyMMdd", c);
    }

    /** yyyyMMdd to dd/MM/yyyy. */
    private static String formatDate(String day) {
        return day.substring(6, 8) + "/" + day.substring(4, 6) + "/" + day.substring(0, 4);
    }

    private static java.util.Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.FRANCE).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("date invalide : " + text, e);
        }
    }
}
