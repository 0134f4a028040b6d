/*
 * Stand-in for the app's web services: the scanned document deposits (depot-certificats-medicaux-atmp,
 * depot-feuille-soins, depot-feuille-soins-teleconsultation, depot-arret-travail). A deposit
 * (SelleTraRequest) must carry at least one document, each with content and of the type that the
 * operation takes; it is then kept in the account's requests and answered with a confirmation that
 * sends the insured back to the home screen. Also the settings that limit the scanned documents.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SelleTra {

    /** The document type each operation takes (Constante.TYPE_DOCUMENT); null: any type. */
    static final String[][] OPERATIONS = {
            {"depot-certificats-medicaux-atmp", "SELLETRA_CERTIF_MEDICAL_ATMP"},
            {"depot-feuille-soins", "SELLETRA_FEUILLE_SOINS_SANS_ORD"},
            {"depot-feuille-soins-teleconsultation", "SELLETRA_FEUILLE_SOINS_SANS_ORD"},
            {"depot-arret-travail", null},
    };

    private final Account account;

    SelleTra(Account account) {
        this.account = account;
    }

    /** Pixels, bytes and JPEG quality of the scanned documents (selletra.*). */
    static void settings(List<Map<String, Object>> parametrage) {
        parametrage.add(Operations.codeLibelle("selletra.dimensionmax", "2000"));
        parametrage.add(Operations.codeLibelle("selletra.poidsmax", "2000000"));
        parametrage.add(Operations.codeLibelle("selletra.qualitejpegmax", "80"));
    }

    /** SelleTraRequest for the operation of index i in OPERATIONS: checked, then recorded. */
    Object depot(int i, StubServer.Call call) {
        JsonElement documents = call.body.get("documents");
        String refus = documents == null || !documents.isJsonArray() || documents.getAsJsonArray().size() == 0
                ? "Aucun document n'a ete recu." : null;
        for (int d = 0; refus == null && d < documents.getAsJsonArray().size(); d++) {
            JsonObject document = documents.getAsJsonArray().get(d).isJsonObject()
                    ? documents.getAsJsonArray().get(d).getAsJsonObject() : new JsonObject();
            if (content(document) == 0) {
                refus = "Le document transmis est vide ou illisible.";
            } else if (OPERATIONS[i][1] != null && !OPERATIONS[i][1].equals(text(document, "typeDocument"))) {
                refus = "Ce type de document ne peut pas etre depose ici.";
            }
        }
        Map<String, Object> reponseWS = new LinkedHashMap<>();
        reponseWS.put("codeRetourWS", Operations.codeLibelle("00", "OK"));
        reponseWS.put("autoriserAffichageBandeau", true);
        if (refus != null) {
            reponseWS.put("codeRetourMetier", Operations.codeLibelle("01", refus));
            reponseWS.put("typeBandeau", "ALERTE");
        } else {
            Account.Demande demande = new Account.Demande();
            demande.operation = call.path;
            demande.date = Account.format("yyyyMMddHHmmss", Calendar.getInstance());
            demande.contenu = documents.getAsJsonArray().size() + " document(s)";
            account.demandes.add(demande);
            reponseWS.put("codeRetourMetier", Operations.codeLibelle("00",
                    "Votre document a bien ete transmis a votre caisse."));
            reponseWS.put("typeBandeau", "CONFIRMATION");
            reponseWS.put("ecranRedirection", "ECR_MENU");
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", reponseWS);
        return response;
    }

    /** Bytes of the document's content (base64, contenuBase64Str or contenu); 0 when absent or not base64. */
    static int content(JsonObject document) {
        String base64 = text(document, "contenuBase64Str");
        base64 = base64 == null || base64.isEmpty() ? text(document, "contenu") : base64;
        try {
            return base64 == null ? 0 : Base64.getMimeDecoder().decode(base64).length;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
