/*
 * Stand-in for the app's web services: the documents the account can fetch (certificate of
 * rights, payment statement, monthly statement, daily-allowance certificate, fiscal statement,
 * card-loss receipt, message attachment) written on demand as small one-page PDFs from the
 * account's data, and the help pages of fichier-html. Answers take the shapes of FichierPDFEO (reponseWS, fichierAttache
 * with the PDF in base64 in contenu) and FichierHTMLResponse.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Documents {

    private final Account account;

    Documents(Account account) {
        this.account = account;
    }

    /** Certificate of rights for the beneficiary whose rang the request names (the insured person by default). */
    Object attestationDroits(StubServer.Call call) {
        String rang = findRang(call.body);
        Account.Beneficiaire b = account.assure;
        for (Account.Beneficiaire candidate : account.assure.beneficiaires) {
            if (candidate.rang.equals(rang)) {
                b = candidate;
            }
        }
        Account.Assure a = account.assure;
        String today = Account.format("dd/MM/yyyy", Calendar.getInstance());
        return fichier("attestation_droits", "Attestation de droits", pdf(
                "Attestation de droits a l'assurance maladie",
                "Delivree le " + today + " par " + a.infosCaisse.libelleCaisse,
                "Assure : " + a.civilite + " " + a.prenom + " " + a.nomUsage + " - NIR " + a.nirOD,
                "Beneficiaire : " + b.prenom + " " + b.nomUsage + " (rang " + b.rang + ")",
                "Situation des droits : " + b.situationDroits));
    }

    /** Statement of the payment named by idPaiement. */
    Object paiementPdf(StubServer.Call call) {
        String id = call.text("idPaiement");
        for (Account.Paiement p : account.paiements) {
            if (p.identifiantPaiement.equals(id)) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(p.dateInMillis);
                return fichier("paiement_" + id, "Releve de paiement", pdf(
                        "Releve de paiement " + id,
                        p.naturePrestation + " : " + String.format(Locale.FRANCE, "%.2f", p.montantVerse) + " EUR",
                        "Verse le " + Account.format("dd/MM/yyyy", c) + " a " + account.assure.prenom + " " + account.assure.nomUsage));
            }
        }
        return refused();
    }

    /** ReleveMensuelPdfRequest: the statement of the month titled dateTitreReleve ("décembre 2026"), which is then marked as seen. */
    Object releveMensuelPdf(StubServer.Call call) {
        String titre = call.text("dateTitreReleve");
        Calendar month = Calendar.getInstance();
        try {
            month.setTime(new SimpleDateFormat("MMMM yyyy", Locale.FRANCE).parse(titre));
        } catch (ParseException | NullPointerException e) {
            return refused();
        }
        String yyyyMM = Account.format("yyyyMM", month);
        List<String> lines = new ArrayList<>();
        lines.add("Releve mensuel de " + titre + " - " + account.assure.prenom + " " + account.assure.nomUsage);
        lines.addAll(paid(null, yyyyMM + "01", yyyyMM + "31"));
        if (lines.size() == 2) {
            return refused();
        }
        account.relevesAffiches.add(titre);
        return fichier("releve_mensuel_" + yyyyMM, "Releve mensuel de " + titre, pdf(lines.toArray(new String[0])));
    }

    /** AttestationIJRequest: the daily allowances (Indemnites journalieres) paid between infos.periodeDebut and periodeFin (yyyyMMdd). */
    Object attestationIj(StubServer.Call call) {
        String debut = call.object("infos").has("periodeDebut") ? call.object("infos").get("periodeDebut").getAsString() : null;
        String fin = call.object("infos").has("periodeFin") ? call.object("infos").get("periodeFin").getAsString() : null;
        if (debut == null || fin == null || debut.compareTo(fin) > 0) {
            return refused();
        }
        List<String> lines = new ArrayList<>();
        lines.add("Attestation de paiement des indemnites journalieres");
        lines.add("Periode du " + day(debut) + " au " + day(fin) + " - " + account.assure.prenom + " " + account.assure.nomUsage);
        lines.addAll(paid("INDEMNITE_JOURNALIERE", debut, fin));
        return fichier("attestation_ij", "Attestation d'indemnites journalieres", pdf(lines.toArray(new String[0])));
    }

    /** ReleveFiscalRequest: the daily allowances paid last calendar year, the amounts to declare. */
    Object releveFiscal(StubServer.Call call) {
        Calendar c = Calendar.getInstance();
        String year = String.valueOf(c.get(Calendar.YEAR) - 1);
        List<String> lines = new ArrayList<>();
        lines.add("Releve fiscal " + year + " - " + account.assure.prenom + " " + account.assure.nomUsage);
        lines.addAll(paid("INDEMNITE_JOURNALIERE", year + "0101", year + "1231"));
        return fichier("releve_fiscal", "Releve fiscal " + year, pdf(lines.toArray(new String[0])));
    }

    /** DeclarationPVDRequest: the receipt of the lost/stolen/damaged card declaration (causePVD) of a beneficiary of the account. */
    @SuppressWarnings("unchecked")
    Object declarationPvd(StubServer.Call call) {
        String cause = call.text("causePVD");
        String rang = call.object("beneficiaire").has("rang") ? call.object("beneficiaire").get("rang").getAsString() : null;
        Account.Beneficiaire b = account.assure.rang.equals(rang) ? account.assure : null;
        for (Account.Beneficiaire candidate : account.assure.beneficiaires) {
            b = candidate.rang.equals(rang) ? candidate : b;
        }
        if (cause == null || cause.isEmpty() || b == null) {
            return refused();
        }
        String carte = "Carte de " + b.prenom + " " + b.nomUsage + " (rang " + b.rang + ") : une nouvelle carte sera envoyee.";
        Map<String, Object> response = fichier("declaration_pvd", "Declaration de carte Vitale", pdf(
                "Declaration de carte Vitale : " + cause.replace('_', ' ').toLowerCase(Locale.FRANCE),
                "Enregistree le " + Account.format("dd/MM/yyyy", Calendar.getInstance()) + " par " + account.assure.infosCaisse.libelleCaisse,
                carte));
        // The app shows the business message of the answer as a confirmation banner.
        Map<String, Object> reponseWS = (Map<String, Object>) response.get("reponseWS");
        reponseWS.put("codeRetourMetier", Operations.codeLibelle("00", carte));
        reponseWS.put("autoriserAffichageBandeau", true);
        return response;
    }

    /** One line per payment of the given nature (any when null) between two days (yyyyMMdd), then the total. */
    private List<String> paid(String nature, String debut, String fin) {
        List<String> lines = new ArrayList<>();
        double total = 0;
        for (Account.Paiement p : account.paiements) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(p.dateInMillis);
            String jour = Account.format("yyyyMMdd", c);
            if ((nature == null || nature.equals(p.naturePrestation)) && jour.compareTo(debut) >= 0 && jour.compareTo(fin) <= 0) {
                lines.add(day(jour) + (nature == null ? " " + p.naturePrestation : "") + " : "
                        + String.format(Locale.FRANCE, "%.2f", p.montantVerse) + " EUR");
                total += p.montantVerse;
            }
        }
        lines.add("Total : " + String.format(Locale.FRANCE, "%.2f", total) + " EUR");
        return lines;
    }

    /** yyyyMMdd to dd/MM/yyyy. */
    private static String day(String yyyyMMdd) {
        return yyyyMMdd.substring(6, 8) + "/" + yyyyMMdd.substring(4, 6) + "/" + yyyyMMdd.substring(0, 4);
    }

    /** ConsulterPJRequest: the attachment of a message, by its identifiant (pieceJointeID). */
    Object pieceJointe(StubServer.Call call) {
        String id = findText(call.body, "pieceJointeID");
        List<Account.Message> all = new ArrayList<>(account.messagesRecus);
        all.addAll(account.messagesEnvoyes);
        for (Account.Message m : all) {
            for (Object piece : m.piecesJointes) {
                @SuppressWarnings("unchecked")
                Map<String, Object> fichier = (Map<String, Object>) piece;
                if (id != null && id.equals(fichier.get("identifiant"))) {
                    Map<String, Object> response = withReponseWS("00");
                    Map<String, Object> code = new LinkedHashMap<>(); // FichierPDFEO.codeRetour, read by PdfFileCallback
                    code.put("code", "00");
                    code.put("libelle", "OK");
                    response.put("codeRetour", code);
                    response.put("fichierAttache", fichier);
                    return response;
                }
            }
        }
        return refused();
    }

    /** FichierHTMLRequest: the page of the given type; the generic page is made from its category, type and code. */
    Object fichierHtml(StubServer.Call call) {
        String type = call.text("typeFichierHtml");
        if (type == null || type.isEmpty()) {
            return refused();
        }
        String html;
        if ("GENERIQUE".equals(type)) {
            html = "<h1>" + call.text("categorieMessage") + "</h1><p>" + call.text("typeMessage") + " : " + call.text("codeMessage") + "</p>";
        } else {
            html = "<h1>" + type.replace('_', ' ').toLowerCase(Locale.FRANCE) + "</h1><p>Pour toute question, ecrivez a votre caisse ("
                    + account.assure.infosCaisse.libelleCaisse + ") depuis la messagerie.</p>";
        }
        Map<String, Object> response = withReponseWS("00");
        response.put("fichierHtml", "<html><body>" + html + "</body></html>");
        return response;
    }

    Map<String, Object> fichier(String nom, String affichage, byte[] pdf) {
        Map<String, Object> fichier = new LinkedHashMap<>();
        fichier.put("identifiant", account.nextId("DOC"));
        fichier.put("nom", nom + ".pdf");
        fichier.put("nomAffichage", affichage);
        fichier.put("typeMime", "application/pdf");
        fichier.put("contenu", Base64.getEncoder().encodeToString(pdf));
        fichier.put("taille", String.valueOf(pdf.length));
        Account.Demande issued = new Account.Demande();
        issued.operation = nom;
        issued.date = Account.format("yyyyMMddHHmmss", Calendar.getInstance());
        issued.contenu = affichage;
        account.demandes.add(issued);
        Map<String, Object> response = withReponseWS("00");
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("code", "00");
        code.put("libelle", "OK");
        response.put("codeRetour", code);
        response.put("fichierAttache", fichier);
        return response;
    }

    private static Map<String, Object> refused() {
        return withReponseWS("01");
    }

    private static Map<String, Object> withReponseWS(String codeMetier) {
        Map<String, Object> ws = new LinkedHashMap<>();
        ws.put("code", "00");
        ws.put("libelle", "OK");
        Map<String, Object> metier = new LinkedHashMap<>();
        metier.put("code", codeMetier);
        metier.put("libelle", "00".equals(codeMetier) ? "OK" : "Document introuvable");
        Map<String, Object> reponse = new LinkedHashMap<>();
        reponse.put("codeRetourWS", ws);
        reponse.put("codeRetourMetier", metier);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("reponseWS", reponse);
        return response;
    }

    /** The rang of the beneficiary named anywhere in the request (beneficiaire.rang), or null. */
    static String findRang(JsonObject o) {
        JsonElement b = o.get("beneficiaire");
        if (b != null && b.isJsonObject() && b.getAsJsonObject().has("rang")) {
            return b.getAsJsonObject().get("rang").getAsString();
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                String found = findRang(e.getValue().getAsJsonObject());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String findText(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equals(name) && e.getValue().isJsonPrimitive()) {
                return e.getValue().getAsString();
            }
            if (e.getValue().isJsonObject()) {
                String found = findText(e.getValue().getAsJsonObject(), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A one-page PDF (Helvetica, one line per argument). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<</Size " + (objects.length + 1) + "/Root 1 0 R>>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
