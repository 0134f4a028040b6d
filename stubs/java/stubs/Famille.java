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

    Famille(Account account, Documents documents) {
        this.account = account;
        this.documents = documents;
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
            Map<String, Object> refus = Operations.withReponseWS(new LinkedHashMap<>(), "01");
            Map<String, Object> reponseWS = (Map<String, Object>) refus.get("reponseWS");
            reponseWS.put("codeRetourMetier", Operations.codeLibelle("01", "Ce numero n'est pas celui du second parent de vos enfants."));
            reponseWS.put("autoriserAffichageBandeau", true);
            return refus;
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
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("nirOD", Account.NIR_SECOND_PARENT);
        second.put("prenom", SECOND_PARENT_PRENOM);
        second.put("nomPatronymique", account.assure.nomPatronymique);
        second.put("nomUsage", account.assure.nomPatronymique);
        response.put("secondParent", second);
        return response;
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

    /** The second parent's first name (the household's other parent, as the newborn declaration gives it). */
    static final String SECOND_PARENT_PRENOM = "PAUL";

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
