/*
 * Stand-in for the app's web services: the European health insurance cards (CEAM) of the household
 * (infos-ceam-famille, ceam-formatee, pvd-ceam, imageCEAM). Each member of the account may hold a
 * card (number, expiry) and an order in progress; the state of each is computed from them. An order
 * is taken for the members that may order, gives each a new card and a provisional certificate (PDF); a loss
 * declaration cancels the cards named; the image of a held card is drawn as a small PNG.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Ceam {

    /** A member's card: number and expiry (yyyyMMdd), cancelled once declared lost; the day an order was taken. */
    static final class Carte {
        String numIdCarte, dateExpiration, dateCommande;
        boolean annulee;
    }

    private final Account account;
    private final Documents documents;
    /** Cards by rang of the member. */
    final Map<String, Carte> cartes = new HashMap<>();

    Ceam(Account account, Documents documents) {
        this.account = account;
        this.documents = documents;
        // The insured's card runs out next month; the eldest child's is valid one more year.
        cartes.put(account.assure.rang, carte(1));
        cartes.put("3", carte(12));
    }

    private Carte carte(int months) {
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.MONTH, months);
        Carte c = new Carte();
        c.numIdCarte = "8025000" + account.nextId("");
        c.dateExpiration = Account.format("yyyyMMdd", expiry);
        return c;
    }

    /** AccueilCEAMResponse: each member with their card (SituationCEAMTO), its state and whether a card may be ordered; on the CEAM home (ECR_DEMANDE_CEAM). */
    Object famille(StubServer.Call call) {
        List<Map<String, Object>> liste = new ArrayList<>();
        for (Account.Beneficiaire b : members()) {
            Carte c = cartes.get(b.rang);
            String etat = etat(c);
            Map<String, Object> infos = new LinkedHashMap<>();
            infos.put("nirOD", b.nirOD);
            infos.put("rang", b.rang);
            infos.put("dateNaissance", b.dateNaissance);
            if (c != null && c.numIdCarte != null) {
                Map<String, Object> situation = new LinkedHashMap<>();
                situation.put("nomImageCEAM", "ceam_" + c.numIdCarte);
                situation.put("numIdPersonnel", b.nirOD + b.rang);
                situation.put("numIdInstitution", account.assure.codeOrganisme + " - " + account.assure.infosCaisse.libelleCaisse);
                situation.put("numIdCarte", c.numIdCarte);
                situation.put("dateExpiration", c.dateExpiration);
                infos.put("infosCEAM", situation);
            }
            infos.put("etatCEAM", etat);
            infos.put("statutEligibiliteCommande", commandable(etat) ? "COMMANDABLE" : "NON_COMMANDABLE");
            liste.add(infos);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        Css.redirect(response, "ECR_DEMANDE_CEAM");
        response.put("listeInfosCEAM", liste);
        return response;
    }

    /** DemandeCeamRequest: an order for the members named in infos.beneficiaires, refused if one of them may not order; the provisional certificate. */
    Object commander(StubServer.Call call) {
        JsonObject infos = call.object("infos");
        List<Account.Beneficiaire> named = named(infos.get("beneficiaires"));
        for (Account.Beneficiaire b : named) {
            if (!commandable(etat(cartes.get(b.rang)))) {
                return Operations.withReponseWS(new LinkedHashMap<>(), "01");
            }
        }
        if (named.isEmpty()) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        String today = Account.format("yyyyMMdd", Calendar.getInstance());
        List<String> lines = new ArrayList<>();
        lines.add("Certificat provisoire de remplacement de la carte europeenne d'assurance maladie");
        for (Account.Beneficiaire b : named) {
            // The card ordered, in place of any held: a new number, valid two years.
            Carte c = carte(24);
            c.dateCommande = today;
            cartes.put(b.rang, c);
            lines.add(b.prenom + " " + b.nomUsage + " - NIR " + b.nirOD + " (rang " + b.rang + ")");
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        lines.add("Valable jusqu'au " + Account.format("dd/MM/yyyy", end) + (text(infos, "dateDepart") == null ? "" : " - depart le " + text(infos, "dateDepart")));
        return documents.fichier("certificat_provisoire_ceam", "Certificat provisoire CEAM", Documents.pdf(lines.toArray(new String[0])));
    }

    /** PVDCEAMRequest: the cards of the members named are cancelled (lost, stolen or damaged on datePresumeePVD). */
    Object perte(StubServer.Call call) {
        List<Account.Beneficiaire> named = named(call.body.get("beneficiaires"));
        String date = call.text("datePresumeePVD");
        boolean held = !named.isEmpty() && date != null && !date.isEmpty();
        for (Account.Beneficiaire b : named) {
            Carte c = cartes.get(b.rang);
            held &= c != null && c.numIdCarte != null && !c.annulee;
        }
        if (!held) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        for (Account.Beneficiaire b : named) {
            cartes.get(b.rang).annulee = true;
        }
        return Operations.withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** ImageCEAMRequest: the picture of the card numIdCarte, if a member holds it (a PNG in contenuBase64Str). */
    @SuppressWarnings("unchecked")
    Object image(StubServer.Call call) {
        String numero = call.text("numIdCarte");
        for (Carte c : cartes.values()) {
            if (c.numIdCarte != null && c.numIdCarte.equals(numero) && !c.annulee) {
                Map<String, Object> response = documents.fichier("ceam_" + numero, "Carte europeenne d'assurance maladie", png(numero));
                Map<String, Object> fichier = (Map<String, Object>) response.get("fichierAttache");
                fichier.put("nom", "ceam_" + numero);
                fichier.put("typeMime", "image/png");
                fichier.put("contenuBase64Str", fichier.remove("contenu"));
                return response;
            }
        }
        return Operations.withReponseWS(new LinkedHashMap<>(), "01");
    }

    /** The state of a member's card: an order of the last 15 days is in progress, then the card's expiry or cancellation. */
    static String etat(Carte c) {
        Calendar fortnight = Calendar.getInstance();
        fortnight.add(Calendar.DAY_OF_MONTH, -15);
        if (c != null && c.dateCommande != null && c.dateCommande.compareTo(Account.format("yyyyMMdd", fortnight)) >= 0) {
            return c.dateCommande.equals(Account.format("yyyyMMdd", Calendar.getInstance())) ? "ANNULABLE" : "DEMANDE_EN_COURS";
        }
        if (c == null || c.numIdCarte == null) {
            return "NON_EXISTANTE";
        }
        if (c.annulee) {
            return "ANNULE";
        }
        Calendar twoMonths = Calendar.getInstance();
        twoMonths.add(Calendar.MONTH, 2);
        return c.dateExpiration.compareTo(Account.format("yyyyMMdd", twoMonths)) <= 0 ? "EXPIRATION_2_MOIS" : "NON_ANNULABLE";
    }

    private static boolean commandable(String etat) {
        return !etat.equals("ANNULABLE") && !etat.equals("DEMANDE_EN_COURS") && !etat.equals("NON_ANNULABLE");
    }

    private List<Account.Beneficiaire> members() {
        List<Account.Beneficiaire> members = new ArrayList<>();
        members.add(account.assure);
        members.addAll(account.assure.beneficiaires);
        return members;
    }

    /** The members of the account whose rang an IdentificationBeneficiaireTO list names. */
    private List<Account.Beneficiaire> named(JsonElement list) {
        List<Account.Beneficiaire> named = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String rang = e.isJsonObject() ? text(e.getAsJsonObject(), "rang") : null;
                for (Account.Beneficiaire b : members()) {
                    if (b.rang.equals(rang) && !named.contains(b)) {
                        named.add(b);
                    }
                }
            }
        }
        return named;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A card-sized PNG (blue, with a band whose length follows the card number) written by hand: signature, IHDR, IDAT, IEND. */
    private static byte[] png(String numero) {
        int width = 171, height = 108;
        int band = 20 + Math.floorMod(numero.hashCode(), width - 40);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                boolean yellow = y >= 80 && y < 90 && x >= 10 && x < 10 + band;
                raw.write(yellow ? 255 : 0);
                raw.write(yellow ? 204 : 51);
                raw.write(yellow ? 0 : 153);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
