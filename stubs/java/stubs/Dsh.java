/*
 * Stand-in for the app's web services: the situation declarations (DSH) of an invalidity pension
 * (declarer-dsh-invalidite, valider-dsh-invalidite, historique-dsh, detail-dsh). Each quarter past
 * has one declaration to make; the account holds the one now due (sent with the notifications at
 * sign-in) and those already made. Declaring the due one records it in the history; validating it
 * gives its receipt as a PDF; the history lists the declarations and each can be fetched as a PDF.
 */
package stubs;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Dsh {

    /** A quarter's declaration (DshInvaliditeTO / DshHistoriseeTO): number, period (yyyyMMdd), date declared. */
    static final class Declaration {
        String numero, periodeDebut, periodeFin, dateLimiteDeSaisie, dateDeclaration;
    }

    private final Account account;
    private final Documents documents;
    /** The last quarters, oldest first; the newest is due until declared. */
    private final List<Declaration> declarations = new ArrayList<>();

    Dsh(Account account, Documents documents) {
        this.account = account;
        this.documents = documents;
        for (int quarter = 3; quarter >= 1; quarter--) {
            Calendar start = Calendar.getInstance();
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
            start.add(Calendar.MONTH, -3 * quarter);
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.MONTH, 3);
            end.add(Calendar.DAY_OF_MONTH, -1);
            Calendar limit = (Calendar) end.clone();
            limit.add(Calendar.MONTH, 2);
            Declaration d = new Declaration();
            d.numero = "DSH" + Account.format("yyyyMM", start);
            d.periodeDebut = Account.format("yyyyMMdd", start);
            d.periodeFin = Account.format("yyyyMMdd", end);
            d.dateLimiteDeSaisie = Account.format("yyyyMMdd", limit);
            if (quarter > 1) {
                end.add(Calendar.DAY_OF_MONTH, 10);
                d.dateDeclaration = Account.format("yyyyMMdd", end);
            }
            declarations.add(d);
        }
    }

    /** MNPRNotificationDshInvaliditeTO of the declaration due, or null when all are made. */
    Map<String, Object> notification() {
        for (Declaration d : declarations) {
            if (d.dateDeclaration == null) {
                Map<String, Object> infos = new LinkedHashMap<>();
                infos.put("numero", d.numero);
                infos.put("periodeDebut", d.periodeDebut);
                infos.put("periodeFin", d.periodeFin);
                infos.put("dateLimiteDeSaisie", d.dateLimiteDeSaisie);
                Map<String, Object> notification = new LinkedHashMap<>();
                notification.put("infosDsh", infos);
                return notification;
            }
        }
        return null;
    }

    /** DeclarerDSHInvaliditeRequest: the declaration due named in infosDshParam.infosDsh.numero is made today. */
    @SuppressWarnings("unchecked")
    Object declarer(StubServer.Call call) {
        Declaration d = due(call.object("infosDshParam"));
        if (d == null) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        d.dateDeclaration = Account.format("yyyyMMdd", Calendar.getInstance());
        // Declared: the app goes on to the summary to validate, which gives the receipt.
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        ((Map<String, Object>) response.get("reponseWS")).put("ecranRedirection", "ECR_DEMANDE_DECLARER_RESSOURCES_RESUME");
        return response;
    }

    /** ValiderDSHInvaliditeRequest: the declaration named is made (if not yet) and its receipt, sent to the address given, is returned. */
    Object valider(StubServer.Call call) {
        JsonObject infos = call.object("infosDshParam");
        Declaration d = due(infos);
        if (d != null) {
            d.dateDeclaration = Account.format("yyyyMMdd", Calendar.getInstance());
        } else {
            d = find(numero(infos));
        }
        if (d == null || d.dateDeclaration == null) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        return receipt(d);
    }

    /** HistoriqueDSHRequest: the declarations made by the insured named in identification, newest first; the app shows them on ECR_DOCUMENT_HISTORIQUE_DSH. */
    Object historique(StubServer.Call call) {
        if (!isInsured(call)) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        List<Map<String, Object>> liste = new ArrayList<>();
        for (int i = declarations.size() - 1; i >= 0; i--) {
            Declaration d = declarations.get(i);
            if (d.dateDeclaration != null) {
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("identifiantFichierDSH", d.numero);
                h.put("dateDeclaration", d.dateDeclaration);
                h.put("datePeriodeDebut", slash(d.periodeDebut));
                h.put("datePeriodeFin", slash(d.periodeFin));
                liste.add(h);
            }
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        Css.redirect(response, "ECR_DOCUMENT_HISTORIQUE_DSH");
        response.put("listeDSH", liste);
        return response;
    }

    /** DetailDSHRequest: the receipt of the declaration identifiantDSH, as a PDF. */
    Object detail(StubServer.Call call) {
        Declaration d = find(call.text("identifiantDSH"));
        if (!isInsured(call) || d == null || d.dateDeclaration == null) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        return receipt(d);
    }

    private Map<String, Object> receipt(Declaration d) {
        Account.Assure a = account.assure;
        return documents.fichier("dsh_" + d.numero, "Declaration de situation " + d.numero, Documents.pdf(
                "Declaration de situation (pension d'invalidite) " + d.numero,
                "Periode du " + slash(d.periodeDebut) + " au " + slash(d.periodeFin),
                "Declaree le " + slash(d.dateDeclaration) + " par " + a.prenom + " " + a.nomUsage + " - NIR " + a.nirOD,
                a.infosCaisse.libelleCaisse));
    }

    private boolean isInsured(StubServer.Call call) {
        JsonObject identification = call.object("identification");
        return !identification.has("nirOD") || Account.NIR.equals(identification.get("nirOD").getAsString());
    }

    /** The declaration due whose number the MNPRNotificationDshInvaliditeTO names. */
    private Declaration due(JsonObject notification) {
        Declaration d = find(numero(notification));
        return d != null && d.dateDeclaration == null ? d : null;
    }

    private static String numero(JsonObject notification) {
        JsonObject infos = notification.has("infosDsh") && notification.get("infosDsh").isJsonObject()
                ? notification.getAsJsonObject("infosDsh") : new JsonObject();
        return infos.has("numero") && !infos.get("numero").isJsonNull() ? infos.get("numero").getAsString() : null;
    }

    private Declaration find(String numero) {
        for (Declaration d : declarations) {
            if (d.numero.equals(numero)) {
                return d;
            }
        }
        return null;
    }

    private static String slash(String yyyyMMdd) {
        return yyyyMMdd.substring(6, 8) + "/" + yyyyMMdd.substring(4, 6) + "/" + yyyyMMdd.substring(0, 4);
    }
}
