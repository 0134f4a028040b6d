/*
 * Stand-in for the app's web services: the follow-up of the insured's work stoppages
 * (arret-de-travail), the page of the aids the household may claim (mes-aides, the address of the
 * setting url_mes_aides) and the form that declares an accident caused by a third party
 * (recours-contre-tiers, the address of the setting url_recours_contre_tiers). The two pages are
 * opened in a web view or the browser, without the session's token; each is computed from the
 * account's household, payments and stoppages.
 */
package stubs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Demarches {

    /** Yearly resources under which the CSS is free, for one person; the household's ceiling grows with its size. */
    private static final double PLAFOND_CSS = 9719;
    /** The CSS with a contribution: its ceiling is this much higher. */
    private static final double MAJORATION_PARTICIPATION = 1.35;

    private final Account account;

    Demarches(Account account) {
        this.account = account;
    }

    /** SuiviAATReponse: the stoppages (ArretTravailTO), newest first, with their state on the day asked. */
    Object suiviAat(StubServer.Call call) {
        String today = Account.format("yyyyMMdd", Calendar.getInstance());
        List<Map<String, Object>> arrets = new ArrayList<>();
        for (Account.Arret a : account.arrets) {
            Map<String, Object> arret = new LinkedHashMap<>();
            arret.put("dateDebut", a.dateDebut);
            arret.put("dateFin", a.dateFin);
            String etat = today.compareTo(a.dateDebut) < 0 ? "A venir" : today.compareTo(a.dateFin) <= 0 ? "En cours" : "Termine";
            arret.put("libelleEtat", etat + " - " + a.nature);
            arrets.add(arret);
        }
        arrets.sort((x, y) -> ((String) y.get("dateDebut")).compareTo((String) x.get("dateDebut")));
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("arretsTravail", arrets);
        return response;
    }

    /**
     * The aids page: the household's size (the insured and the beneficiaries), the CSS ceilings for
     * that size, and the daily allowances paid over the last twelve months against them.
     */
    StubServer.Reply mesAides(StubServer.Call call) {
        int foyer = 1 + account.assure.beneficiaires.size();
        double coefficient = foyer == 1 ? 1 : foyer == 2 ? 1.5 : 1.8 + 0.3 * Math.min(foyer - 3, 1) + 0.4 * Math.max(foyer - 4, 0);
        double gratuite = PLAFOND_CSS * coefficient;
        double participation = gratuite * MAJORATION_PARTICIPATION;
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        double ressources = 0;
        for (Account.Paiement p : account.paiements) {
            if ("INDEMNITE_JOURNALIERE".equals(p.naturePrestation) && p.dateInMillis >= start.getTimeInMillis()) {
                ressources += p.montantVerse;
            }
        }
        String droit = ressources <= gratuite ? "sans participation" : ressources <= participation ? "avec participation" : "non";
        String html = "<html><body><h1>Mes aides</h1><p>" + account.assure.prenom + " " + account.assure.nomUsage
                + " - foyer de " + foyer + " personnes</p><ul>"
                + "<li>Complementaire sante solidaire sans participation : ressources jusqu'a " + euros(gratuite) + "</li>"
                + "<li>Complementaire sante solidaire avec participation : ressources jusqu'a " + euros(participation) + "</li>"
                + "<li>Indemnites journalieres des 12 derniers mois : " + euros(ressources) + "</li>"
                + "</ul><p>Complementaire sante solidaire : " + droit + "</p></body></html>";
        return new StubServer.Reply(200, html, null);
    }

    /** The declaration form of an accident caused by a third party: the victim among the household, the stoppage it caused. */
    StubServer.Reply recoursContreTiers(StubServer.Call call) {
        StringBuilder html = new StringBuilder("<html><body><h1>Accident cause par un tiers</h1><form><p>Victime :<select>")
                .append("<option>").append(account.assure.prenom).append(' ').append(account.assure.nomUsage).append("</option>");
        for (Account.Beneficiaire b : account.assure.beneficiaires) {
            html.append("<option>").append(b.prenom).append(' ').append(b.nomUsage).append("</option>");
        }
        html.append("</select></p><p>Arret de travail lie a l'accident :<select><option>Aucun</option>");
        for (Account.Arret a : account.arrets) {
            html.append("<option>").append(jour(a.dateDebut)).append(" au ").append(jour(a.dateFin)).append("</option>");
        }
        return new StubServer.Reply(200, html.append("</select></p></form></body></html>").toString(), null);
    }

    private static String euros(double montant) {
        return String.format(Locale.FRANCE, "%.2f EUR", montant);
    }

    private static String jour(String yyyyMMdd) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(new SimpleDateFormat("yyyyMMdd", Locale.FRANCE).parse(yyyyMMdd));
        } catch (ParseException e) {
            return yyyyMMdd;
        }
    }
}
