/*
 * Stand-in for the app's web services: the gluten-free food claims (gluten-liste-produits,
 * gluten-demandedepriseencharge, gluten-demandesprecedentes, gluten-pdfdemande). A catalogue of
 * products; a claim for one beneficiary of the account and one past month is checked against it
 * and kept in the account; the earlier claims are listed per beneficiary and per year and month,
 * and each one can be fetched as a PDF.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Gluten {

    private static final String[][] PRODUITS = {
            // identifiant (the EAN-13 barcode on the pack), libelle, prix, categorie
            {"3760000000017", "Pain de mie sans gluten 400 g", "4.20", "Pain"},
            {"3760000000024", "Farine sans gluten 1 kg", "5.90", "Farine"},
            {"3760000000031", "Pates sans gluten 500 g", "3.10", "P\u00e2tes"},
            {"3760000000048", "Biscuits sans gluten 200 g", "2.80", "Biscuits"},
    };

    private final Account account;
    private final Documents documents;

    Gluten(Account account, Documents documents) {
        this.account = account;
        this.documents = documents;
    }

    /** GlutenListeProduitsResponse: the catalogue (ProduitDTO). */
    Object produits(StubServer.Call call) {
        List<Map<String, Object>> liste = new ArrayList<>();
        for (String[] p : PRODUITS) {
            Map<String, Object> produit = new LinkedHashMap<>();
            produit.put("identifiant", p[0]);
            produit.put("libelle", p[1]);
            produit.put("description", p[1]);
            produit.put("prix", Double.parseDouble(p[2]));
            produit.put("prixUnitaire", Double.parseDouble(p[2]));
            produit.put("categorie", p[3]);
            liste.add(produit);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("listeProduits", liste);
        return response;
    }

    /**
     * GlutenDemandeDePriseEnChargeRequestDTO: refused unless the beneficiary is the account's, the
     * month is past and not claimed yet for them, the amount paid is positive and every product
     * line names a catalogue product with a positive quantity.
     */
    Object demander(StubServer.Call call) {
        Account.Beneficiaire b = beneficiaire(call.object("beneficiaire"));
        int mois = call.body.has("periodeMois") ? call.body.get("periodeMois").getAsInt() : 0;
        int annee = call.body.has("periodeAnnee") ? call.body.get("periodeAnnee").getAsInt() : 0;
        double montant = call.body.has("montantPaye") ? call.body.get("montantPaye").getAsDouble() : 0;
        Calendar now = Calendar.getInstance();
        boolean ok = b != null && mois >= 1 && mois <= 12 && montant > 0
                && annee * 12 + mois <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        List<String> lignes = new ArrayList<>();
        JsonElement produits = call.body.get("produits");
        ok &= produits != null && produits.isJsonArray() && produits.getAsJsonArray().size() > 0;
        for (JsonElement e : ok ? produits.getAsJsonArray() : new JsonArray()) {
            String[] p = produit(e.getAsJsonObject().has("idProduit") ? e.getAsJsonObject().get("idProduit").getAsString() : null);
            int quantite = e.getAsJsonObject().has("quantite") ? e.getAsJsonObject().get("quantite").getAsInt() : 0;
            ok &= p != null && quantite > 0;
            lignes.add(quantite + " x " + (p == null ? "?" : p[1]));
        }
        for (Account.DemandeGluten d : account.demandesGluten) {
            ok &= !(b != null && d.rang.equals(b.rang) && d.mois == mois && d.annee == annee);
        }
        if (!ok) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        Account.DemandeGluten d = new Account.DemandeGluten();
        d.idDemande = account.nextId("GLU");
        d.dateDepot = Account.format("yyyyMMdd", now); // read as yyyyMMdd by the list of previous claims
        d.prenomBenef = b.prenom;
        d.rang = b.rang;
        d.mois = mois;
        d.annee = annee;
        d.montantPaye = montant;
        d.produits = lignes;
        account.demandesGluten.add(d);
        return Operations.withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** GetDemandesPrecedentesResponseDTO: the claims of the beneficiaries asked (all when none), per beneficiary and per year and month. */
    Object precedentes(StubServer.Call call) {
        List<String> rangs = new ArrayList<>();
        JsonElement asked = call.body.get("beneficiaires");
        for (JsonElement e : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            // Each one is an identification whose beneficiary (nirBeneficiaire) carries the rank.
            JsonObject identification = e.getAsJsonObject();
            Account.Beneficiaire b = beneficiaire(identification.has("nirBeneficiaire")
                    ? identification.getAsJsonObject("nirBeneficiaire") : identification);
            rangs.add(b == null ? "" : b.rang);
        }
        Map<String, Map<String, Object>> parBenef = new LinkedHashMap<>();
        Map<Integer, Map<Integer, List<Object>>> parMois = new TreeMap<>();
        for (Account.DemandeGluten d : account.demandesGluten) {
            if (!rangs.isEmpty() && !rangs.contains(d.rang)) {
                continue;
            }
            Map<String, Object> demande = new LinkedHashMap<>();
            demande.put("idDemande", d.idDemande);
            demande.put("dateDepot", d.dateDepot);
            demande.put("prenomBenef", d.prenomBenef);
            demande.put("mois", d.mois);
            demande.put("annee", d.annee);
            parBenef.computeIfAbsent(d.rang, r -> {
                Map<String, Object> benef = new LinkedHashMap<>();
                benef.put("prenomBenef", d.prenomBenef);
                benef.put("demandes", new ArrayList<>());
                return benef;
            });
            @SuppressWarnings("unchecked")
            List<Object> demandes = (List<Object>) parBenef.get(d.rang).get("demandes");
            demandes.add(demande);
            parMois.computeIfAbsent(d.annee, a -> new TreeMap<>()).computeIfAbsent(d.mois, m -> new ArrayList<>()).add(demande);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("listeResponses", new ArrayList<>(parBenef.values()));
        response.put("demandesPrecedentes", parMois);
        return response;
    }

    /** DemandePdfRequest: the claim idDemande as a PDF. */
    Object pdf(StubServer.Call call) {
        for (Account.DemandeGluten d : account.demandesGluten) {
            if (d.idDemande.equals(call.text("idDemande"))) {
                List<String> lines = new ArrayList<>();
                lines.add("Demande de prise en charge " + d.idDemande + " deposee le " + d.dateDepot.substring(6) + "/" + d.dateDepot.substring(4, 6) + "/" + d.dateDepot.substring(0, 4));
                lines.add("Beneficiaire : " + d.prenomBenef + " - periode " + String.format(Locale.ROOT, "%02d/%d", d.mois, d.annee));
                lines.addAll(d.produits);
                lines.add("Montant paye : " + String.format(Locale.FRANCE, "%.2f", d.montantPaye) + " EUR");
                Map<String, Object> response = documents.fichier("demande_gluten_" + d.idDemande, "Demande de prise en charge", Documents.pdf(lines.toArray(new String[0])));
                // Shown on the PDF screen, where the app saves it.
                Css.redirect(response, "ECR_PDF");
                return response;
            }
        }
        return Operations.withReponseWS(new LinkedHashMap<>(), "01");
    }

    private Account.Beneficiaire beneficiaire(JsonObject identification) {
        JsonElement rang = identification.has("rang") ? identification.get("rang") : null;
        if (rang == null || rang.isJsonNull()) {
            return null;
        }
        if (account.assure.rang.equals(rang.getAsString())) {
            return account.assure;
        }
        for (Account.Beneficiaire b : account.assure.beneficiaires) {
            if (b.rang.equals(rang.getAsString())) {
                return b;
            }
        }
        return null;
    }

    private static String[] produit(String id) {
        for (String[] p : PRODUITS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }
}
