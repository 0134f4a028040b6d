/*
 * Stand-in for the app's web services: the one insured account that the stand-in server holds in
 * memory (identity, beneficiaries, payments, messages, appointments, requests, sessions). Field
 * names follow the app's transfer objects (fr.ixneria.it.entityto), so Gson writes them as the app
 * reads them. Every answer of the server is computed from this state and the request.
 */
package stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Account {

    /** The one account that signs in: NIR and secret code (sign-in is a plain stand-in). */
    static final String NIR = "2850275123456";
    static final String PASSWORD = "12345678";
    static final String DATE_NAISSANCE = "19850215";
    /** The other parent of the household's children (the newborn declaration names him). */
    static final String NIR_SECOND_PARENT = "1830375123457";
    /** An insured the stand-in knows, eligible for an immediate account but without one yet. */
    static final String NIR_SANS_COMPTE = "1900175123458";
    static final String DATE_NAISSANCE_SANS_COMPTE = "19900115";
    static final String NOM_SANS_COMPTE = "DURAND";
    static final String CODE_POSTAL_SANS_COMPTE = "75019";
    /** The end of the IBAN (after the shown FR76 prefix) and the Vitale card number that prove who he is. */
    static final String SUFFIXE_IBAN_SANS_COMPTE = "30006000011234567890189";
    static final String VITALE_SANS_COMPTE = "12345678";

    static final class DateNaissance {
        String dateNaissance;
        DateNaissance(String d) { dateNaissance = d; }
    }

    static final class Caisse {
        String codeCaisse = "751", codeCentre = "0001", libelleCaisse = "CPAM de Paris", regimeAttache = "01";
    }

    static final class Adresse {
        String voieNumero, voieNumeroRepetition, voieLibelle, complement, codePostal, commune, pays;
    }

    static final class Courriel {
        String adresseCourriel, adresseCourrielNonMasquee;
        boolean adresseCourrielMasquee, courrielValide = true, dateValidDepasse;
        Boolean autorisationEnvoiCourriel = Boolean.TRUE;
    }

    static final class Telephone {
        String numero;
        Boolean autorisationSMS, autorisationVoix;
        Telephone(String n) { numero = n; autorisationSMS = Boolean.TRUE; autorisationVoix = Boolean.TRUE; }
    }

    /** InfosBeneficiaireTO: the insured person and each beneficiary. */
    static class Beneficiaire {
        String nirOD, rang, civilite, sexe, nomPatronymique, nomUsage, prenom, nirIndividu, qualiteLibelle;
        String situationDroits = "OUVERTS";
        boolean moinsSeizeAns, moinsDouzeAns;
        DateNaissance dateNaissance;
        /** MutuelleInfosTO: the complementary organisms that cover the person (Famille). */
        List<Map<String, Object>> infosMutuelle = new ArrayList<>();
    }

    /** The InfosReglementTO of an IBAN: its chunks of 4, all but the first and last two masked. */
    static Map<String, String> reglement(String civilite, String nom, String prenom, String iban) {
        Map<String, String> r = new java.util.LinkedHashMap<>();
        r.put("titulaireCivilite", civilite);
        r.put("titulaireNom", nom);
        r.put("titulairePrenom", prenom);
        for (int i = 0, n = 1; i < iban.length(); i += 4, n++) {
            String chunk = iban.substring(i, Math.min(i + 4, iban.length()));
            r.put("ibanMasqueChaine" + n, n == 1 || i + 8 >= iban.length() ? chunk : chunk.replaceAll(".", "*"));
        }
        return r;
    }

    /** InfoAssureTO. */
    static final class Assure extends Beneficiaire {
        String qualite = "ASSURE";
        boolean nirUnique = true, validerCGU = true;
        Adresse adressePostaleObjet = new Adresse();
        String adressePostale;
        Courriel courriel = new Courriel();
        Telephone telephoneFixe, telephonePortable;
        Caisse infosCaisse = new Caisse();
        String codeOrganisme = "01751";
        /** InfosReglementTO: the holder and the IBAN on file, in 4-character chunks, masked in the middle. */
        Map<String, String> infosReglement = reglement("M", "MARTIN", "CLAIRE", "FR7630006000011234567890189");
        List<Beneficiaire> beneficiaires = new ArrayList<>();
        List<Map<String, Object>> identificationBeneficiaire = new ArrayList<>();
        /** The choice between overlapping complementary organisms (Famille): its state, the day asked, who is covered by several. */
        String etatEligibiliteFennoVik, dateDemandeFennoVik;
        List<Map<String, Object>> beneficiairesOC = new ArrayList<>();
    }

    /** PaiementTO. datePaiement carries the date in milliseconds, as HomeFragment reads it. */
    static final class Paiement {
        String identifiantPaiement, datePaiement, naturePrestation, transmission;
        long dateInMillis;
        double montantVerse;
    }

    /** MessageTO. dateCreation is yyyyMMddHHmmss: the app sorts it as text and shows its first 8 characters; motif is a MotifMessageTO. */
    static final class Message {
        String identifiantMessage, idTemplate, dateCreation, objet, codeMessage, statut, questionTXT, reponseTXT;
        Object motif;
        boolean messageRiche, recommande;
        List<Object> piecesJointes = new ArrayList<>();
    }

    static final class Motif {
        String idMotif, libelleMotif;
        Motif(String id, String libelle) { idMotif = id; libelleMotif = libelle; }
    }

    /** CreneauP1RVTO: date yyyyMMdd; hours HH:mm in the slot list (09:30), HH'H'mm once booked (09H30), as the app parses each. */
    static final class Creneau {
        String idSite = "75001", date, heureDebut, heureFin, duree = "30";
    }

    /** DetailRendezVousTO. */
    static final class RendezVous {
        String identifiant, etat, commentaire, commentaireCompte, typeRdv;
        Creneau creneau;
        Motif motif;
        Boolean modifiable = Boolean.TRUE, supprimable = Boolean.TRUE;
    }

    static final class Sujet {
        String code, sujet, contenuType;
        Sujet(String c, String s, String t) { code = c; sujet = s; contenuType = t; }
    }

    /** A gluten-free food claim: beneficiary, month claimed, amount paid, product lines. */
    static final class DemandeGluten {
        String idDemande, dateDepot, prenomBenef, rang;
        int mois, annee;
        double montantPaye;
        List<String> produits;
    }

    /** A request the insured filed (card order, address change, trace...): kept so it can be read back. */
    static final class Demande {
        String operation, date, contenu;
    }

    /** A work stoppage: its first and last day (yyyyMMdd) and its nature. */
    static final class Arret {
        String dateDebut, dateFin, nature;
        Arret(int debut, int fin, String n) { dateDebut = daysFromNow(debut); dateFin = daysFromNow(fin); nature = n; }
    }

    final Assure assure = new Assure();
    /** The secret code, PASSWORD until the insured changes it. */
    String password = PASSWORD;
    /** Whether the bouquet offers the chat assistant (StubServer.offerChatbot). */
    boolean chatbot;
    /** Whether token refreshes fail with a server error (StubServer.tokenServiceDown). */
    boolean tokenServiceDown;
    /** The second parent is insured by the same fund: the double attachment is asked online, not on the paper form. */
    boolean secondParentMemeCaisse;
    final List<Paiement> paiements = new ArrayList<>();
    final List<Message> messagesRecus = new ArrayList<>();
    final List<Message> messagesEnvoyes = new ArrayList<>();
    final List<Motif> motifs = new ArrayList<>();
    final List<RendezVous> rendezVous = new ArrayList<>();
    final List<Sujet> sujets = new ArrayList<>();
    final List<Demande> demandes = new ArrayList<>();
    final List<DemandeGluten> demandesGluten = new ArrayList<>();
    /** The SimulIJ deposits: deposit id -> (file id -> the file kept, as FichierAttacheTO). */
    final Map<String, Map<String, Map<String, Object>>> depotsSimulIj = new HashMap<>();
    /** The insured's work stoppages: one over, one running. */
    final List<Arret> arrets = new ArrayList<>();
    final List<Map<String, String>> popups = new ArrayList<>();
    /** The code mailed for the password change, then the change's token and signature. */
    String codeOtp, jetonMdp, signatureMdp;
    /** Whether sign-in asks for a one-time code (strong authentication, Connexion). */
    boolean otpConnexion;
    /** The insured deleted the account (supprimer-compte): it no longer signs in. */
    boolean supprime;
    /** Whether an e-mail change is proved by the Vitale card after the mailed code (Connexion.emailVitale). */
    boolean emailParVitale;
    /** The IBAN verified for a change, until the change is confirmed. */
    Map<String, String> ibanEnCours;
    /** Monthly statements (by title, "décembre 2026") whose PDF was fetched. */
    final Set<String> relevesAffiches = new HashSet<>();
    /** Authorisation codes and tokens handed out by the sign-in stand-in. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Accounts created through the app: NIR and the code chosen at creation. */
    final Map<String, String> comptesCrees = new HashMap<>();
    private int sequence = 1000;

    Account() {
        Assure a = assure;
        a.nirOD = NIR;
        a.nirIndividu = NIR;
        a.rang = "1";
        a.civilite = "MME";
        a.sexe = "FEMME";
        a.nomPatronymique = "MARTIN";
        a.nomUsage = "MARTIN";
        a.prenom = "CLAIRE";
        a.qualiteLibelle = "Assure";
        a.dateNaissance = new DateNaissance(DATE_NAISSANCE);
        a.adressePostaleObjet.voieNumero = "12";
        a.adressePostaleObjet.voieLibelle = "RUE DES LILAS";
        a.adressePostaleObjet.codePostal = "75019";
        a.adressePostaleObjet.commune = "PARIS";
        a.adressePostaleObjet.pays = "FRANCE";
        a.adressePostale = "12 RUE DES LILAS 75019 PARIS";
        a.courriel.adresseCourriel = "c***@exemple.fr";
        a.courriel.adresseCourrielNonMasquee = "claire.martin@exemple.fr";
        a.telephonePortable = new Telephone("0612345678");
        addBeneficiaire("2", "LEO", "HOMME", yearsAgo(9));
        addBeneficiaire("3", "EMMA", "FEMME", yearsAgo(14));

        // naturePrestation is the service's code, which the app turns into its label.
        String[] natures = {"REMBOURSEMENT_SOINS", "REMBOURSEMENT_SOINS", "INDEMNITE_JOURNALIERE", "REMBOURSEMENT_SOINS", "PAIEMENT_A_UN_TIERS"};
        double[] montants = {17.5, 42.3, 320.15, 12.8, 56.0, 25.0, 7.9, 88.4};
        for (int i = 0; i < montants.length; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -(5 + i * 27));
            Paiement p = new Paiement();
            p.identifiantPaiement = "P" + (1000 + i);
            p.dateInMillis = c.getTimeInMillis();
            p.datePaiement = String.valueOf(p.dateInMillis);
            p.naturePrestation = natures[i % natures.length];
            p.montantVerse = montants[i];
            p.transmission = i % 3 == 0 ? "TRANSMIS" : "NON_TRANSMIS";
            paiements.add(p);
        }

        sujets.add(new Sujet("01", "Ma carte Vitale", "Indiquez le motif de votre demande de carte Vitale."));
        sujets.add(new Sujet("02", "Mes remboursements", "Precisez la date et le montant du soin."));
        sujets.add(new Sujet("04", "Mon arret de travail", ""));
        sujets.add(new Sujet("08", "Autres demandes", ""));
        // A received message carries the caisse's text as its answer (reponseTXT).
        Message m = newMessage("Votre attestation de droits", null, -3);
        m.reponseTXT = "Votre attestation est disponible dans Mes documents.";
        m.statut = "NON_LU";
        Map<String, Object> piece = new HashMap<>(); // FichierAttacheTO, sent again by consulter-piece-jointe
        piece.put("identifiant", nextId("PJ"));
        piece.put("nom", "attestation_droits.pdf");
        piece.put("nomAffichage", "Attestation de droits");
        piece.put("typeMime", "application/pdf");
        piece.put("contenu", java.util.Base64.getEncoder().encodeToString(Documents.pdf("Attestation de droits", NIR)));
        m.piecesJointes.add(piece);
        messagesRecus.add(m);
        m = newMessage("Bienvenue", null, -40);
        m.reponseTXT = "Votre compte est ouvert.";
        m.statut = "LU";
        messagesRecus.add(m);

        motifs.add(new Motif("M1", "Mes remboursements"));
        motifs.add(new Motif("M2", "Mes droits"));
        motifs.add(new Motif("M3", "Un arret de travail"));
        arrets.add(new Arret(-62, -48, "Maladie"));
        arrets.add(new Arret(-4, 10, "Accident du travail"));
        // The fund opened a SimulIJ deposit for the running stoppage; no simulation was sent on it yet.
        depotsSimulIj.put("DEPOT-ARRET", new HashMap<>());
    }

    void addBeneficiaire(String rang, String prenom, String sexe, String dateNaissance) {
        Beneficiaire b = new Beneficiaire();
        b.nirOD = NIR;
        b.rang = rang;
        b.prenom = prenom;
        b.sexe = sexe;
        b.civilite = "HOMME".equals(sexe) ? "M" : "MLLE";
        b.nomPatronymique = assure.nomPatronymique;
        b.nomUsage = assure.nomUsage;
        b.qualiteLibelle = "Enfant";
        // Each child has their own number: sex, year and month of birth, Paris, the rank as order.
        b.nirIndividu = ("HOMME".equals(sexe) ? "1" : "2") + dateNaissance.substring(2, 6) + "75056" + String.format("%03d", Integer.parseInt(rang));
        b.dateNaissance = new DateNaissance(dateNaissance);
        int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(dateNaissance.substring(0, 4));
        b.moinsSeizeAns = age < 16;
        b.moinsDouzeAns = age < 12;
        assure.beneficiaires.add(b);
        Map<String, Object> id = new HashMap<>();
        id.put("nirOD", b.nirOD);
        id.put("rang", b.rang);
        id.put("dateNaissance", b.dateNaissance);
        id.put("civilite", b.civilite);
        id.put("nomPatronymique", b.nomPatronymique);
        id.put("nomUsage", b.nomUsage);
        id.put("prenom", b.prenom);
        assure.identificationBeneficiaire.add(id);
    }

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    Message newMessage(String objet, String texte, int daysFromNow) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromNow);
        Message m = new Message();
        m.identifiantMessage = nextId("MSG");
        m.idTemplate = m.identifiantMessage;
        m.dateCreation = format("yyyyMMddHHmmss", c);
        m.objet = objet;
        m.questionTXT = texte;
        return m;
    }

    int nbMessagesNonLus() {
        int n = 0;
        for (Message m : messagesRecus) {
            if (!"LU".equals(m.statut)) {
                n++;
            }
        }
        return n;
    }

    static String format(String pattern, Calendar c) {
        return new SimpleDateFormat(pattern, Locale.FRANCE).format(c.getTime());
    }

    private static String daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyyMMdd", c);
    }

    private static String yearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return format("yyyyMMdd", c);
    }
}
