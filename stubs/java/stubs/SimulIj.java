/*
 * Stand-in for the app's web services: the documents of the daily-allowance simulation
 * (simulij-obtenir-id-depot, simulij-depot-document, simulij-supprimer-document), the simulation
 * itself (simulij-depot), the simulation profile of the member whom a notification brought (simulij-ajouter-profil) and the check of the
 * contact details that adds the insured's profile (verifier-coordonnees-ajouter-profil). Each
 * deposit id handed out keeps the files deposited under it; a file is one pay slip, its pages
 * being the documents sent together. Also the settings that limit the pay slips, and the
 * connection alerts that the account's state calls for (its open deposit, the contact check).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SimulIj {

    private final Account account;
    /** Deposit id -> (file id -> the file's description as FichierAttacheTO), kept in the account. */
    private final Map<String, Map<String, Map<String, Object>>> depots;

    SimulIj(Account account) {
        this.account = account;
        this.depots = account.depotsSimulIj;
    }

    /** Sizes (pixels, bytes), JPEG quality, pages of a pay slip and pay slips asked (simulij.*). */
    static void settings(List<Map<String, Object>> parametrage) {
        String[][] values = {{"dimensionmin", "100"}, {"dimensionmax", "2000"}, {"poidsmin", "100"},
                {"poidsmax", "5000000"}, {"poidsimagemax", "2000000"}, {"qualitejpegmax", "80"},
                {"nombre_pages_par_bulletin", "3"}, {"nombre_bulletins_salaire", "3"}};
        for (String[] v : values) {
            parametrage.add(Operations.codeLibelle("simulij." + v[0], v[1]));
        }
    }

    /**
     * The connection alerts of sign-in (alertesConnexion, as AlerteConnexionTO), the last one shown
     * first: VERIFIER_COORDONNEES until the insured has checked the contact details, DEM_SIMUL_IJ
     * ("message|use case", the document route) while a deposit is held and no simulation was sent.
     */
    static List<Map<String, Object>> alertes(Account account) {
        List<Map<String, Object>> alertes = new ArrayList<>();
        if (!recorded(account, "/verifier-coordonnees-ajouter-profil/")) {
            alertes.add(Map.of("nom", "VERIFIER_COORDONNEES"));
        }
        if (!account.depotsSimulIj.isEmpty() && !recorded(account, "/simulij-depot/")) {
            alertes.add(Map.of("nom", "DEM_SIMUL_IJ", "info", "Votre simulation d'indemnites journalieres est a terminer.|3"));
        }
        return alertes;
    }

    private static boolean recorded(Account account, String operation) {
        return account.demandes.stream().anyMatch(d -> d.operation.contains(operation));
    }

    /** SimulIJIdDepotResponse: a new deposit id, with no file yet. */
    Object obtenirIdDepot(StubServer.Call call) {
        String idDepot = account.nextId("DEPOT");
        depots.put(idDepot, new LinkedHashMap<>());
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("idDepot", idDepot);
        return response;
    }

    /**
     * SimulIJDepotDocumentRequest: refused unless the deposit id was handed out and every document
     * has content; the file named by idFichierASupprimer (a pay slip sent again) is replaced.
     * SimulIJDepotDocumentResponse lists the file kept, with its content when replyWithContenu.
     */
    Object deposer(StubServer.Call call) {
        Map<String, Map<String, Object>> fichiers = depots.get(call.text("idDepot"));
        JsonElement documents = call.body.get("documents");
        if (fichiers == null) {
            return refus("Ce depot de documents n'existe pas ou est clos.");
        }
        if (documents == null || !documents.isJsonArray() || documents.getAsJsonArray().size() == 0) {
            return refus("Aucun document n'a ete recu.");
        }
        JsonArray pages = documents.getAsJsonArray();
        long taille = 0;
        for (JsonElement page : pages) {
            int bytes = page.isJsonObject() ? SelleTra.content(page.getAsJsonObject()) : 0;
            if (bytes == 0) {
                return refus("Un document transmis est vide ou illisible.");
            }
            taille += bytes;
        }
        String remplace = call.text("idFichierASupprimer");
        if (remplace != null) {
            fichiers.remove(remplace);
        }
        JsonObject first = pages.get(0).getAsJsonObject();
        Map<String, Object> fichier = new LinkedHashMap<>();
        fichier.put("identifiant", account.nextId("P1SD"));
        fichier.put("nom", SelleTra.text(first, "nom"));
        fichier.put("nomAffichage", SelleTra.text(first, "nomAffichage"));
        fichier.put("typeMime", SelleTra.text(first, "typeMime"));
        fichier.put("taille", taille);
        fichiers.put((String) fichier.get("identifiant"), fichier);
        Map<String, Object> depose = new LinkedHashMap<>(fichier);
        if (call.body.has("replyWithContenu") && call.body.get("replyWithContenu").getAsBoolean()) {
            depose.put("contenuBase64Str", SelleTra.text(first, "contenuBase64Str"));
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("fichiersDeposes", List.of(depose));
        return response;
    }

    /** SimulIJDeleteDocumentRequest: the file idFichier leaves its deposit; unknown, refused. */
    Object supprimer(StubServer.Call call) {
        String idFichier = call.text("idFichier");
        for (Map<String, Map<String, Object>> fichiers : depots.values()) {
            if (idFichier != null && fichiers.remove(idFichier) != null) {
                return Operations.withReponseWS(new LinkedHashMap<>(), "00");
            }
        }
        return refus("Ce document n'existe pas.");
    }

    /**
     * SimulationRequest: refused without a stop date or an employer, or when it names a deposit id
     * that was not handed out, is no longer held or holds no pay slip (without a deposit id, on the
     * route that asks for no document, it is taken as is). Else the simulation is kept among the account's requests;
     * the answer says what the fund computes from (its deposit's pay slips) and leads home.
     */
    @SuppressWarnings("unchecked")
    Object simuler(StubServer.Call call) {
        String idDepot = call.text("idDepot");
        JsonElement employeurs = call.body.get("infosEmployeurs");
        Map<String, Map<String, Object>> fichiers = idDepot == null ? Map.of() : depots.get(idDepot);
        if (call.text("dateArretTravail") == null) {
            return refus("La date de l'arret de travail manque.");
        }
        if (employeurs == null || !employeurs.isJsonArray() || employeurs.getAsJsonArray().size() == 0) {
            return refus("Aucun employeur n'a ete declare.");
        }
        if (fichiers == null) {
            return refus("Ce depot de documents n'existe pas ou est clos.");
        }
        if (idDepot != null && fichiers.isEmpty()) {
            return refus("Aucun bulletin de salaire n'a ete depose.");
        }
        Map<String, Object> response = (Map<String, Object>) record(call, call.body.toString());
        Map<String, Object> reponseWS = (Map<String, Object>) response.get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("00", "Simulation transmise : arret du "
                + LocalDate.parse(call.text("dateArretTravail")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                + ", " + employeurs.getAsJsonArray().size() + " employeur(s), " + fichiers.size() + " bulletin(s) de salaire."));
        reponseWS.put("autoriserAffichageBandeau", true);
        reponseWS.put("ecranRedirection", "ECR_MENU");
        return response;
    }

    /** SimulIJAddProfilRequest: the use case and the notification it came from are recorded. */
    Object ajouterProfil(StubServer.Call call) {
        if (call.text("casUsage") == null || call.text("idNotif") == null) {
            return refus("Profil incomplet.");
        }
        return record(call, call.text("casUsage") + "|" + call.text("idNotif"));
    }

    /** The insured has checked the contact details that the connection alert asked about. */
    Object verifierCoordonnees(StubServer.Call call) {
        return record(call, account.assure.nirOD);
    }

    private Object record(StubServer.Call call, String contenu) {
        Account.Demande demande = new Account.Demande();
        demande.operation = call.path;
        demande.date = Account.format("yyyyMMddHHmmss", Calendar.getInstance());
        demande.contenu = contenu;
        account.demandes.add(demande);
        return Operations.withReponseWS(new LinkedHashMap<>(), "00");
    }

    private static Map<String, Object> refus(String libelle) {
        Map<String, Object> reponseWS = new LinkedHashMap<>();
        reponseWS.put("codeRetourWS", Operations.codeLibelle("00", "OK"));
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("01", libelle));
        reponseWS.put("autoriserAffichageBandeau", true);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", reponseWS);
        return response;
    }
}
