/*
 * Stand-in for the app's web services: the family and cover requests of the account (newborn
 * deposit with its double attachment, double attachment of the children to the second parent).
 * Each answer is computed from the request and the account (the household has two children under
 * 16 and a second parent, Account.NIR_SECOND_PARENT).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Famille {

    /** Name of the double attachment form once issued: the request is then in progress. */
    private static final String FORMULAIRE = "double_rattachement";

    private final Account account;
    private final Documents documents;

    /** The two complementary organisms (name, number, contract start) that both cover the insured and the children. */
    private static final String[][] ORGANISMES = {
            {"MUTUELLE DES LILAS", "075123456", "20240101"},
            {"HARMONIE EST SANTE", "067654321", "20250301"},
    };

    Famille(Account account, Documents documents) {
        this.account = account;
        this.documents = documents;
        List<Account.Beneficiaire> couverts = new ArrayList<>();
        couverts.add(account.assure);
        couverts.addAll(account.assure.beneficiaires);
        for (Account.Beneficiaire b : couverts) {
            if (b.nirIndividu == null) {
                // The child's own number: sex, year and month of birth, then the insured's place and a rank.
                b.nirIndividu = ("HOMME".equals(b.sexe) ? "1" : "2") + b.dateNaissance.dateNaissance.substring(2, 6)
                        + Account.NIR.substring(5, 10) + "00" + b.rang;
            }
            for (String[] o : ORGANISMES) {
                Map<String, Object> mutuelle = new LinkedHashMap<>();
                mutuelle.put("raisonSociale", o[0]);
                mutuelle.put("numeroMutuelle", o[1]);
                mutuelle.put("numeroAdherent", o[1].substring(0, 3) + b.rang + b.nirIndividu.substring(7));
                mutuelle.put("dateDebut", o[2]);
                mutuelle.put("cmuc", false);
                mutuelle.put("transmission", true);
                b.infosMutuelle.add(mutuelle);
            }
        }
        majChoixOc();
    }

    /** Those covered by several organisms may choose one (etatEligibiliteFennoVik OK) unless a choice is being processed. */
    private void majChoixOc() {
        Account.Assure assure = account.assure;
        assure.beneficiairesOC.clear();
        List<Account.Beneficiaire> couverts = new ArrayList<>();
        couverts.add(assure);
        couverts.addAll(assure.beneficiaires);
        for (Account.Beneficiaire b : couverts) {
            if (b.infosMutuelle.size() > 1) {
                Map<String, Object> oc = new LinkedHashMap<>();
                oc.put("nirIndividu", b.nirIndividu);
                oc.put("prenom", b.prenom);
                oc.put("nomPatronymique", b.nomPatronymique);
                oc.put("nomUsage", b.nomUsage);
                oc.put("infosMutuelle", b.infosMutuelle);
                assure.beneficiairesOC.add(oc);
            }
        }
        if (assure.dateDemandeFennoVik == null) {
            assure.etatEligibiliteFennoVik = assure.beneficiairesOC.isEmpty() ? "KO_AUCUN_BENEFICIAIRE" : "OK";
        }
    }

    /**
     * ChoixOCRequest: each person named keeps the organism chosen, among those covering it; the
     * choice is then processed (KO_DEMANDE_EN_COURS from today) and the answer lists it.
     */
    Object choixOc(StubServer.Call call) {
        Account.Assure assure = account.assure;
        JsonArray choix = call.body.has("choix") && call.body.get("choix").isJsonArray() ? call.body.getAsJsonArray("choix") : new JsonArray();
        List<Account.Beneficiaire> couverts = new ArrayList<>();
        couverts.add(assure);
        couverts.addAll(assure.beneficiaires);
        List<String> retenus = new ArrayList<>();
        Map<Account.Beneficiaire, Map<String, Object>> garde = new LinkedHashMap<>();
        for (JsonElement e : choix) {
            String nir = text(e.getAsJsonObject(), "nirIndividu");
            String numero = text(e.getAsJsonObject(), "numeroOC");
            for (Account.Beneficiaire b : couverts) {
                for (Map<String, Object> m : nir != null && nir.equals(b.nirIndividu) ? b.infosMutuelle : new ArrayList<Map<String, Object>>()) {
                    if (m.get("numeroMutuelle").equals(numero)) {
                        garde.put(b, m);
                        retenus.add(b.prenom + " : " + m.get("raisonSociale"));
                    }
                }
            }
        }
        if ("KO_DEMANDE_EN_COURS".equals(assure.etatEligibiliteFennoVik) || garde.isEmpty() || garde.size() != choix.size()) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        for (Map.Entry<Account.Beneficiaire, Map<String, Object>> g : garde.entrySet()) {
            g.getKey().infosMutuelle.retainAll(java.util.Collections.singletonList(g.getValue()));
        }
        assure.dateDemandeFennoVik = Account.format("dd/MM/yyyy", java.util.Calendar.getInstance());
        assure.etatEligibiliteFennoVik = "KO_DEMANDE_EN_COURS";
        majChoixOc();
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        Map<String, Object> reponseWS = (Map<String, Object>) response.get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("00", "Choix enregistre. " + String.join(", ", retenus) + "."));
        reponseWS.put("autoriserAffichageBandeau", true);
        reponseWS.put("ecranRedirection", "ECR_MENU");
        return response;
    }

    /** The complementary cover of the insured and of each beneficiary (complementaire-sante). */
    Object complementaireSante(StubServer.Call call) {
        List<Map<String, Object>> couvertures = new ArrayList<>();
        List<Account.Beneficiaire> couverts = new ArrayList<>();
        couverts.add(account.assure);
        couverts.addAll(account.assure.beneficiaires);
        for (Account.Beneficiaire b : couverts) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("nirIndividu", b.nirIndividu);
            c.put("prenom", b.prenom);
            c.put("infosMutuelle", b.infosMutuelle);
            couvertures.add(c);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("beneficiaires", couvertures);
        response.put("etatEligibiliteFennoVik", account.assure.etatEligibiliteFennoVik);
        return response;
    }

    /** Children of the household under 16, who may be attached to the second parent too. */
    private List<Account.Beneficiaire> enfantsMoinsSeizeAns() {
        List<Account.Beneficiaire> enfants = new ArrayList<>();
        for (Account.Beneficiaire b : account.assure.beneficiaires) {
            if ("Enfant".equals(b.qualiteLibelle) && b.moinsSeizeAns) {
                enfants.add(b);
            }
        }
        return enfants;
    }

    /** EligibilityStatus of the double attachment (infosprofil etatEligibiliteRattachement). */
    String etatRattachement() {
        boolean enfant = false;
        for (Account.Beneficiaire b : account.assure.beneficiaires) {
            enfant |= "Enfant".equals(b.qualiteLibelle);
        }
        for (Account.Demande d : account.demandes) {
            if (d.operation.equals(FORMULAIRE) || d.operation.endsWith("/demande-double-rattachement/1/")) {
                return "KO_DEMANDE_EN_COURS";
            }
        }
        return !enfant ? "KO_AUCUN_ENFANT" : enfantsMoinsSeizeAns().isEmpty() ? "KO_AUCUN_ENFANT_MOINS_16_ANS" : "OK";
    }

    /**
     * DemandeDoubleRattachementEligibiliteSecondParentRequest: the NIR typed must be the second
     * parent's; the children under 16, the second parent and the form to sign (which puts the
     * request in progress) come back.
     */
    Object eligibiliteSecondParent(StubServer.Call call) {
        String nir = call.text("nirSecondParent");
        nir = nir == null ? "" : nir.replace(" ", "");
        if (!nir.startsWith(Account.NIR_SECOND_PARENT)) {
            return refus("Ce numero n'est pas celui du second parent de vos enfants.");
        }
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("nirOD", Account.NIR_SECOND_PARENT);
        second.put("prenom", SECOND_PARENT_PRENOM);
        second.put("nomPatronymique", account.assure.nomPatronymique);
        second.put("nomUsage", account.assure.nomPatronymique);
        second.put("dateNaissance", java.util.Collections.singletonMap("dateNaissance", "19830315"));
        if (account.secondParentMemeCaisse) {
            // Asked online: the children to choose, then their documents (demande-double-rattachement).
            Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
            ((Map<String, Object>) response.get("reponseWS")).put("ecranRedirection", "ECR_DOUBLERATTACHEMENT_SELECTIONENFANT");
            response.put("enfants", enfantsMoinsSeizeAns());
            response.put("secondParent", second);
            return response;
        }
        List<String> lignes = new ArrayList<>();
        lignes.add("Demande de double rattachement");
        lignes.add("Premier parent : " + account.assure.prenom + " " + account.assure.nomUsage + " (" + Account.NIR + ")");
        lignes.add("Second parent : " + SECOND_PARENT_PRENOM + " " + account.assure.nomPatronymique + " (" + Account.NIR_SECOND_PARENT + ")");
        for (Account.Beneficiaire b : enfantsMoinsSeizeAns()) {
            lignes.add("Enfant : " + b.prenom + " " + b.nomUsage + " (rang " + b.rang + ")");
        }
        Map<String, Object> response = documents.fichier(FORMULAIRE, "Formulaire de double rattachement", Documents.pdf(lignes.toArray(new String[0])));
        response.put("enfants", enfantsMoinsSeizeAns());
        response.put("secondParent", second);
        return response;
    }

    /**
     * DemandeDoubleRattachementRequest: the children chosen (the household's under 16), the second
     * parent, and one proof a child (birth certificate or family record book, in the children's
     * order). Refused, on the current screen, when a request is in progress or a part is missing;
     * else recorded (the request is then in progress) and confirmed.
     */
    Object doubleRattachement(StubServer.Call call) {
        JsonArray enfants = call.body.has("enfants") && call.body.get("enfants").isJsonArray() ? call.body.getAsJsonArray("enfants") : new JsonArray();
        JsonArray pieces = call.body.has("documents") && call.body.get("documents").isJsonArray() ? call.body.getAsJsonArray("documents") : new JsonArray();
        if ("KO_DEMANDE_EN_COURS".equals(etatRattachement())) {
            return refus("Une demande de double rattachement est deja en cours.");
        }
        if (!Account.NIR_SECOND_PARENT.equals(text(call.object("secondParent"), "nirOD"))) {
            return refus("Le second parent n'est pas celui de vos enfants.");
        }
        List<String> prenoms = new ArrayList<>();
        for (int i = 0; i < enfants.size(); i++) {
            String rang = text(enfants.get(i).getAsJsonObject(), "rang");
            JsonObject piece = i < pieces.size() ? pieces.get(i).getAsJsonObject() : new JsonObject();
            String type = String.valueOf(text(piece, "typeDocument"));
            for (Account.Beneficiaire b : enfantsMoinsSeizeAns()) {
                if (b.rang.equals(rang) && SelleTra.content(piece) > 0 && type.matches("EXTRAIT_ACTE_NAISSANCE|COPIE_LIVRET_FAMILLE")) {
                    prenoms.add(b.prenom);
                }
            }
        }
        if (enfants.size() == 0) {
            return refus("Choisissez au moins un enfant.");
        }
        if (prenoms.size() != enfants.size() || pieces.size() != enfants.size()) {
            return refus("Deposez un acte de naissance ou le livret de famille pour chaque enfant choisi.");
        }
        Account.Demande demande = new Account.Demande();
        demande.operation = call.path;
        demande.date = Account.format("yyyyMMddHHmmss", java.util.Calendar.getInstance());
        demande.contenu = call.body.toString();
        account.demandes.add(demande);
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        Map<String, Object> reponseWS = (Map<String, Object>) response.get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("00", "Demande de double rattachement enregistree : "
                + String.join(", ", prenoms) + " rattache(s) aussi a " + SECOND_PARENT_PRENOM + ", courrier adresse au "
                + ("true".equals(call.text("parent1DestinataireCourrier")) ? "premier parent." : "second parent.")));
        reponseWS.put("autoriserAffichageBandeau", true);
        reponseWS.put("ecranRedirection", "ECR_MENU");
        return response;
    }

    /** A refusal with its message, shown on the screen that sent the request. */
    private static Map<String, Object> refus(String message) {
        Map<String, Object> refus = Operations.withReponseWS(new LinkedHashMap<>(), "01");
        Map<String, Object> reponseWS = (Map<String, Object>) refus.get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("01", message));
        reponseWS.put("autoriserAffichageBandeau", true);
        reponseWS.put("ecranRedirection", "ECR_COURANT");
        return refus;
    }

    /** DemandeDoubleRattachementPDFRequest: the paper form, for who cannot ask online, with the relationship and who gets the mail. */
    Object formulaire(StubServer.Call call) {
        List<String> lignes = new ArrayList<>();
        lignes.add("Formulaire de double rattachement");
        lignes.add("Lien de parente du premier parent : " + call.text("lienParenteParent1"));
        lignes.add("Courrier adresse au " + ("true".equals(call.text("parent1DestinataireCourrier")) ? "premier parent" : "second parent"));
        for (Account.Beneficiaire b : enfantsMoinsSeizeAns()) {
            lignes.add("Enfant : " + b.prenom + " " + b.nomUsage + " (rang " + b.rang + ")");
        }
        return documents.fichier(FORMULAIRE, "Formulaire de double rattachement", Documents.pdf(lignes.toArray(new String[0])));
    }

    /**
     * DeclarationNouveauNeDepotRequest, once recorded: the business message says to whom the child
     * is attached (the second parent only when the request names the household's) and who gets
     * the mail.
     */
    static Object depotNouveauNe(StubServer.Call call, Object recorded) {
        JsonArray enfants = call.body.has("enfants") && call.body.get("enfants").isJsonArray()
                ? call.body.getAsJsonArray("enfants") : new JsonArray();
        String prenom = enfants.size() == 0 ? "" : text(enfants.get(0).getAsJsonObject(), "prenom");
        boolean deux = Account.NIR_SECOND_PARENT.equals(text(call.object("secondParent"), "nirOD"));
        boolean secondDestinataire = deux && "true".equals(call.text("parent2DestinataireCourrier"));
        String message = "Acte de naissance recu : " + prenom + (deux ? " est rattache(e) a ses deux parents" : " est rattache(e) a votre compte")
                + ", courrier adresse au " + (secondDestinataire ? "second parent." : "premier parent.");
        Map<String, Object> reponseWS = (Map<String, Object>) ((Map<String, Object>) recorded).get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("00", message));
        reponseWS.put("autoriserAffichageBandeau", true);
        return recorded;
    }

    /** The household's European cards (set by Operations), for the CEAM situation of each person. */
    Ceam ceam;

    /** The persons of the account: the insured, then the beneficiaries. */
    private List<Account.Beneficiaire> personnes() {
        List<Account.Beneficiaire> personnes = new ArrayList<>();
        personnes.add(account.assure);
        personnes.addAll(account.assure.beneficiaires);
        return personnes;
    }

    /** The MessageCode of a person's rights (affichage-droits): MSG23 while open, MSG29 once closed. */
    static String codeDroits(Account.Beneficiaire b) {
        return "OUVERTS".equals(b.situationDroits) ? "MSG23" : "MSG29";
    }

    /** SituationCEAMTO of a person (ceamsituation): the state of its European card, as a business message. */
    Map<String, Object> situationCeam(Account.Beneficiaire b) {
        Ceam.Carte c = ceam.cartes.get(b.rang);
        String etat = Ceam.etat(c);
        String libelle;
        if ("ANNULABLE".equals(etat) || "DEMANDE_EN_COURS".equals(etat)) {
            libelle = "Carte commandee le " + jour(c.dateCommande) + ", en cours d'envoi.";
        } else if ("NON_EXISTANTE".equals(etat)) {
            libelle = "Aucune carte europeenne en cours de validite.";
        } else if ("ANNULE".equals(etat)) {
            libelle = "Carte " + c.numIdCarte + " declaree perdue ou volee.";
        } else {
            libelle = "Carte " + c.numIdCarte + " valide jusqu'au " + jour(c.dateExpiration) + ".";
        }
        Map<String, Object> reponse = new LinkedHashMap<>();
        reponse.put("codeRetourWS", Operations.codeLibelle("00", "OK"));
        reponse.put("codeRetourMetier", Operations.codeLibelle("NON_EXISTANTE".equals(etat) || "ANNULE".equals(etat) ? "01" : "00", libelle));
        Map<String, Object> situation = new LinkedHashMap<>();
        situation.put("situationCEAM", reponse);
        if (c != null && c.numIdCarte != null) {
            situation.put("numIdCarte", c.numIdCarte);
            situation.put("dateExpiration", c.dateExpiration);
        }
        return situation;
    }

    private static String jour(String yyyyMMdd) {
        return yyyyMMdd.substring(6, 8) + "/" + yyyyMMdd.substring(4, 6) + "/" + yyyyMMdd.substring(0, 4);
    }

    /** The insured's data as infosprofil sends it: each person with its rights code and CEAM situation. */
    com.google.gson.JsonElement infoAssure() {
        JsonObject info = StubServer.GSON.toJsonTree(account.assure).getAsJsonObject();
        List<Account.Beneficiaire> personnes = personnes();
        JsonArray beneficiaires = info.getAsJsonArray("beneficiaires");
        for (int i = 0; i < personnes.size(); i++) {
            JsonObject personne = i == 0 ? info : beneficiaires.get(i - 1).getAsJsonObject();
            personne.addProperty("situationDroits", codeDroits(personnes.get(i)));
            personne.add("situationCeam", StubServer.GSON.toJsonTree(situationCeam(personnes.get(i))));
        }
        return info;
    }

    /** The rights of each person (affichage-droits): its MessageCode. */
    Object affichageDroits(StubServer.Call call) {
        List<Map<String, Object>> droits = new ArrayList<>();
        for (Account.Beneficiaire b : personnes()) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rang", b.rang);
            d.put("situationDroits", codeDroits(b));
            droits.add(d);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("droits", droits);
        return response;
    }

    /** The CEAM situation of each person (ceamsituation). */
    Object ceamSituation(StubServer.Call call) {
        List<Map<String, Object>> situations = new ArrayList<>();
        for (Account.Beneficiaire b : personnes()) {
            Map<String, Object> s = situationCeam(b);
            s.put("rang", b.rang);
            situations.add(s);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("situations", situations);
        return response;
    }

    /**
     * AttestationDroitRequest for the ACS certificate (attestationtpiacs): the beneficiary named
     * and the complementary organisms that pay its care in full; refused for one without any.
     */
    Object attestationTpiacs(StubServer.Call call) {
        String rang = Documents.findRang(call.body);
        Account.Beneficiaire b = account.assure;
        for (Account.Beneficiaire candidate : account.assure.beneficiaires) {
            b = candidate.rang.equals(rang) ? candidate : b;
        }
        if (b.infosMutuelle.isEmpty()) {
            Map<String, Object> refus = Operations.withReponseWS(new LinkedHashMap<>(), "01");
            Map<String, Object> reponseWS = (Map<String, Object>) refus.get("reponseWS");
            reponseWS.put("codeRetourMetier", Operations.codeLibelle("01", "Aucun organisme complementaire ne couvre " + b.prenom + "."));
            reponseWS.put("autoriserAffichageBandeau", true);
            return refus;
        }
        List<String> lignes = new ArrayList<>();
        lignes.add("Attestation de tiers payant integral (ACS)");
        lignes.add("Delivree le " + Account.format("dd/MM/yyyy", java.util.Calendar.getInstance()) + " par " + account.assure.infosCaisse.libelleCaisse);
        lignes.add("Beneficiaire : " + b.prenom + " " + b.nomUsage + " (rang " + b.rang + ")");
        for (Map<String, Object> m : b.infosMutuelle) {
            lignes.add("Organisme complementaire : " + m.get("raisonSociale") + " (" + m.get("numeroMutuelle") + ")");
        }
        lignes.add("Tiers payant : part obligatoire et part complementaire");
        return documents.fichier("attestation_acs", "Attestation de tiers payant", Documents.pdf(lignes.toArray(new String[0])));
    }

    /**
     * DemandeCMUCRequest: the insured (with the family allowance number and a nationality) and the
     * beneficiaries ask for the CMU-C, each managed by the health insurance fund or by the
     * complementary organism named; the request is recorded and the answer says who manages whom.
     */
    Object cmuc(StubServer.Call call) {
        JsonObject assure = call.object("assure");
        String allocataire = text(assure, "numeroAllocataire");
        String nationalite = text(assure, "nationalite");
        if (allocataire == null || !allocataire.matches("\\d{7}") || nationalite == null || nationalite.isEmpty()) {
            Map<String, Object> refus = Operations.withReponseWS(new LinkedHashMap<>(), "01");
            Map<String, Object> reponseWS = (Map<String, Object>) refus.get("reponseWS");
            reponseWS.put("codeRetourMetier", Operations.codeLibelle("01", "Le numero d'allocataire doit compter 7 chiffres."));
            reponseWS.put("autoriserAffichageBandeau", true);
            reponseWS.put("ecranRedirection", "ECR_COURANT");
            return refus;
        }
        List<JsonObject> demandeurs = new ArrayList<>();
        demandeurs.add(assure);
        JsonElement beneficiaires = call.body.get("beneficiaires");
        for (JsonElement b : beneficiaires != null && beneficiaires.isJsonArray() ? beneficiaires.getAsJsonArray() : new JsonArray()) {
            demandeurs.add(b.getAsJsonObject());
        }
        List<String> gestion = new ArrayList<>();
        for (JsonObject d : demandeurs) {
            JsonObject choix = d.has("choixOrganisme") && d.get("choixOrganisme").isJsonObject() ? d.getAsJsonObject("choixOrganisme") : new JsonObject();
            String organisme = "false".equals(text(choix, "assuranceMaladieGestionnaireCMUC")) && text(choix, "nomOrganismeComplementaire") != null
                    ? text(choix, "nomOrganismeComplementaire") : account.assure.infosCaisse.libelleCaisse;
            gestion.add(text(d, "prenom") + " : " + organisme);
        }
        Account.Demande demande = new Account.Demande();
        demande.operation = call.path;
        demande.date = Account.format("yyyyMMddHHmmss", java.util.Calendar.getInstance());
        demande.contenu = call.body.toString();
        account.demandes.add(demande);
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        Map<String, Object> reponseWS = (Map<String, Object>) response.get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("00", "Demande de CMU-C enregistree. " + String.join(", ", gestion) + "."));
        reponseWS.put("autoriserAffichageBandeau", true);
        reponseWS.put("ecranRedirection", "ECR_MENU");
        return response;
    }

    /** The second parent's first name (the household's other parent, as the newborn declaration gives it). */
    static final String SECOND_PARENT_PRENOM = "PAUL";

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
