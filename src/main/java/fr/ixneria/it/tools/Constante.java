/*
 * Gathers the app's shared constants in one holder that cannot be instantiated. These include
 * server paths and query-parameter names, OAuth request keys and values, status codes kept as
 * strings, text fragments, format patterns and many nested enums. Most members are plain values.
 * The few with behaviour turn a stored key back into a constant: a request code into
 * METHOD_TO_CALL, a deep-link name into Ecran, a setting key into Parametrage, an activity name
 * into ACTIVITY_NAME. METHOD_TO_CALL takes its permission arrays from TYPE_PERMISSION.
 * FonctionnaliteEnum groups OperationIdEnum entries and decides availability through the
 * DataManager singleton, a HomeFragment check and a preference of the current activity.
 */
package fr.ixneria.it.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseArray;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.fragment.dashboard.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class Constante {

    /**
     * The private constructor keeps code outside this class from creating an instance, so every
     * member is reached statically, as in Constante.VIDE or Constante.Ecran.ECR_PROFIL.
     */
    private Constante() {}

    // Constantes applicatives/AmeliSmartphone
    public enum DEMANDEUR{
        /**
         * AUCUN is declared first, so its ordinal is 0; PERE is 1 and MERE is 2. Reordering these
         * values changes any ordinal taken from them.
         */
        AUCUN, PERE, MERE
    }
    /**
     * These service paths start with a slash and carry no scheme, host or port, so they only form
     * a full address once joined to a base address.
     */
    public static final String URL_AOUTH_E1 = "/oauth/assure/getAuthentUtilisateur";
    public static final String URL_AOUTH_E2 = "/oauth/getAccessToken";
    /**
     * Unlike the neighbouring paths, URL_COMPTEAS and URL_PUBLIC are bare segments with no slash
     * before or after them.
     */
    public static final String URL_COMPTEAS = "compteas";
    public static final String URL_CONNEXION = "/compteas/connexion-notifications";
    public static final String URL_POPUP_SERVICE = "/compteas/popup";
    public static final String URL_BOUQUET_SERVICE = "/compteas/bouquet";
    public static final String URL_PUBLIC = "public";
    /**
     * The URL_PARAM_ names are query or form keys, not values; the values are supplied separately
     * at each call.
     */
    public static final String URL_PARAM_DATE_NAISSANCE = "datenaissance";
    public static final String URL_PARAM_ID = "id";
    public static final String URL_PARAM_TYPE = "type";
    public static final String URL_PARAM_RANG = "rang";
    public static final String URL_PARAM_PRENOM = "prenom";
    public static final String URL_PARAM_NOMPAT = "nomPatronymique";
    public static final String URL_PARAM_NOMUSAGE = "nomUsage";
    public static final String URL_PARAM_CIVILITE = "civilite";
    public static final String URL_PARAM_SEXE = "sexe";
    public static final String URL_PARAM_CODE_CENTRE = "codeCentre";
    public static final String URL_PARAM_CAISSE = "caisse";
    public static final String URL_PARAM_REGIME = "regime";
    /**
     * Despite its URL_PARAM_ prefix this is a path rather than a key. It ends with a slash, so a
     * link name can be appended directly, e.g. URL_PARAM_DEEP_LINK + "P1_PAIEMENTS".
     */
    public static final String URL_PARAM_DEEP_LINK = "/PortailAS/redirection/";
    public static final String URL_PARAM_EMAIL = "email";
    /**
     * URL_PARAM_MESSAGEID and URL_PARAM_MESSAGE_ID hold the same text, so an equals test against
     * either gives the same result.
     */
    public static final String URL_PARAM_MESSAGEID = "messageid";
    public static final String URL_PARAM_MESSAGE_ID = "messageid";
    /**
     * The fixed rank and type are kept as strings, not numbers, so they can be placed straight
     * into parameter maps or concatenated into query text.
     */
    public static final String URL_CSTE_RANG = "1";
    public static final String URL_CSTE_TYPE = "assure";

    public static final String URL_PARAM_ACCESS_TOKEN = "access_token";
    public static final String URL_REFRESH_TOKEN = "/oauth/refreshToken";
    public static final String URL_DECONNEXION = "/oauth/session";
    /**
     * The /briritra paths and the fc-prefixed keys go together: the fcstate, fcnonce and fccode
     * names are used here in place of the plain state and code keys of the AOUTH_ group.
     */
    public static final String URL_FRANCE_CONNECT_AUTHORIZE_SERVICE = "/briritra/getUrlAuthorize";
    public static final String PATH_FRANCE_CONNECT_AUTHENT = "/briritra/getAuthentUtilisateur";
    public static final String URL_PARAM_BRIRITRA_STATE = "fcstate";
    public static final String URL_PARAM_BRIRITRA_NONCE = "fcnonce";
    public static final String URL_PARAM_BRIRITRA_REDIRECTURI = "redirect_uri";
    public static final String URL_PARAM_BRIRITRA_CODE = "fccode";
    public static final String URL_PARAM_QUALITE = "qualite";
    public static final String URL_PARAM_CONTEXT_METIER = "contexteMetier";

    /**
     * These two keys pair with the VERSION_APP and VERSION_OS values defined further down.
     * VERSION_OS is an int, so it must be turned into text before it goes into a string parameter.
     */
    public static final String URL_PARAM_VERSION_APP = "version-app";
    public static final String URL_PARAM_VERSION_OS = "version-os";

    /**
     * Key and value form the pair exit=true. Both are strings, so a comparison must use equals on
     * text rather than a boolean test.
     */
    public static final String URL_PARAM_SIMULIJ_EXIT_KEY = "exit";
    public static final String URL_PARAM_SIMULIJ_EXIT_VALUE = "true";

    // Constantes compte AS
    public static final String AOUTH_ID                         = "id";
    /**
     * id, pwd, rang and dateNaissance are field names for the account sign-in step. They differ in
     * case from LOCATION_PARAM_DATE_NAISSANCE only in prefix, since both hold dateNaissance.
     */
    public static final String AOUTH_PWD                        = "pwd";
    public static final String AOUTH_RANG                       = "rang";
    public static final String AOUTH_DATENAISSANCE              = "dateNaissance";
    public static final String TOKEN_TYPE_VALUE                 = "am";
    public static final String AOUTH_CLIENT_ID_VALUE            = "YOUR_CLIENT_ID";
    public static final String AOUTH_CLIENT_SECRET_VALUE        = "YOUR_CLIENT_SECRET";
    /**
     * authorization_code and refresh_token are the two standard OAuth 2.0 grant_type values. The
     * first exchanges a code for tokens; the second renews tokens with a refresh token.
     */
    public static final String AOUTH_GRANT_TYPE_VALUE           = "authorization_code";
    public static final String AOUTH_GRANT_TYPE_REFRESH_VALUE   = "refresh_token";
    public static final String AOUTH_CODE                       = "code";
    public static final String AOUTH_STATE                      = "state";
    /**
     * grant_type, client_id, client_secret, redirect_uri, code, state and refresh_token are
     * standard OAuth 2.0 parameter names, so their spelling must stay exactly as written.
     */
    public static final String AOUTH_GRANT_TYPE                 = "grant_type";
    public static final String AOUTH_CLIENT_ID                  = "client_id";
    public static final String AOUTH_CLIENT_SECRET              = "client_secret";
    public static final String AOUTH_REDIRECT_URI               = "redirect_uri";

    public static final String AOUTH_REFRESH_TOKEN              = "refresh_token";
    /**
     * The refresh request can carry this extra key beside refresh_token. The key is a custom name,
     * not part of the OAuth standard set.
     */
    public static final String AOUTH_REFRESH_TOKEN_AUTBIOM      = "isAuthBiometrique";

    public static final String ANCIEN_CODE                      = "ancienCode";

    public static final int AOUTH_E1_OK                         = 19;
    public static final int AOUTH_E2_OK                         = 24;

    // Codes messages compte AS
    public static final String CODE_01      = "01";
    /**
     * CODE_01 equals CODE01 and CODE_02 equals CODE02 character for character, so text compared
     * with equals matches both names of each pair.
     */
    public static final String CODE_02      = "02";
    public static final String CODE00       = "00";
    public static final String CODE01       = "01";
    public static final String CODE02       = "02";
    public static final String CODE_OK      = "OK";
    public static final String CODE_KO      = "KO";

    public static final String AMELI                      = "01";

    /**
     * ZERO2 is two zero characters and ZERO is one, so they can tell a two-digit zero code apart
     * from a single-digit one.
     */
    public static final String ZERO2 = "00";
    public static final String ZERO = "0";
    public static final String ESPACE       = " ";
    /**
     * DOUBLE_ESPACE is exactly two ordinary spaces. It is not the same as ESPACE repeated through
     * a format, though the text is identical.
     */
    public static final String DOUBLE_ESPACE          = "  ";
    public static final String TIRET        = "-";
    public static final String SLASH        = "/";
    public static final String A            = "A";
    public static final String C            = "C";
    public static final String VIDE         = "";
    public static final String ETOILE       = "*";
    /**
     * SPACE_CHAR is a char, while SPACE and ESPACE are one-character strings with the same space.
     * Use the char with char-based methods such as String.indexOf(int) or split logic on
     * characters.
     */
    public static final char SPACE_CHAR     = ' ';
    public static final String SPACE        = " ";
    /**
     * The euro sign lies outside ASCII, so it shows correctly only when the source file is
     * compiled with the same encoding it was saved in.
     */
    public static final String EURO                          = "€";
    /**
     * TRUE and FALSE are the texts "true" and "false", not Boolean values. Boolean.parseBoolean
     * reads only TRUE back as true; FALSE and any other text read as false.
     */
    public static final String TRUE = "true";

    public static final String VIRGULE                       = ",";
    public static final String FALSE = "false";
    /**
     * NULL is the four-letter text "null", not a null reference. An equals test with it matches
     * only that literal text, e.g. a value printed from a missing JSON field, and never a real
     * null.
     */
    public static final String NULL = "null";
    /**
     * SAUT_LIGNE_HTML is the HTML break tag and SAUT_LIGNE is a newline. Swapping one for the
     * other with String.replace turns plain text into markup that a WebView or Html.fromHtml
     * renders as line breaks.
     */
    public static final String SAUT_LIGNE_HTML = "<br />";
    public static final String SAUT_LIGNE = "\n";
    public static final char SAUT_LIGNE_CHAR = '\n';
    /**
     * BREAKING_SPACE holds U+00A0, the no-break space. It is a different character from ESPACE and
     * SPACE, so a plain space never equals it and trim() does not remove it.
     */
    public static final String BREAKING_SPACE                = "\u00A0";
    public static final String NLU               = "NLU";
    public static final String DEUX_POINT        = ":";
    public static final String GONE              = "GONE";
    public static final String DESACTIVE         = "DESACTIVE";

    public static final String RECHERCHE_PARAM                   = "RECHERCHE_PARAM";
    public static final String RECHERCHE_IS_GEOLOC               = "RECHERCHE_IS_GEOLOC";
    /**
     * ETATCONNEXION_ values are compared as text against a connection-state value. The three FC_
     * variants are the cases linked to the briritra sign-in.
     */
    public static final String ETATCONNEXION_ERREUR              = "ERREUR";
    public static final String ETATCONNEXION_FC_NON_AM           = "FC_NON_AM" ;
    public static final String ETATCONNEXION_FC_INDISPO          = "FC_INDISPO";
    public static final String ETATCONNEXION_FC_NON_TROUVE       = "FC_NON_TROUVE";

    /**
     * MOIS starts with a space, so a number can be joined to it directly: "3" + MOIS gives "3
     * mois".
     */
    public static final String MOIS = " mois";

    /**
     * These are parameter names read back from a Location header or redirect address. Several
     * share text with other groups: LOCATION_PARAM_NIR and URL_PARAM_ID are both "id", and
     * LOCATION_PARAM_RANG and URL_PARAM_RANG are both "rang".
     */
    public static final String LOCATION_PARAM_NIR                           = "id";
    public static final String LOCATION_PARAM_DATE_NAISSANCE                = "dateNaissance";
    public static final String LOCATION_PARAM_RANG                          = "rang";
    public static final String LOCATION_PARAM_STATE                         = "state";
    /**
     * LOCATION_PARAM_CODE alone carries a leading question mark, so matching it as text finds code
     * only where it opens the query part, not where it follows an ampersand.
     */
    public static final String LOCATION_PARAM_CODE                          = "?code";
    public static final String LOCATION_PARAM_CODE_CENTRE                   = "codeCentre";
    public static final String LOCATION_PARAM_CAISSE                        = "caisse";
    public static final String LOCATION_PARAM_REGIME                        = "regime";
    public static final String LOCATION_PARAM_ETAT_CONNEXION                = "etatConnexion";
    public static final String LOCATION_PARAM_DATE_DERNIERE_CONNEXION       = "dateDerniereConnexion";
    public static final String LOCATION_PARAM_HEURE_DERNIERE_CONNEXION      = "heureDerniereConnexion";
    public static final String LOCATION_PARAM_ENREGISTREMENT_COMPLET        = "enregistrementComplet";
    public static final String LOCATION_PARAM_EXISTE_REINIT_MDP             = "existeReinitMdp";
    public static final String LOCATION_PARAM_EXISTE_QUESTION_SECRETE       = "existeQuestionSecrete";
    public static final String LOCATION_PARAM_BLOCAGE_HEURE                 = "blocageHeure";
    public static final String LOCATION_PARAM_BLOCAGE_DATE                  = "blocageDate";
    public static final String LOCATION_PARAM_BLOCAGE_TEMPS                 = "blocageTemps";

    // Libellés
    public static final String APPLICATION_PDF           = "application/pdf";
    public static final String PDF                       = ".pdf";
    public static final String PNG                       = ".png";
    /**
     * These are extra keys for passing profile data, such as a beneficiary's first name, situation
     * of rights and position. PARAM_PROFIL_POSITION_COMPLEMENTAIRE holds positionAssure, a name
     * that differs from its constant's.
     */
    public static final String PARAM_PROFIL_PRENOM_BENEF = "prenomBeneficiaire";
    public static final String PARAM_PROFIL_SITUATION_DROITS   = "situationDroits";
    public static final String PARAM_PROFIL_POSITION_COMPLEMENTAIRE   = "positionAssure";

    /**
     * CANAL_REDUCTION_SMARTPHONE is CANAL_SMARTPHONE, an underscore and REDUCTION joined together,
     * written out as a literal rather than built by concatenation.
     */
    public static final String CANAL_SMARTPHONE             = "SMARTPHONE";
    public static final String CANAL_REDUCTION_SMARTPHONE   = "SMARTPHONE_ANDROID";
    public static final String REDUCTION                    = "ANDROID";

    public static final String NO_SPLASH_SCREEN = "noSplashScreen";

    /**
     * Sunday is at index 0, so java.util.Calendar's DAY_OF_WEEK, which runs from SUNDAY = 1 to
     * SATURDAY = 7, indexes it after subtracting one: DAY_OF_WEEK 2 gives index 1, "Lundi".
     */
    public static final String[] namesOfDays = {"Dimanche", "Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi"};

    /**
     * Received and sent message lists are told apart by these two ints, 0 and 1, so any tab or
     * page index built on them follows that order.
     */
    public static final int MESSAGE_RECUS = 0;
    public static final int MESSAGE_ENVOYES = 1;
    /**
     * These uppercase texts are status or error codes matched with equals. A code that matches
     * none of them has no constant here.
     */
    public static final String CPAM_HORS_REGIME = "CPAM_HORS_REGIME";
    public static final String CPAM_NON_AUTORISEE = "CPAM_NON_AUTORISEE";
    public static final String AUTORISATION_KO = "AUTORISATION_KO";
    public static final String MAUVAIS_MOT_DE_PASSE = "MAUVAIS_MOT_DE_PASSE";
    public static final String SORTI_DU_RG = "SORTI_DU_RG";
    public static final String BLOQUE_DEFINITIF = "BLOQUE_DEFINITIF";
    public static final String BLOQUE_TEMPORAIRE = "BLOQUE_TEMPORAIRE";
    public static final String DEJA_BLOQUE = "DEJA_BLOQUE";
    public static final String ETAT_INCONNU = "ETAT_INCONNU";
    public static final String NIR_INCONNU_DNA = "NIR_INCONNU_DNA";
    public static final String NIR_INEXISTANT = "NIR_INEXISTANT";
    public static final String IDENTIFICATION_MULTIPLE = "IDENTIFICATION_MULTIPLE";
    public static final String CONFLIT_DE_CAISSE = "CONFLIT_DE_CAISSE";
    public static final String DEMANDE_IMMEDIATE = "DEMANDE_IMMEDIATE";
    public static final String MUTUELLE_EN_COURS = "MUTUELLE_EN_COURS";
    public static final String RATTACHEMENT_EN_COURS = "RATTACHEMENT_EN_COURS";
    public static final String W1_EXCEPTION = "W1_EXCEPTION";
    public static final String AUCUN_SERVICE_EXCEPTION = "AUCUN_SERVICE_EXCEPTION";
    public static final String TW_EXCEPTION = "TW_EXCEPTION";
    /**
     * PAIEMENT_NON_TRANSMIS holds the same text as
     * TYPE_TRANSMISSION_PAIEMENT.NON_TRANSMIS.value(), "NON_TRANSMIS", so text from either source
     * compares equal.
     */
    public static final String PAIEMENT_NON_TRANSMIS = "NON_TRANSMIS";
    public static final String ERREUR = "Erreur";
    /**
     * IL_Y_A ends with a space so a duration can follow directly. The four week labels are
     * complete fixed phrases for one to four weeks.
     */
    public static final String IL_Y_A = "Il y a ";
    public static final String IL_Y_A_1_SEMAINE = "Il y a 1 semaine";
    public static final String IL_Y_A_2_SEMAINES = "Il y a 2 semaines";
    public static final String IL_Y_A_3_SEMAINES = "Il y a 3 semaines";
    public static final String IL_Y_A_4_SEMAINES = "Il y a 4 semaines";
    /**
     * These payment kinds are uppercase codes; like the other status texts they only match through
     * exact, case-sensitive equals.
     */
    public static final String PAIEMENT_A_UN_TIERS = "PAIEMENT_A_UN_TIERS";
    public static final String REMBOURSEMENT_SOINS = "REMBOURSEMENT_SOINS";
    public static final String INDEMNITE_JOURNALIERE = "INDEMNITE_JOURNALIERE";
    public static final String PENSION_INVALIDITE = "PENSION_INVALIDITE";
    public static final String RENTE = "RENTE";
    /**
     * LU and LU_PJ differ only by their suffix, so a startsWith("LU") test matches both, while
     * equals separates them.
     */
    public static final String LU = "LU";
    public static final String LU_PJ = "LU_PJ";
    public static final String ENTRANT = "ENTRANT";
    /**
     * AUJOURDHUI and HIER are display labels in French, with the apostrophe of Aujourd'hui as an
     * ordinary ASCII quote.
     */
    public static final String AUJOURDHUI = "Aujourd'hui";
    public static final String HIER = "Hier";
    /**
     * POSITION_MESSAGE, POSITION_PAIEMENT and POSITION_ITEM are names for extras or arguments;
     * only the last is in camel case.
     */
    public static final String POSITION_MESSAGE = "POSITION_MESSAGE";
    public static final String POSITION_PAIEMENT = "POSITION_PAIEMENT";
    public static final String POSITION_ITEM = "positionItem";
    /**
     * MEDECIN_TROUVE and MEDECIN_AUCUN are the texts TROUVE and AUCUN. AUCUN also names constants
     * in DEMANDEUR and LiensProfondsRedirection, but those are enum values, not this string.
     */
    public static final String MEDECIN_TROUVE = "TROUVE";
    public static final String MEDECIN_AUCUN = "AUCUN";

    /**
     * A cap of 50 entries for the payments list, kept as an int so it can bound a loop or a
     * sublist size.
     */
    public static final int NB_MAX_PAIEMENTS = 50;

    public static final int ERROR400 = 4;
    public static final int ERROR500 = 5;
    public static final int DIV100 = 100;
    public static final int ERREUR_CLIENT = 100;
    public static final int ERREUR_SERVEUR = 110;
    public static final int ERREUR_REQUETE = 120;

    public static final String ASSET_DIRECTORY = "file:///android_asset/";

    // Messages divers
    public static final String TYPEMESSAGE_DEFAUT_SUJET         = "Autres demandes";
    /**
     * Subject text and code form a pair for the default message type: subject Autres demandes goes
     * with code 08.
     */
    public static final String TYPEMESSAGE_DEFAUT_CODE          = "08";
    /**
     * MMMM gives the full month name and yyyy the four-digit year. The PDF variant drops the space
     * so the text can sit in a file name; the title variant uses the same pattern as the first.
     */
    public static final String RELEVE_MENSUEL_DATE_FORMAT = "MMMM yyyy";
    public static final String RELEVE_MENSUEL_DATE_FORMAT_PDF = "MMMMyyyy";
    public static final String RELEVE_MENSUEL_DATE_FORMAT_TITRE = "MMMM yyyy";

    //Tableau image view Plein Ecran
    public static final String IMAGE_VIEW_FULL_SRCEEN = "image_view_full_screen";
    public static final String PDF_VIEW_FULL_SRCEEN = "pdf_view_full_screen";
    public static final String LIST_SELECTED = "listSelected";

    /**
     * MODE_DEBUG and MODE_PROD are Boolean objects, not primitives, so using them in a condition
     * unboxes them each time.
     */
    public static final Boolean MODE_DEBUG = false;  // FALSE EN PROD
    public static final Boolean MODE_PROD = true;  // TRUE EN PROD
    /**
     * Build.VERSION.SDK_INT is read once, when this class is first loaded, and holds the API level
     * of the device running the app.
     */
    public static final int VERSION_OS = Build.VERSION.SDK_INT;
    /**
     * VERSION_APP is plain text, not derived from the build, so it changes only when edited here.
     */
    public static final String VERSION_APP = "21.1.0";
    public static final int VERSION_21 = 2100;

    /**
     * TIMEOUT_ACTIVE is also a Boolean object, unboxed wherever a condition reads it.
     */
    public static final Boolean TIMEOUT_ACTIVE = true;
    public static final int TIME_TO_DISCONNECT_USER = 300000;

    public static final int PORT = 7001;

    // Floders and extension
    public static final String JPG = ".jpg";
    /**
     * Like JPG, GO includes its leading dot so it can be appended to a base file name.
     */
    public static final String GO = ".go";

    public static final int LONGUEUR_97 = 97;
    public static final int LONGUEUR_10 = 10;

    // Use to format article and services
    public static final String PUBLIC_BOUQUET_SERVICE = "PUBLIC";
    public static final int BOUQUET_SERVICE = 130;

    // URI MAP
    public static final String URI_MAP_DEBUT = "http://maps.google.com/maps?";
    public static final String URI_MAP_MILIEU = "daddr=";

    /**
     * define the request status code for a completed request
     */
    public static final int COMPLETED = 200;

    public enum TYPE_DOCUMENT {
        RIB,
        CERFA,
        EXTRAIT_ACTE_NAISSANCE,
        COPIE_LIVRET_FAMILLE,
        AUTORISATION_ECRITE_EX_MARI,
        ACTE_UNION_MARIAGE_PACS,
        DECISION_DIVORCE,
        DECISION_UTLISATION_NOM_EX_MARI,
        AVIS_IMPOSITION,
        AVIS_TAXE_FONCIERE,
        AVIS_TAXE_LOCALE,
        JUSTIF_SITUATION_FISCALE,
        SELLETRA_FEUILLE_SOINS_SANS_ORD,
        SELLETRA_CERTIF_MEDICAL_ATMP,
        FSP_FEUILLE_SOINS
    }

    /**
     * Image MIME types. Both image/jpg and image/jpeg are kept, so a check for JPEG content can
     * compare against either.
     */
    public static final String APPLICATION_IMG_PNG = "image/png";

    /**
     * 86400000 is 24 × 60 × 60 × 1000. It is written with the L suffix so it is a long, and
     * arithmetic with other longs does not overflow the int range.
     */
    public static final long DAY_IN_MILLIS = 86400000L; // 24h

    public static final String APPLICATION_IMG_JPG = "image/jpg";
    public static final String APPLICATION_IMG_JPEG = "image/jpeg";
    public static final String APPLICATION_IMG_BMP = "image/bmp";
    public static final String APPLICATION_IMG_GIF = "image/gif";

    /**
     * Key under which a tutorial type is passed between screens.
     */
    public static final String DIDACTICIEL_TYPE = "didacticiel_type";

    // Type de redirection
    public static final String LIEN_PLAY_STORE_AMELI = "market://details?id=fr.ixneria.it.activity";
    /**
     * Two forms of the same store page: the market: scheme is handled by a store app, the http
     * address by a browser.
     */
    public static final String LIEN_PLAY_STORE_WEB_AMELI = "http://play.google.com/store/apps/details?id=fr.ixneria.it.activity";

    /**
     * SimpleDateFormat patterns. yyyyMMdd and ddMMyyyy each give eight digits with no separator,
     * and dd/MM/yyyy gives ten characters with slashes.
     */
    public static final String DATE_FORMAT = "yyyyMMdd";
    public static final String DATE_FORMAT_JJ_MM_AAAA = "dd/MM/yyyy";
    public static final String DATE_FORMAT_JJMMAAAA = "ddMMyyyy";
    public static final String DATE_FORMAT_FSP_CONDITION_STEP = "JJ/MM/AAAA";
    /**
     * 27 %s slots split into six groups of four and a final group of three, with one space between
     * groups. String.format therefore needs 27 arguments, one per character, and throws
     * MissingFormatArgumentException with fewer.
     */
    public static final String IBAN_GLOBAL_PATTERN = "%s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s";

    public enum ServeurEnum {
        BI_J,IT_X;

        private String url;

        public String getUrl() {
            return url;
        }

    }

    /**
     * Holds the same text, promotion, as the key of TypePromotion.PROMOTION.
     */
    public static final String IDENTIFIANT_PROMOTION_NON_CONNECTE = "promotion";

    public enum TypePromotion {
        PROMOTION("promotion"),
        ENCART("encart"),
        PROMOTION_CONNECTE("promotion-connecte");

        private final String cle;

        TypePromotion(String cle) {
            this.cle = cle;
        }
    }


    // Libellés - Compte / Profil

    public static final String NIR_PATTERN = "%s %s%s %s%s %s%s %s%s%s %s%s%s";
    /**
     * NIR_PATTERN has 13 %s slots grouped as 1, 2, 2, 2, 3 and 3. NIR_15_PATTERN adds " - " and
     * two more slots for 15 in all, so a 15-character value fed one character per argument prints
     * with its last two apart.
     */
    public static final String NIR_15_PATTERN = "%s %s%s %s%s %s%s %s%s%s %s%s%s - %s%s";
    /**
     * VITALE2_PATTERN has 21 slots: ten, a space, ten, a space, then one. Each character is a
     * separate argument.
     */
    public static final String VITALE2_PATTERN = "%s%s%s%s%s%s%s%s%s%s %s%s%s%s%s%s%s%s%s%s %s";

    // TAG NAVIGATION WEBVIEW
    public static final String LOCATION = "Location";

    public enum STEP_TYPE {
        PRIMARY,
        SUB
    }

    public enum ETAT_ELIGIBILITE_CHOIX_OC {
        OK,
        KO_DEMANDE_EN_COURS,
        KO_MAX_BENEFICIAIRE,
        KO_AUCUN_BENEFICIAIRE,
        INDETERMINE
    }

    // Types images
    public enum TYPE_IMAGE_PROFIL {
        BENEF, LOGIN, PROFIL, DEMARCHES,AUTHENTIFICATION
    }

    public enum CSS_ETAT_RECHERCHE_ORGANISME {
        ORGANISME, VILLE, DEPARTEMENT
    }

    /*METHODES A DECLENCHER APRES GESTION DES AUTORISATIONS*/
    public enum METHOD_TO_CALL {

        /**
         * Request codes are grouped in tens by permission kind: 10 to 15 for location, then 20,
         * 30, 40, 50 and 60. Each must stay distinct, because the lookup map below keeps only the
         * last constant put under a given code.
         */
        SEARCH_LOCATION(10,TYPE_PERMISSION.LOCATION),
        STOP_SERVICES(11,TYPE_PERMISSION.LOCATION),
        INIT_GEOLOC(12,TYPE_PERMISSION.LOCATION),
        INIT_MAP(13, TYPE_PERMISSION.LOCATION),
        ENABLE_LOCATION_ON_MAP(14, TYPE_PERMISSION.LOCATION),
        LOCATION_GLOBAL(15, TYPE_PERMISSION.LOCATION),
        CALENDAR_ADD_EVENT(20,TYPE_PERMISSION.CALENDAR),
        CAMERA_TAKE_PICTURE(30,TYPE_PERMISSION.CAMERA),
        REQUEST_DOWNLOAD(40,TYPE_PERMISSION.WRITE_EXTERNAL_STORAGE),
        READ_STOCKAGE(50, TYPE_PERMISSION.READ_EXTERNAL_STORAGE),
        READ_MEDIA_IMAGES(60,TYPE_PERMISSION.READ_MEDIA_IMAGES)
        ;

        /**
         * requestCode and permissions are non-final but set only in the constructor, so they do
         * not change after the enum loads.
         */
        private int requestCode;
        private String[] permissions;
        private final TYPE_PERMISSION typePermission;


        /**
         * permissions is the very array held by the TYPE_PERMISSION constant, not a copy; LOCATION
         * entries therefore all share one array.
         */
        METHOD_TO_CALL(int requestCode,TYPE_PERMISSION typePermission) {
            this.requestCode = requestCode;
            permissions = typePermission.getPermissions();
            this.typePermission = typePermission;

        }

        /**
         * In an enum, static fields and blocks run after all constants are built, so values() is
         * complete when the loop fills the map with one entry per request code.
         */
        private static final SparseArray<METHOD_TO_CALL> codeValueMap = new SparseArray<>();
        static{
            for(METHOD_TO_CALL method:METHOD_TO_CALL.values()){
                codeValueMap.put(method.requestCode,method);
            }
        }

        /**
         * SparseArray.get returns null for a code with no entry, so a permission callback with an
         * unknown request code, e.g. 99, yields null and must be checked before use.
         */
        public static METHOD_TO_CALL getInstanceFromCodeValue(int requestCode){
            return codeValueMap.get(requestCode);
        }

        public String[] getPermissions() {
            return permissions;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public TYPE_PERMISSION getTypePermission() {
            return typePermission;
        }

    }

    public enum TYPE_PERMISSION {

        /**
         * The first argument is a French phrase naming the resource; the rest fill the varargs
         * array of Android permission names. CALENDAR and LOCATION each ask for two permissions,
         * and the other constants ask for one.
         */
        CALENDAR("l'agenda",Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR) ,
        CAMERA("l'appareil photo",Manifest.permission.CAMERA),
        LOCATION("la localisation",Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION),
        WRITE_EXTERNAL_STORAGE("l'écriture",Manifest.permission.WRITE_EXTERNAL_STORAGE),
        READ_EXTERNAL_STORAGE("la lecture",Manifest.permission.READ_EXTERNAL_STORAGE),

        /**
         * Manifest.permission.READ_MEDIA_IMAGES exists from API level 33, as the label says.
         * Devices below that level do not know this permission.
         */
        READ_MEDIA_IMAGES("lecture API 33",Manifest.permission.READ_MEDIA_IMAGES)
        ;

        private String[] permissions;

        private String nomMessage;


        /**
         * The varargs parameter arrives as an array and is stored as is, so getPermissions returns
         * that same array.
         */
        TYPE_PERMISSION(String nomMessage,String... permissions) {
            this.permissions = permissions;
            this.nomMessage = nomMessage;
        }


        /**
         * Returns the stored array itself; a change to its contents would be seen by this constant
         * and by every METHOD_TO_CALL entry tied to it.
         */
        public String[] getPermissions() {
            return permissions;
        }

        public String getNomMessage() {
            return nomMessage;
        }

    }

    public enum TYPE_BOUTON_SUIVANT{
        COMPRIS, DEMARRER
    }

    public enum TYPE_BOUTON_DIDACTICIEL {
        SELLETRA_FEUILLE_SOINS_CAS_NON_ACCEPTE
    }

    public enum TYPE_DIDACTICIEL {
        SELLETRA_FEUILLE_SOINS,
        SELLETRA_CERTIFICAT_MEDICAL,
        NOUVEAUNE,
        CSS
    }

    public enum ALERTE_CONNEXION_TYPE{
        /**
         * Notification indispensable
         */
        INDISPENSABLE,

        /**
         * Notification administrative
         */
        ADMINISTRATIF,

        /**
         * Notification promotionnelle
         */
        PROMOTIONNEL
    }

    public enum ALERTE_CONNEXION {

        /**
         * Invite à mettre à jour son email
         */
        EMAIL_AJOUT,

        /**
         * Invite à confirmer son email
         */
        EMAIL_CONFIRMATION,

        /**
         * Invite à valider les CGU
         */
        CGU_VALIDER,

        /**
         * Invite à consulter un avis
         */
        CONSULTER_LRE,

        /**
         * Invite à consulter les alertes chevauchement OC
         */
        CHEVAUCHEMENT_OC,

        /**
         * Alerte indisponibilité d'un service
         */
        POPUP_SYSTEME_INFORMATION,

        /**
         * Campagne Email
         */
        CAMPAGNE_EMAIL,

        /**
         * Notation AppStore
         */
        NOTATION_APPLI,

        /**
         * Page Promotion
         */
        PAGE_PROMOTION
    }

    /**
     * Liens profonds de redirection vers l'application via ameli.fr
     */
    public enum LiensProfondsRedirection {
        /**
         * Each deep-link name maps to the screen it opens. Many names share a screen, such as
         * several on ECR_PROFIL; BROWSER entries map to Ecran.BROWSER; ECR_AUCUN marks names with
         * no screen in the app.
         */
        P1_DSH_INVA_DECLARER(Ecran.ECR_DEMANDE_DECLARER_RESSOURCES),
        P1_VIT_SUIVI(Ecran.ECR_DEMANDE_SUIVI_CARTE_VITALE),
        P1_SITUATION(Ecran.ECR_PROFIL),
        P1_ACTU_DROIT(Ecran.ECR_AUCUN), // Ecr non concerné
        P1_ACTU_QUALITE_AD(Ecran.ECR_PROFIL),
        P1_SUIVI_AT(Ecran.ECR_DEMANDE_SUIVI_AT),
        P1_SUIVI_AAT(Ecran.ECR_DEMANDE_SUIVI_AAT),
        P1_CPT_COORDONNEES(Ecran.ECR_PROFIL),
        P1_CPT_VALIDER(Ecran.ECR_PROFIL),
        P1_MUTUELLES(Ecran.ECR_PROFIL),
        P1_CHGT_ADRESSE(Ecran.ECR_MODIFIER_ADRESSE),
        AMELI_MTT(Ecran.ECR_AUCUN),
        AMELI_SIM_DROIT(Ecran.ECR_AUCUN),
        RDV_MARTINIQUE(Ecran.BROWSER),
        AMELI_PDF_RES_CMUC_ACS(Ecran.BROWSER),
        AMELI_PREV_GRIPPE(Ecran.BROWSER),
        P1_PAIEMENTS(Ecran.ECR_PAIEMENT),
        P1_REL_ANNUEL(Ecran.ECR_PAIEMENT_RELEVE_ANNUEL),
        P1_PART_FF(Ecran.ECR_PAIEMENT_PARTICIPATION_FORFAITAIRE),
        P1_PT_CREANCE(Ecran.ECR_PAIEMENT_CREANCE),
        /**
         * Both P1_PT_CREANCE and ECR_PAIEMENT_CREANCE lead to Ecran.ECR_PAIEMENT_CREANCE, so
         * either link name opens the same screen.
         */
        ECR_PAIEMENT_CREANCE(Ecran.ECR_PAIEMENT_CREANCE),
        P1_MSG_RECUS(Ecran.ECR_MESSAGERIE_RECUS),
        P1_MSG_ENVOYES(Ecran.ECR_MESSAGERIE_ENVOYES),
        P1_ECRIRE_MSG(Ecran.ECR_MESSAGERIE_ECRIRE),
        P1_ATT_DROITS(Ecran.ECR_DEMANDE_ATTESTATION_DROIT),
        P1_ATT_IJ(Ecran.ECR_DEMANDE_INDEMNITE_JOURNALIERE),
        P1_REL_FISCAL(Ecran.ECR_DEMANDE_RELEVE_FISCAL),
        P1_NAISSANCE_ENFANT(Ecran.ECR_DEMANDE_NOUVEAU_NE),
        P1_CHGT_BANC(Ecran.ECR_MODIFIER_IBAN),
        P1_VIT_CDE(Ecran.ECR_DEMANDE_COMMANDE_CARTE_VITALE),
        P1_VIT_PVD(Ecran.ECR_DEMANDE_PVD_CARTE_VITALE),
        P1_CEAM_CDE(Ecran.ECR_DEMANDE_CEAM),
        P1_ACCIDENT_TIERS(Ecran.ECR_DEMANDE_RECOURS_CONTRE_TIERS),
        P1_DEMANDE_CMUC(Ecran.ECR_DEMANDE_CMUC),
        P1_DEMANDE_CSS(Ecran.ECR_DEMANDE_CSS),
        P1_CODE_PERSO(Ecran.ECR_PROFIL),
        P1_CPT_TEL(Ecran.ECR_PROFIL),
        P1_INFOS_BANC(Ecran.ECR_PROFIL),
        P1_DBL_RATT(Ecran.ECR_DOUBLERATTACHEMENT),
        P1_ALD_PEC(Ecran.ECR_DEMANDE_ALD_PEC),
        P1_GROSSESSE(Ecran.ECR_PREVENTION_GROSSESSE),
        P1_SOPHIA(Ecran.ECR_PREVENTION_SOPHIA),
        P1_REP_PREV(Ecran.ECR_PREVENTION_REPERES_PREVENTION),
        P1_CARDIO(Ecran.ECR_PREVENTION_CARDIO),
        P1_MT_DENTS(Ecran.ECR_PREVENTION_MT_DENT),
        P1_SANTE_ENFANT(Ecran.ECR_PREVENTION_SANTE_ENFANCE),
        P1_MES_DELAIS(Ecran.ECR_MES_DELAIS),
        P1_DEPOT_CERT_MED(Ecran.ECR_DEPOT_CERT_MED),
        P1_DEPOT_FEUILLE_SOIN(Ecran.ECR_DEPOT_FEUILLE_SOIN),
        P1_FEUILLE_SOINS_MEDECIN(Ecran.ECR_FSP),
        P1_DEM_MAL_COEL(Ecran.ECR_DEM_MAL_COEL),
        P1_CHGT_NOM_USAGE(Ecran.ECR_DEMANDE_CHANGEMENT_NOM_USAGE),
        P1_LISTE_RDV(Ecran.ECR_RDV_LISTE),
        GOUV_PAS(Ecran.BROWSER),
        /**
         * AUCUN is also the fallback chosen by getEcranFromValue for names it does not know.
         */
        AUCUN(Ecran.ECR_AUCUN)
        ;

        /**
         * ecran has package access and is not final, yet it is assigned only in the constructor.
         */
        Ecran ecran;

        LiensProfondsRedirection(Ecran ecran) {
            this.ecran = ecran;
        }

        /**
         * valueOf matches the exact, case-sensitive constant name. P1_PAIEMENTS gives
         * ECR_PAIEMENT, while p1_paiements or any unknown name throws IllegalArgumentException,
         * which is turned into AUCUN and so ECR_AUCUN.
         */
        public static Ecran getEcranFromValue(String lienProfond) {
            LiensProfondsRedirection lien;
            Ecran ecran;
            try{
                lien = LiensProfondsRedirection.valueOf(lienProfond);
            }catch (IllegalArgumentException e){
                lien = AUCUN;
            }
            ecran = lien.getEcran();

            return ecran;
        }


        /**
         * Private, so other classes reach a link's screen only through getEcranFromValue.
         */
        private Ecran getEcran() {
            return ecran;
        }
    }

    public enum ETAT_ELIGIBILITE_CHGT_NOM {
        OK,
        KO_NPAI,
        KO_DEMANDE_EN_COURS,
        INDETERMINE
    }

    public enum TYPE_DOCUMENT_CSS {
        AVIS_IMPOSITION,
        BIEN_IMMOBILIER,
        DECLARATION_FISCALE
    }

    public enum SITUATION_FAMILIALE {
        CELIBATAIRE("CELIBATAIRE"),
        MARIE("MARIE(E)"),
        PACS("PACS"),
        CONCUBIN("CONCUBIN(E)"),
        DIVORCE("DIVORCE(E)"),
        SEPARE("SEPARE(E)"),
        VEUF("VEUF(VE)"),
        INCONNU("");

        private final String situationFamiliale;

        SITUATION_FAMILIALE(String situation) {
            this.situationFamiliale = situation;
        }

    }


    //Lien conjoint avec assuré
    public static final String LIEN_PARENTE_CONJOINT = "CONJOINT";

    public enum TYPE_BOUTON_RETOUR{
        RETOUR,
        PLUS_TARD
    }

    /**
     * permet de savoir quel es l'état du paiement
     * {@link #NON_INITIALISE}
     * {@link #TRANSMIS}
     * {@link #NON_TRANSMIS}
     */
    public enum TYPE_TRANSMISSION_PAIEMENT {
        NON_INITIALISE,
        TRANSMIS,
        NON_TRANSMIS;

        /**
         * value() is name(), so TRANSMIS.value() is the text "TRANSMIS" and Enum.valueOf on that
         * text gives the constant back.
         */
        public String value() {
            return name();
        }
    }

    public enum ETAT_ELIGIBILITE_RATT_ENFANT {
        OK,
        KO_NPAI,
        KO_DEMANDE_EN_COURS,
        KO_AUCUN_ENFANT,
        KO_AUCUN_ENFANT_MOINS_16_ANS,
        KO_AUCUN_ENFANT_ELIGIBLE,
        KO_NON_ELIGIBLE_SERVICE,
        INDETERMINE
    }

    public enum TYPE_ICONE_ES {

        /**
         * CENTRE_DE_SANTE and URGENCES carry a null CODE_MESSAGE. Each PRADO_ entry points to the
         * CODE_MESSAGE constant of the same name.
         */
        CENTRE_DE_SANTE(R.drawable.picto_categorie_centre_sante, null),
        URGENCES(R.drawable.picto_categorie_urgences, null),
        PRADO_MATERNITE(R.drawable.picto_prado_maternite, CODE_MESSAGE.PRADO_MATERNITE),
        PRADO_CHIRURGIE(R.drawable.picto_prado_chirurgie, CODE_MESSAGE.PRADO_CHIRURGIE),
        PRADO_INSUFFISANCE_CARDIAQUE(R.drawable.picto_prado_insuffisance_cardiaque, CODE_MESSAGE.PRADO_INSUFFISANCE_CARDIAQUE),
        PRADO_BPCO(R.drawable.picto_prado_bpco, CODE_MESSAGE.PRADO_BPCO),
        PRADO_PLAIES_CHRONIQUES(R.drawable.picto_prado_plaies_chroniques, CODE_MESSAGE.PRADO_PLAIES_CHRONIQUES),
        PRADO_PERSONNES_AGEES(R.drawable.picto_prado_paerpa, CODE_MESSAGE.PRADO_PERSONNES_AGEES),
        PRADO_AVC(R.drawable.picto_prado_avc, CODE_MESSAGE.PRADO_AVC),
        PRADO_GENERIQUE(R.drawable.picto_prado_generique, CODE_MESSAGE.PRADO_GENERIQUE);

        private int drawable;
        private CODE_MESSAGE codeMessage;

        TYPE_ICONE_ES(int drawable, CODE_MESSAGE codeMessage) {
            this.drawable = drawable;
            this.codeMessage = codeMessage;
        }

        /**
         * Returns an int from the generated R.drawable class, a resource id that must be resolved
         * through Resources or set on a view, not shown as text.
         */
        public int getDrawable() {
            return drawable;
        }

        /**
         * Returns null for CENTRE_DE_SANTE and URGENCES, so callers must check before calling a
         * method on the result.
         */
        public CODE_MESSAGE getCodeMessage() {
            return codeMessage;
        }
    }

    public static class MediaType {
        public static final String TEXT_HTML = "text/html";
        /**
         * Both parts are compile-time constants, so this is the single literal text/html;
         * charset=utf-8.
         */
        public static final String TEXT_HTML_CHARSET = TEXT_HTML + "; charset=utf-8";
        public static final String BASE64_STRING = "base64";
    }

    public enum FragmentSwitchEnum {
        /**
         * Each constant stores an R.string resource id whose string value is the fragment tag. The
         * tag text comes only from resources, not from the constant's name.
         */
        MODIFIER_COORD_BANCAIRE_NOUVELIBAN_TAG(R.string.modifier_coord_bancaire_nouvelIban_TAG),
        MODIFIER_COORD_BANCAIRE_AUTHENTIFICATION_TAG(R.string.modifier_coord_bancaire_authentification_TAG),
        MODIFIER_COORD_BANCAIRE_CONFIRMATION_TAG(R.string.modifier_coord_bancaire_confirmation_TAG),
        DETAIL_DROITS_TAG(R.string.detail_droits_TAG),
        DETAIL_COMP_SANTE_TAG(R.string.detail_comp_sante_TAG),
        EDITION_EMAIL_TAG(R.string.edition_email_TAG),
        EDITION_ADRESSE_TAG(R.string.edition_adresse_TAG),
        AUTO_COMPLETE_ADRESSE_TAG(R.string.auto_complete_adresse_TAG),
        EDITION_TELEPHONE_TAG(R.string.edition_telephone_TAG),
        EDITION_CODE_PERSO_TAG(R.string.edition_code_perso_TAG),
        EDITION_CODE_PERSO_RENFORCE_TAG(R.string.edition_code_perso_renforce_TAG),
        EDITION_AUTORISATIONS_TAG(R.string.edition_autorisations_TAG),
        DEMANDES_TAG(R.string.demandes_TAG),
        DEMANDE_IJ_TAG(R.string.demande_IJ_TAG),
        DEMANDE_A2D_TAG(R.string.demande_A2D_TAG),
        DEMANDE_SUIVI_AAT_TAG(R.string.demande_suivi_AAT_TAG),
        DEMANDE_NOUVEAUNEFORMULAIRE_TAG(R.string.demande_nouveauneFormulaire_TAG),
        DEMANDE_NOUVEAUNEFORMULAIRESECONDPARENT_TAG(R.string.demande_nouveauneFormulaireSecondParent_TAG),
        DEMANDE_NOUVEAUNERESUME_TAG(R.string.demande_nouveauneResume_TAG),
        DEMANDE_NOUVEAUNEFORMULAIRECONFIRMATION_TAG(R.string.demande_nouveauneFormulaireConfirmation_TAG),
        DEMANDE_NOUVEAUNESELECTIONDOCUMENT_TAG(R.string.demande_nouveauneSelectionDocument_TAG),
        DEMANDE_NOUVEAUNEDOUBLERATTACHEMENT_TAG(R.string.demande_nouveauneDoubleRattachement_TAG),
        DIDACTICIEL_TAG(R.string.didacticiel_TAG),
        DEMANDE_TPIACS_TAG(R.string.demande_TPIACS_TAG),
        DEMANDE_CMUCFORMULAIRE_TAG(R.string.demande_cmucFormulaire_TAG),
        DEMANDE_CMUCORGANISME_TAG(R.string.demande_cmucOrganisme_TAG),
        CHOIX_TYPE_ATTESTATION_DROITS_TAG(R.string.choix_type_attestation_droits_tag),
        DETAIL_CONTAINER_MSG_TAG(R.string.detail_container_msg_TAG),
        DEPOT_DOC_TAG(R.string.depot_doc_TAG),
        DEPOT_DOC_SELECTION_TAG(R.string.depot_doc_selection_TAG),
        IMAGE_CEAM_TAG(R.string.image_ceam_TAG),
        AFFICHAGE_PDF_TAG(R.string.affichage_pdf_tag),
        AFFICHAGE_PDF_LRE_TAG(R.string.affichage_pdf_lre_tag),
        DEMANDE_MOT_DE_PASSE_OUBLIE_TAG(R.string.demande_mot_de_passe_oublie_TAG),
        DEMANDE_CREATION_COMPTE_INIT_TAG(R.string.demande_creation_compte_init_TAG),
        DEMANDE_CREATION_COMPTE_TAG(R.string.demande_creation_compte_TAG),
        DEMANDE_CREATION_COMPTE_2_TAG(R.string.demande_creation_compte_2_TAG),
        CGU_TAG(R.string.cgu_TAG),
        NOUVEAU_CODE_TAG(R.string.nouveau_code_TAG),
        NOUVEAU_CODE_RENFORCE_TAG(R.string.nouveau_code_renforce_TAG),
        FINALISATION_CPT_TAG(R.string.finalisation_cpt_TAG),
        FINALISATION_CPT_RENFORCE_TAG(R.string.finalisation_cpt_renforce_TAG),
        FINALISATION_CPT_RENFORCE_CIC_TAG(R.string.finalisation_cpt_renforce_CIC_TAG),
        DOUBLERATTACHEMENTINFORMATIONFRAGMENT_TAG(R.string.doubleRattachementInformationFragment_TAG),
        DOUBLERATTACHEMENTELIGIBILITEFRAGMENT_TAG(R.string.doubleRattachementEligibiliteFragment_TAG),
        DOUBLERATTACHEMENTSELECTIONENFANTFRAGMENT_TAG(R.string.doubleRattachementSelectionEnfantFragment_TAG),
        DOUBLERATTACHEMENTATTESTATIONHONNEUR_TAG(R.string.doubleRattachementAttestationHonneur_TAG),
        DOUBLERATTACHEMENTSELECTIONENFANTPARENT_TAG(R.string.doubleRattachementSelectionEnfantParent_TAG),
        CONDITION_TAG(R.string.condition_TAG),
        AFFICHAGELONGTEXTE_TAG(R.string.affichageLongTexte_TAG),
        AUTHENTIFICATION_RENFORCE_TAG(R.string.authentification_renforce_TAG),
        AUTHENTIFICATION_RENFORCE_BIOMETRICS_TAG(R.string.authentification_renforce_biometrics_TAG),
        NOTIFICATIONS_TAG(R.string.notifications_TAG),
        DEMANDE_RECOURS_CONTRE_TIERS_TAG(R.string.demande_recours_contre_tiers_TAG),
        RENDEZVOUS_CPAM_TAG(R.string.rendezvous_CPAM_TAG),
        AFFICHAGEHTMLGENERIQUE_TAG(R.string.affichageHtmlGenerique_TAG),
        AFFICHAGEHTMLCHATBOT_TAG(R.string.affichageHtmlChatbot_TAG),
        ACCUEIL_CEAM_TAG(R.string.accueil_CEAM_TAG),
        PVD_CEAM_TAG(R.string.pvd_CEAM_TAG),
        HISTORIQUE_DSH_TAG(R.string.historique_dsh_tag),
        DEMANDE_DSH_TAG(R.string.demande_dsh_tag),
        DEMANDE_DSH_VALIDER_TAG(R.string.demande_dsh_valider_tag),
        DEMANDE_CHG_NOM_USAGE_MOTIF_TAG(R.string.demande_chg_nom_usage_motif_tag),
        DEMANDE_CHG_NOM_USAGE_DOCUMENT_TAG(R.string.demande_chg_nom_usage_document_tag),
        DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG(R.string.doubleRattachementDocumentFragment_TAG),
        LISTE_RELEVES_MENSUELS_TAG(R.string.liste_releves_mensuels_TAG),
        GLUTENSELECTIONFRAGMENT_TAG(R.string.glutenSelectionFragment_TAG),
        GLUTENSELECTIONPRODUITFRAGMENT_TAG(R.string.glutenSelectionProduitFragment_TAG),
        GLUTENATTESTATIONHONNEURFRAGMENT_TAG(R.string.glutenAttestationHonneurFragment_TAG),
        GLUTENDEMOFRAGMENT1_TAG(R.string.glutenDemoFragment1_TAG),
        GLUTENDEMANDESPRECEDENTESFRAGMENT_TAG(R.string.glutenDemandesPrecedentesFragment_TAG),
        GLUTENPDFFRAGMENT_TAG(R.string.glutenPDFFragment_TAG),
        DEMANDE_OC_TAG(R.string.demande_oc_TAG),
        DEMANDE_OC_CONFIRMATION_TAG(R.string.demande_oc_confirmation_TAG),
        CSS_HUB_TAG(R.string.css_hub_TAG),
        CSS_ELIGIBILITE_TAG(R.string.css_eligibilite_TAG),
        CSS_SITUATION_PERSO_TAG(R.string.css_situation_perso_TAG),
        CSS_COMPOSITION_FOYER_TAG(R.string.css_composition_foyer_TAG),
        CSS_COMPOSITION_FOYER_AJOUT_TAG(R.string.css_composition_foyer_ajout_TAG),
        CSS_CHOIX_MUTUELLE_GESTION_TAG(R.string.css_choix_mutuelle_gestion_TAG),
        CSS_CHOIX_MUTUELLE_GESTION_SELECTION_TAG(R.string.css_choix_mutuelle_gestion_selection_TAG),
        CSS_RESSOURCES_TAG(R.string.css_ressources_TAG),
        CSS_CHOIX_MUTUELLE_GESTION_FORMULAIRE_TAG(R.string.css_choix_mutuelle_gestion_formulaire_TAG),
        CSS_AUTRES_RESSOURCES_TAG(R.string.css_autres_ressources_TAG),
        CSS_DECLARATION_AUTRES_RESSOURCES_TAG(R.string.css_declaration_autres_ressources_TAG),
        CSS_AUTRES_RESSOURCES_QUESTIONS_TAG(R.string.css_autres_ressources_questions_TAG),
        CSS_DEPOT_DOC_1_TAG(R.string.css_depot_doc_1_TAG),
        CSS_DEPOT_DOC_2_TAG(R.string.css_depot_doc_2_TAG),
        CSS_DEPOT_DOC_3_TAG(R.string.css_depot_doc_3_TAG),
        CSS_DEPOT_DOC_TAG(R.string.css_depot_doc_TAG),
        CSS_VALIDATION_TAG(R.string.css_validation_TAG),
        FSP_HUB_TAG(R.string.fsp_hub_TAG),
        FSP_BENEFICIAIRE_TAG(R.string.fsp_beneficiaire_TAG),
        FSP_MEDECIN_TAG(R.string.fsp_medecin_TAG),
        FSP_CONDITIONS_TAG(R.string.fsp_conditions_TAG),
        FSP_ACTE_EFFECTUE_TAG(R.string.fsp_acte_effectue_TAG),
        FSP_DEPOT_PIECE_TAG(R.string.fsp_depot_piece_TAG),
        FSP_VALIDATION_TAG(R.string.fsp_validation_TAG),
        LOGIN_TAG(R.string.login_TAG),
        HOME_TAG(R.string.home_TAG),
        PROFIL_TAG(R.string.profil_TAG),
        DEMANDE_CEAM_TAG(R.string.demande_CEAM_TAG),
        SAISIE_CAUSE_PVD_TAG(R.string.saisie_cause_pvd_TAG),
        DEMANDE_CCV_TAG(R.string.demande_CCV_TAG),
        DEMANDE_CCV_CONFIRME_TAG(R.string.demande_CCV_confirme_TAG),
        LISTE_PAIEMENTS_TAG(R.string.liste_paiements_TAG),
        OBJET_MESSAGERIE_TAG(R.string.objet_messagerie_TAG),
        REDACTION_MESSAGERIE_TAG(R.string.redaction_messagerie_TAG),
        LISTE_MESSAGERIE_TAG(R.string.liste_messagerie_TAG),
        PARAMETRES_TAG(R.string.parametres_TAG),
        DETAIL_PAIEMENT_TAG(R.string.detail_paiement_TAG),
        CSS_RESSOURCES_PRINCIPALES_TAG(R.string.css_ressources_principales_TAG),
        CSS_RESSOURCES_AJOUT_TAG(R.string.css_ressources_ajout_TAG),
        RDV_LISTE_TAG(R.string.listeRDVFragment_TAG),
        RDV_CHOIX_MOTIF_TAG(R.string.listeChoixMotifRendezVous_TAG),
        RDV_CHOIX_CRENEAU_TAG(R.string.listeChoixCreneauRendezVous_TAG),
        RDV_HUB_TAG(R.string.rdv_Hub_Tag),
        RDV_DETAIL_TAG(R.string.rdv_detail_tag),
        RDV_MODIFICATION_CRENEAU_TAG(R.string.rdv_modification_creneau_tag)
        ;
        /**
         * Identifiant du fragment, cette valeur correspond à la valeur du tag contenu les strings.xml
         */
        private final int tagId;

        FragmentSwitchEnum(int tagId) {
            this.tagId = tagId;
        }

        /**
         * Returns the resource id, not the tag text; Context.getString(getTagId()) gives the text.
         */
        public int getTagId() {
            return tagId;
        }

        /**
         * Only DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG returns true; every other constant falls
         * past the switch and keeps false.
         */
        public boolean isRecursive() {
            boolean result = false;
            switch (this) {
                case DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG:
                    result = true;
                    break;
            }
            return result;
        }
    }
    public enum FiltreQuestion {CPAM, CARSAT, TOUS}

    public enum SEXE {INDETERMINE, HOMME, FEMME}

    public enum TypeActionTraceEnum {
        CONNEXION_COMPTE};

    // Il ne faut MODIFIER que la derniere valeur de cet enum
    public enum OperationTraceEnum {
        /*0*/CONSULTER_CEAM,
        /*1*/ACCES_AMELIDIRECT,
        /*2*/ACCES_RAPIDE_SERVICE_URGENCE,
        /*3*/ACCES_RAPIDE_MEDECIN_GENERALISTE,
        /*4*/ACCES_RAPIDE_DENTISTE,
        /*5*/ACCES_CMUC,
        /*6*/ACCES_RECOURS_CONTRE_TIERS,
        /*7*/CON_AUTHENTIFICATION_BIOMETRIQUE,
        /*8*/ACCES_SELLETRA_FEUILLE_SOIN,
        /*9*/ACCES_SELLETRA_CERTIF_MEDICAL,
        /*10*/ACCES_DECLARATION_NOUVEAU_NE,
        /*11*/ACCES_BORNES
    };

    public enum BOUTON_BANDEAU{
        BOUTON_MESSAGERIE, BOUTON_EMAIL_OUI, BOUTON_EMAIL_NON, BOUTON_CMUC_APPELER, BOUTON_CMUC_PRENDRE_RDV, BOUTON_COMMANDER_CARTE_VITALE, BOUTON_MODIFIER_MES_INFORMATIONS,BOUTON_AGENDA,
        BOUTON_REFUSER_DONNEES_NAVIGATION, BOUTON_ACCEPTER_DONNEES_NAVIGATION
    }

    /**
     * Retourne le nom canonique de l'activité
     */
    public enum ACTIVITY_NAME{
        /**
         * ParentActivity
         */
        PARENT_ACTIVITY("ParentActivity"),
        /**
         * LoginActivity
         */
        LOGIN_ACTIVITY("LoginActivity");

        /**
         * name holds the simple class name, matched exactly by getActivityFromName.
         */
        String name;

        ACTIVITY_NAME(String name){
            this.name = name;
        }

        /**
         * The loop compares every constant without stopping, so with unique names at most one
         * matches. A null or unknown name, e.g. HomeActivity, leaves value null because
         * String.equals is false for both.
         */
        public static ACTIVITY_NAME getActivityFromName(String nom) {
            ACTIVITY_NAME value = null;
            for(ACTIVITY_NAME activityName : ACTIVITY_NAME.values()){
                if(activityName.name.equals(nom)){
                    value = activityName;
                }
            }
            return value;
        }
    }

    public enum Ecran {

        ECR_AUCUN,
        BRIRITRA,
        ECR_COURANT,
        /**
         * ECR_CONNEXION lists LoginActivity and ECR_MENU lists ParentActivity as their only
         * compatible activity. Every other screen lists none and so may appear on any activity.
         */
        ECR_CONNEXION(LoginActivity.class),
        ECR_FINALISATION_COMPTE,
        ECR_MENU(ParentActivity.class),
        ECR_DEMANDES,
        ECR_PDF,
        ECR_PDF_LRE,
        ECR_DEMANDE_SUIVI_AAT,
        ECR_PROFIL,
        BROWSER,
        ECR_MODIFIER_ADRESSE,
        ECR_PAIEMENT,
        ECR_DEMANDE_PVD_CARTE_VITALE,
        ECR_DEMANDE_COMMANDE_CARTE_VITALE,
        ECR_DEMANDE_CMUC,
        ECR_DEMANDE_CSS,
        ECR_DEMANDE_CEAM,
        ECR_DEMANDE_NOUVEAU_NE,
        ECR_DEMANDE_ATTESTATION_DROIT,
        ECR_DEMANDE_RELEVE_MENSUELS,
        ECR_DEMANDE_INDEMNITE_JOURNALIERE,
        ECR_DEMANDE_RECOURS_CONTRE_TIERS,
        ECR_DEMANDE_MES_AIDES,
        ECR_MODIFIER_IBAN,
        ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE,
        ECR_DEMANDE_SUIVI_AT,
        ECR_DEMANDE_SUIVI_CARTE_VITALE,
        ECR_DEMANDE_DECLARER_RESSOURCES,
        ECR_DEMANDE_DECLARER_RESSOURCES_RESUME,
        ECR_PAIEMENT_RELEVE_ANNUEL,
        ECR_PAIEMENT_PARTICIPATION_FORFAITAIRE,
        ECR_PAIEMENT_CREANCE,
        ECR_MESSAGERIE_RECUS,
        ECR_MESSAGERIE_ENVOYES,
        ECR_MESSAGERIE_ECRIRE,
        ECR_DEMANDE_RELEVE_FISCAL,
        ECR_PROFIL_CHGT_COORD_BANCAIRE,
        ECR_DEMANDE_ALD_PEC,
        ECR_PREVENTION_GROSSESSE,
        ECR_PREVENTION_SOPHIA,
        ECR_PREVENTION_REPERES_PREVENTION,
        ECR_PREVENTION_CARDIO,
        ECR_PREVENTION_MT_DENT,
        ECR_PREVENTION_SANTE_ENFANCE,
        ECR_MES_DELAIS,
        ECR_DEPOT_CERT_MED,
        ECR_DEPOT_FEUILLE_SOIN,
        ECR_FSP,
        ECR_DEM_MAL_COEL,
        ECR_DOCUMENT_HISTORIQUE_DSH,
        ECR_DEMANDE_CHANGEMENT_NOM_USAGE,
        ECR_DEMANDE_CHANGEMENT_NOM_USAGE_TELECHARGE_DOCUMENT,
        ECR_DEMANDE_CHANGEMENT_NOM_USAGE_DOCUMENT,
        ECR_DOUBLERATTACHEMENT,
        ECR_DOUBLERATTACHEMENT_SELECTIONENFANT,
        ECR_DEMANDE_GLUTEN,
        ECR_PAIEMENT_NON_TRANSMIS,
        ECR_DEMANDE_DEPOT_DOC_SELECTION_DOCUMENT,
        ECR_NOUVEAUNE_SECONDPARENT,
        ECR_NOUVEAUNE_DEPOTPIECE,
        ECR_NOUVEAUNE_DEPOTPIECE_SANS_DOUBLE_RATTACHEMENT,
        ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME,
        ECR_CSS_HUB,
        ECR_CSS_MOINS25,
        ECR_CSS_RECAPITULATIF_DRM,
        ECR_FSP_HUB,
        ECR_FSP_DIDACTICIEL,
        ECR_SIMULIJ,
        ECR_RDV_CREATION,
        ECR_RDV_DETAIL,
        ECR_RDV_LISTE,
        ECR_RDV_MODIFICATION_CRENEAU,

        ;

        /**
         * Each constant owns its own list, filled once by the constructor.
         */
        private final List<Class> activitesCompatibles = new ArrayList<>();

        /**
         * A constant declared without arguments passes an empty varargs array, so its list stays
         * empty.
         */
        Ecran(Class... messagesCompatibles) {
            for (Class classeActivity : messagesCompatibles) {
                activitesCompatibles.add(classeActivity);
            }
        }


        /**
         * Permet de savoir si l'écran peut être affiché sur une certaine activité
         * @param context l'activité sur laquelle on veut afficher l'écran
         * @return vrai si l'écran peut être affiché sur l'activité choisie
         */
        public boolean isAffichableSurActivite(Context context) {
            // An empty list means no limit, so the result starts true. Otherwise it starts false
            // and any matching class sets it true, with no break. ECR_CONNEXION on a
            // ParentActivity gives false; ECR_PROFIL gives true anywhere.
            boolean result = true;
            if(activitesCompatibles.size() > 0){
                result = false;
                for (Class activity : activitesCompatibles) {
                    if (activity.isInstance(context)) {
                        result = true;
                    }
                }
            }

            return result;
        }

        /**
         * Catches both a null value and an unknown name and returns valeurDefaut.
         * enumFromString(null, ECR_MENU) and enumFromString("X", ECR_MENU) both give ECR_MENU.
         */
        public static Ecran enumFromString(String value, Ecran valeurDefaut) {
            Ecran result;
            try {
                result = valueOf(value);
            } catch (NullPointerException | IllegalArgumentException e) {
                result = valeurDefaut;
            }
            return result;
        }

        /**
         * Returns the live ArrayList, not a copy, so adding to it would change which activities
         * pass isAffichableSurActivite for that screen.
         */
        public List<Class> getActivitesCompatibles() {
            return activitesCompatibles;
        }
    }


    public enum PROCESS {CREA_IMM, MODIF_IBAN}

    public enum TYPES_CELLULES_REDACTION_MSG {
        TAILLE_TEXTE_CELL,
        INFO_CELL,
        EDIT_CELL,
        MAIL_CELL,
        SWITCH_CELL,
        PJ_CELL,
        SPINNER_CELL,
        DATEPICKER_CELL,
        LRE_BANDEAU,
        LRE_BOUTON
    }

    public enum TypeAutoCompleteSearch {
        RECHERCHE_CP(6);

        private final int code;

        TypeAutoCompleteSearch(int code) {
            this.code = code;
        }
    }

    public enum TYPE_BANDEAU {
        ALERTE,
        CONFIRMATION,
        CONFIRMATION_UNICITE_MAIL,
        AIDE
    }

    public enum ACTION_COORD_TEL {
        MODIFICATION,
        SUPPRESSION,
        AJOUT
    }

    public enum TYPES_CELLULES {
        ACCESS_CELL,
        ADDRESS_CELL,
        DELETE_CELL,
        GROUP_CELL,
        HELP_CELL,
        INFO_CELL,
        LIST_ICONS_CELL,
        NORMAL_CELL,
        SECTION_CELL,
        SEE_MORE_CELL,
        SELECT_CELL,
        SEPARATOR_CELL
    }

    public enum TYPES_CELLULES_PROFIL {
        PROFIL_MODIFIER_CELL,
        PROFIL_ERREUR_CELL,
        PROFIL_TITRE_SOUS_TITRE_CELL,
        PROFIL_TITRE_SOUS_TITRE_EN_COURS_CELL,
        PROFIL_TITRE_SOUS_TITRE_MODIFIER_CELL,
        PROFIL_ASSURE_NOM_CELL,
        PROFIL_BENEFICIAIRE_NOM_CELL,
        PROFIL_TITRE_CELL
    }

    // Paramètres modifiables de l'application
    public enum Parametrage {

        // Profil
        mapping_compte_smartphone("compte.mappingURL"),
        /**
         * Each constant stores a setting key, the text fromCle matches. The constant's own name
         * plays no part in lookups: dnn_dimensionmax is found by
         * depotactedenaissance.dimensionmax, not by dnn.dimensionmax.
         */
        compte_root_url("compte.rootURL"),
        compte_param_page("compte.paramPage"),

        // VitaleCMDComponent:
        VitaleCMD_dimensionmax("vitalecmd.dimensionmax"),
        VitaleCMD_dimensionmin("vitalecmd.dimensionmin"),
        VitaleCMD_poidsmax("vitalecmd.poidsmax"),
        VitaleCMD_poidsmin("vitalecmd.poidsmin"),
        VitaleCMD_qualitejpegmax("vitalecmd.qualitejpegmax"),

        // ChangementNomUsageComponent
        changement_nom_usage_dimensionmax("changementnomusage.dimensionmax"),
        changement_nom_usage_dimensionmin("changementnomusage.dimensionmin"),
        changement_nom_usage_poidsmax("changementnomusage.poidsmax"),
        changement_nom_usage_poidsmin("changementnomusage.poidsmin"),
        changement_nom_usage_qualitejpegmax("changementnomusage.qualitejpegmax"),

        // CSSModel
        css_dimensionmax("css.dimensionmax"),
        css_dimensionmin("css.dimensionmin"),
        css_poidsmax("css.poidsmax"),
        css_poidsmin("css.poidsmin"),
        css_qualitejpegmax("css.qualitejpegmax"),

        // DemandeSelleTraComponent
        selletra_dimensionmax("selletra.dimensionmax"),
        selletra_dimensionmin("selletra.dimensionmin"),
        selletra_poidsmax("selletra.poidsmax"),
        selletra_poidsmin("selletra.poidsmin"),
        selletra_qualitejpegmax("selletra.qualitejpegmax"),

        // FSPComponent:
        fsp_dimensionmax("fsp.dimensionmax"),
        fsp_dimensionmin("fsp.dimensionmin"),
        fsp_poidsmax("fsp.poidsmax"),
        fsp_poidsmin("fsp.poidsmin"),
        fsp_qualitejpegmax("fsp.qualitejpegmax"),

        // Liens URL
        url_compte_web("url_compte_web"),
        url_ameli("url_ameli"),
        url_didacticiel("url_didacticiel"),
        url_cgu("url_cgu"),
        url_aide_et_accessibilite("url_aide_et_accessibilite"),
        url_reco_securite("url_reco_securite"),
        url_recours_contre_tiers("url_recours_contre_tiers"),
        url_mes_aides("url_mes_aides"),
        url_cmuc_formulaire("url_cmuc_formulaire"),
        url_cmuc_popup_prendre_rdv("url_cmuc_popup_prendre_rdv"),
        url_cmuc_liste_organismes("url_cmuc_liste_organismes"),
        url_cmuc_probleme_pdf("url_cmuc_probleme_pdf"),
        url_briritra_info("url_briritra_info"),
        url_briritra_creation_compte("url_briritra_creation_compte"),
        url_gluten_liste_produits("url_gluten_liste_produits"),
        url_annuairesante("url_annuairesante"),
        url_chatbot("url_chatbot"),
        url_mes_droits_sociaux("url_mes_droits_sociaux"),
        url_code_oublie_web("url_code_oublie_web"),

        // ChgtAdresse
        chgtadresse_score("chgtadresse.score"),
        chgtadresse_url_datagouv("chgtadresse.url.datagouv"),

        // AttestationIJComponent
        attestationIJ_infosPAS_enabled("attestation_ij.infos_pas.enabled"),

        // DemandeCodePersoFragment
        code_alphanumerique("code_alphanumerique.enabled"),

        // Relevés mensuels
        releves_mensuels_nb_mois("releves_mensuels.nb_mois"),

        // DeclarationNouveauNeComponent
        dnn_diacritiques_autorises("dnn.diacritiques_autorises"),
        /**
         * The dnn_ image settings use the depotactedenaissance prefix, while
         * dnn_diacritiques_autorises uses dnn; only the key text decides which constant fromCle
         * returns.
         */
        dnn_dimensionmax("depotactedenaissance.dimensionmax"),
        dnn_dimensionmin("depotactedenaissance.dimensionmin"),
        dnn_poidsmax("depotactedenaissance.poidsmax"),
        dnn_poidsmin("depotactedenaissance.poidsmin"),
        dnn_qualitejpegmax("depotactedenaissance.qualitejpegmax"),

        //BandeauEmail
        vucs_3_2("vucs_3_2"),

        // MonitoringServiceTracking
        tracking_dureeValiditeConsentement("tracking.duree_validite_consentement")
        ;

        /**
         * cle is package-visible and non-final but is set only in the constructor.
         */
        String cle;

        Parametrage(String cle) {
            this.cle = cle;
        }

        /**
         * Returns null for a null key and for a key with no match. Matching ignores case and stops
         * at the first hit in declaration order: VITALECMD.POIDSMAX gives VitaleCMD_poidsmax.
         */
        public static Parametrage fromCle(String cle){
            Parametrage result = null;
            if(cle != null){
                for(Parametrage p :values()){
                    if(cle.equalsIgnoreCase(p.getCle())){
                        result = p;
                        break;
                    }
                }
            }
            return result;
        }

        /**
         * Private getter used by fromCle; other classes compare keys through fromCle, not
         * directly.
         */
        private String getCle() {
            return cle;
        }
    }

    public enum FonctionnaliteEnum {
        /**
         * Each feature lists the back-end operations it relies on. MESSAGERIE and
         * EVVOVEX_DEPOT_DOC pass no argument and so hold an empty array, not null; their access is
         * decided only by the special cases in accesOK.
         */
        CREATION_COMPTE(
                OperationIdEnum.ELIGIBILITE_CREATION_IMMMEDIATE,
                OperationIdEnum.FINALISER_CREATION
        ),
        PAIEMENTS(
                OperationIdEnum.PAIEMENTS_DERNIERS,
                OperationIdEnum.PAIEMENTS_DETAIL
        ),
        EVVOVEX_RELEVES_MENSUELS(OperationIdEnum.PAIEMENTS_RELEVES_MENSUELS),
        EVVOVEX_ATTESTATION_DROITS(OperationIdEnum.EVVOVEX_ATTESTATION_DROIT),
        EVVOVEX_CEAM(OperationIdEnum.EVVOVEX_CEAM),
        EVVOVEX_PVD_CEAM(OperationIdEnum.EVVOVEX_PVD_CEAM),
        EVVOVEX_COMMANDE_CEAM(OperationIdEnum.EVVOVEX_COMMANDE_CEAM),

        EVVOVEX_PVD(OperationIdEnum.EVVOVEX_PVD),
        EVVOVEX_CCV(OperationIdEnum.EVVOVEX_COMMANDE_CARTE_VITALE),
        EVVOVEX_AAT(OperationIdEnum.EVVOVEX_SUIVI_AAT),
        EVVOVEX_DNN(
                OperationIdEnum.EVVOVEX_DECLARATION_NN,
                OperationIdEnum.EVVOVEX_INITIALISATION_NN
        ),
        EVVOVEX_DOUBLERATTACHEMENT(
                OperationIdEnum.PROFIL_DOUBLE_RATTACHEMENT,
                OperationIdEnum.PROFIL_DOUBLE_RATTACHEMENT_ELIGIBILITE,
                OperationIdEnum.PROFIL_DOUBLE_RATTACHEMENT_PDF
        ),
        EVVOVEX_ATTESTATION_IJ(OperationIdEnum.EVVOVEX_ATTESTATION_IJ),
        EVVOVEX_RELEVE_FISCAL(OperationIdEnum.EVVOVEX_RELEVE_FISCAL),

        EVVOVEX_CMUC(OperationIdEnum.EVVOVEX_CMUC),
        EVVOVEX_MES_AIDES(OperationIdEnum.EVVOVEX_MES_AIDES),
        EVVOVEX_RECOURS_CONTRE_TIERS(OperationIdEnum.EVVOVEX_RECOURS_CONTRE_TIERS),
        EVVOVEX_DELAIS_TRAITEMENT(OperationIdEnum.EVVOVEX_DELAIS_TRAITEMENT),
        NOTIFICATIONS(OperationIdEnum.NOTIFICATIONS_GET),

        MESSAGERIE,
        MESSAGERIE_MESSAGES_RECUS_ENVOYES(
                OperationIdEnum.MESSAGERIE_MESSAGES_RECUS,
                OperationIdEnum.MESSAGERIE_CONTENU_MSG_SERVICE,
                OperationIdEnum.MESSAGERIE_SUPPRIMER_MESSAGES,
                OperationIdEnum.MESSAGERIE_MESSAGES_ENVOYES
        ),
        MESSAGERIE_ENVOYER_MSG(
                OperationIdEnum.MESSAGERIE_SUJETS_MESSAGE,
                OperationIdEnum.MESSAGERIE_ENVOYER_MESSAGE
        ),

        ANNUAIRE_SANTE(OperationIdEnum.ANNUAIRE_SANTE_PARAM_RECHERCHE),
        DOCUMENT_HISTORIQUE_DSH(
                OperationIdEnum.DOCUMENT_HISTORIQUE_DSH,
                OperationIdEnum.DOCUMENT_DETAIL_DSH
        ),
        DEMARCHES_DSH(
                OperationIdEnum.EVVOVEX_VALIDER_DSH,
                OperationIdEnum.EVVOVEX_DECLARER_DSH
        ),
        DEMARCHES_FSP(
                OperationIdEnum.EVVOVEX_FSP_ELIGIBILITE,
                OperationIdEnum.EVVOVEX_FSP_MEDECIN,
                OperationIdEnum.EVVOVEX_FSP_DEPOTDEMANDE
        ),
        BRIRITRA(OperationIdEnum.BRIRITRA, OperationIdEnum.BRIRITRA),
        EVVOVEX_CHANGEMENT_NOM_USAGE(OperationIdEnum.EVVOVEX_CHANGEMENT_NOM_USAGE),
        EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE(
                OperationIdEnum.EVVOVEX_GLUTEN_DEMANDE_PRISEENCHARGE,
                OperationIdEnum.EVVOVEX_GLUTEN_LISTE_PRODUITS
        ),
        EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES(OperationIdEnum.EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES),
        EVVOVEX_DEPOT_DOC,
        EVVOVEX_DEPOT_FEUILLE_SOINS(OperationIdEnum.EVVOVEX_DEPOT_FEUILLE_SOINS),
        EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP(OperationIdEnum.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP),
        CHATBOT(OperationIdEnum.CHATBOT),
        EVVOVEX_CSS(
                OperationIdEnum.EVVOVEX_CSS_ELIGIBILITE,
                OperationIdEnum.EVVOVEX_CSS_RECHERCHE_ORGANISME,
                OperationIdEnum.EVVOVEX_CSS_RECUP_DRM,
                OperationIdEnum.EVVOVEX_CSS_DEPOT
        ),
        RDV_CREATION(
                OperationIdEnum.RDV_CREATION,
                OperationIdEnum.RDV_MOTIFS,
                OperationIdEnum.RDV_CRENEAUX
        ),
        RDV_DETAIL(
                OperationIdEnum.RDV_DETAIL
        ),
        RDV_MODIFICATION(OperationIdEnum.RDV_MODIFICATION),
        RDV_ANNULATION(OperationIdEnum.RDV_ANNULATION)
        ;

        private final OperationIdEnum[] operationsName;

        /**
         * The varargs array is stored as is and returned by getOperationsName.
         */
        FonctionnaliteEnum(OperationIdEnum... operation) {
            operationsName = operation;
        }

        /**
         * Everything except the special cases asks DataManager.isFonctionnaliteDisponible. The
         * special cases combine operation checks, the civil-status flag, the mail test and a
         * stored preference.
         */
        public static boolean accesOK(FonctionnaliteEnum enumFonctionnalite) {
            boolean dispo = false;

            switch (enumFonctionnalite) {
                case EVVOVEX_ATTESTATION_DROITS:
                    // Available when the operation is, or when a civil-status object exists and
                    // isInfosIsTPIACS is true. The null check comes first so the flag is never
                    // read from a missing object.
                    dispo = DataManager.getInstance().isOperationDisponible(OperationIdEnum.EVVOVEX_ATTESTATION_DROIT)
                            || (DataManager.getInstance().getEtatCivilTO() != null
                            && DataManager.getInstance().getEtatCivilTO().isInfosIsTPIACS());
                    break;
                case EVVOVEX_DEPOT_DOC:
                    // The document-deposit entry counts as available when either deposit
                    // operation, care sheets or AT/MP medical certificates, is available.
                    dispo = DataManager.getInstance().isOperationDisponible(OperationIdEnum.EVVOVEX_DEPOT_FEUILLE_SOINS)
                            || DataManager.getInstance().isOperationDisponible(OperationIdEnum.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP);
                    break;
                case MESSAGERIE:
                    // Needs HomeFragment.userHasNoMailValid() to be false, then calls accesOK
                    // again for the two messaging features, which take the default branch. When
                    // the mail test fails, the && skips the DataManager checks.
                    dispo = !HomeFragment.userHasNoMailValid() && (accesOK(MESSAGERIE_MESSAGES_RECUS_ENVOYES) || accesOK(MESSAGERIE_ENVOYER_MSG));
                    break;
                case EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES:
                case EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE:
                    // Both gluten features need DataManager's flag and the stored preference. The
                    // && reads the preference only when the flag is already true.
                    dispo = DataManager.getInstance().isFonctionnaliteDisponible(enumFonctionnalite) && isGlutenActivePourCeNir();
                    break;
                default:
                    dispo = DataManager.getInstance().isFonctionnaliteDisponible(enumFonctionnalite);
                    break;
            }

            return dispo;
        }

        /**
         * Opens a private SharedPreferences file named by AttachmentUtils.computeSha1Label for the
         * current activity. It reads a boolean whose key comes from
         * R.string.pref_key_gluten_menu_settings_profil, and getBoolean returns false when that
         * key is absent.
         */
        private static boolean isGlutenActivePourCeNir() {
            Activity activiteCourante = DataManager.getInstance().getActiviteCourante();
            // The activity comes from DataManager.getActiviteCourante, and this line calls it, so
            // the current activity must be set before a gluten feature is checked.
            SharedPreferences sharedPreferences = activiteCourante.getSharedPreferences(AttachmentUtils.computeSha1Label(activiteCourante), Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(activiteCourante.getString(R.string.pref_key_gluten_menu_settings_profil),false);

        }

        /**
         * Returns false only for EVVOVEX_DELAIS_TRAITEMENT, EVVOVEX_MES_AIDES and
         * EVVOVEX_RECOURS_CONTRE_TIERS; every other feature returns true.
         */
        public boolean isMasquable() {
            switch (this) {
                case EVVOVEX_DELAIS_TRAITEMENT:
                case EVVOVEX_MES_AIDES:
                case EVVOVEX_RECOURS_CONTRE_TIERS:
                    return false;
                default:
                    return true;
            }
        }

        /**
         * Returns the stored array itself, so changing its elements would change the operations
         * seen through this feature.
         */
        public OperationIdEnum[] getOperationsName() {
            return operationsName;
        }
    }

    /**
     * Enumération des opérations disponibles sur le back end
     */
    public enum OperationIdEnum {

        //Authentification Compte AS
        FINALISER_CREATION("finaliser-creation-v2",true),
        /**
         * Each constant pairs an operation id text with a flag read by isPostMethod. Ids are
         * case-sensitive and several end in -v2, which is part of the id.
         */
        VERIFIER_UTILISATEUR("verifier-utilisateur", true),
        AUTHENTIFICATION_RENFORCEE("authentification-renforcee", true),
        ELIGIBILITE_CREATION_IMMMEDIATE("eligibilite-creation-immediate", true),
        PROFIL_DOUBLE_RATTACHEMENT_ELIGIBILITE("demande-double-rattachement-eligibilite-second-parent", true),
        PROFIL_DOUBLE_RATTACHEMENT("demande-double-rattachement", true),
        PROFIL_DOUBLE_RATTACHEMENT_PDF("demande-double-rattachement-pdf", true),
        ACCEPTER_CGU("accepterCGU", true),

        //Promotion
        PROMOTION_INFO("promotion", false),

        // Paiements
        PAIEMENTS_DERNIERS("infos-paiements", true),
        PAIEMENTS_DETAIL("details-formates", true),
        PAIEMENTS_RELEVES_MENSUELS_RENTE_INVA("decomptes-mensuel-rente-inva-v2", true),
        PAIEMENTS_RELEVES_MENSUELS("releves-mensuels", true),
        PAIEMENTS_RELEVES_MENSUELS_PDF("releve-mensuel-pdf", true),
        PAIEMENTS_PDF("paiement-pdf", true),

        // Evvovex
        EVVOVEX_ATTESTATION_DROIT("attestationdroit-formatee", true),
        EVVOVEX_ATTESTATION_TPIACS("attestationtpiacs", true),
        EVVOVEX_COMMANDE_CEAM("ceam-formatee", true),
        EVVOVEX_PVD("declaration-pvd-v2", true),
        EVVOVEX_COMMANDE_CARTE_VITALE("commande-carte-vitale", true),
        EVVOVEX_SUIVI_AAT("arret-de-travail", true),
        EVVOVEX_INITIALISATION_NN("initialisation-nouveau-ne-v2", true),
        EVVOVEX_DECLARATION_NN("declaration-nouveau-ne-v2", true),
        EVVOVEX_DECLARATION_NN_DEPOT("declaration-nouveau-ne-depot", true),
        EVVOVEX_ATTESTATION_IJ("attestationij-formatee", true),
        EVVOVEX_RELEVE_FISCAL("releve-fiscal-formate", true),
        EVVOVEX_CMUC("cmuc", true),
        EVVOVEX_MES_AIDES("mes-aides", true),
        EVVOVEX_RECOURS_CONTRE_TIERS("recours-contre-tiers", true),
        EVVOVEX_CEAM("infos-ceam-famille", true),
        EVVOVEX_PVD_CEAM("pvd-ceam", true),
        EVVOVEX_VALIDER_DSH("valider-dsh-invalidite", true),
        EVVOVEX_DECLARER_DSH("declarer-dsh-invalidite", true),
        EVVOVEX_DELAIS_TRAITEMENT("delais-traitement", true),
        EVVOVEX_CHANGEMENT_NOM_USAGE("changement-nom-usage", true),
        DOCUMENT_HISTORIQUE_DSH("historique-dsh", true),
        DOCUMENT_DETAIL_DSH("detail-dsh", true),
        EVVOVEX_GLUTEN_LISTE_PRODUITS("gluten-liste-produits", true),
        EVVOVEX_GLUTEN_DEMANDE_PRISEENCHARGE("gluten-demandedepriseencharge", true),
        EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES("gluten-demandesprecedentes", true),
        EVVOVEX_GLUTEN_PDF_DEMANDE("gluten-pdfdemande", true),
        EVVOVEX_DEPOT_FEUILLE_SOINS("depot-feuille-soins", true),
        EVVOVEX_DEPOT_FEUILLE_SOINS_TELECONSULTATION("depot-feuille-soins-teleconsultation", true),
        EVVOVEX_DEPOT_ARRET_TRAVAIL("depot-arret-travail", true),
        EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP("depot-certificats-medicaux-atmp", true),
        EVVOVEX_CSS_ELIGIBILITE("css-eligibilite", true),
        EVVOVEX_CSS_RECHERCHE_ORGANISME("css-recherche-organisme", true),
        EVVOVEX_CSS_RECUP_DRM("css-recup-drm", true),
        EVVOVEX_CSS_DEPOT("css-depot", true),
        EVVOVEX_FSP_ELIGIBILITE("fsp-eligibilite", true),
        EVVOVEX_FSP_MEDECIN("fsp-medecin", true),
        EVVOVEX_FSP_DEPOTDEMANDE("fsp-depotdemande-v2", true),

        // Profil
        PROFIL_INFOS("infosprofil",true),
        PROFIL_AFFICHAGE_DROITS("affichage-droits",true),
        PROFIL_AFFICHAGE_INFOS_COMP_SANTE("complementaire-sante",true),
        /**
         * PROFIL_IBAN is one of the entries whose flag is false, like PROMOTION_INFO,
         * MESSAGERIE_NB_MESSAGES_NON_LUS, ANNUAIRE_SANTE_PARAM_RECHERCHE, BRIRITRA and
         * FICHIER_HTML.
         */
        PROFIL_IBAN("info-iban", false),
        PROFIL_SITUATION_CEAM("ceamsituation", true),
        PROFIL_IMAGE_CEAM("imageCEAM",true),
        PROFIL_MODIFIER_COORDONNEES("modifier-coordonnees", true),
        PROFIL_MAJ_INFORMATION("maj-information", true),
        PROFIL_MODIFIER_ADRESSE("modifier-adresse", true),
        PROFIL_INITIALISER_COORD_BANCAIRE("initialiser-modification-coordonnees-bancaire", true),
        PROFIL_VERIFIER_IBAN("verifier-saisie-iban", true),
        PROFIL_GENERER_NOUVEAU_CODE_OTP("generer-nouveau-codeOTP", true),
        PROFIL_MODIFIER_COORDONNEES_BANCAIRES("modifier-coordonnees-bancaires", true),
        PROFIL_CHOIX_OC("choix-oc", true),

        //ChatBot
        CHATBOT("chatbot", true),

        // Notification
        NOTIFICATIONS_GET("get-notifications", true),
        NOTIFICATIONS_MAJ("maj-notifications", true),

        // Messagerie
        MESSAGERIE_NB_MESSAGES_NON_LUS("nbre-messages-non-lus", false),
        MESSAGERIE_MESSAGES_RECUS("messages-recus", true),
        MESSAGERIE_MESSAGES_ENVOYES("messages-envoyes", true),
        MESSAGERIE_SUJETS_MESSAGE("sujets-message", true),
        MESSAGERIE_SUPPRIMER_MESSAGES("supprimer-messages", true),
        MESSAGERIE_CONSULTER_MESSAGE("consulter-message", true),
        MESSAGERIE_ENVOYER_MESSAGE("envoyer-message", true),
        MESSAGERIE_CONSULTER_PJ("consulter-piece-jointe", true),
        MESSAGERIE_CONTENU_MSG_SERVICE("sujet-contenu-type", true),
        MESSAGERIE_FAQ("faq", true),

        //Annuaire_Sante
        ANNUAIRE_SANTE_PARAM_RECHERCHE("param-recherche", false),

        //BririTra
        BRIRITRA("briritra", false),

        //Html
        FICHIER_HTML("fichier-html", false),

        // Traces
        ENREGISTRER_TRACE("enregistrer-trace", true),

        // Simulij
        SIMULIJ_URL("simulij-url", true),


        RDV_CREATION("rdv-creation",true),
        RDV_DETAIL("rdv-detail",true),
        RDV_MODIFICATION("rdv-modification",true),
        RDV_ANNULATION("rdv-annulation",true),
        RDV_MOTIFS("rdv-motifs",true),
        RDV_CRENEAUX("rdv-creneaux",true);

        private final String operationId;

        private final boolean postMethod;

        /**
         * Both fields are final, so the id and the flag are fixed when the enum is loaded.
         */
        OperationIdEnum(String operationId, boolean postMethod) {
            this.operationId = operationId;
            this.postMethod = postMethod;
        }

        /**
         * True for most operations; false for PROMOTION_INFO, PROFIL_IBAN,
         * MESSAGERIE_NB_MESSAGES_NON_LUS, ANNUAIRE_SANTE_PARAM_RECHERCHE, BRIRITRA and
         * FICHIER_HTML.
         */
        public boolean isPostMethod() {
            return postMethod;

        }

        /**
         * Returns the id text, e.g. PAIEMENTS_DETAIL gives details-formates; the constant name
         * itself never leaves this enum through this getter.
         */
        public String getOperationId() {
            return operationId;
        }
    }

    public enum ELIGIBILITE_ENFANT_RATTACHEMENT {
        ELIGIBLE,
        NON_ELIGIBLE_W,
        NON_ELIGIBLE_NON_ENFANT,
        NON_ELIGIBLE_PLUS_16_ANS,
        DEJA_RATTACHE,
        EN_COURS_RATTACHEMENT,
        INDETERMINE
    }

    public enum ELIGIBILITE_DEMANDE_SECOND_PARENT {
        OK,
        NON_TROUVE,
        HORS_REGIME_GENERAL,
        CAISSES_MULTIPLES,
        EN_COURS_RATTACHEMENT,
        DATE_NAISSANCE_INVALIDE,
        IDENTIQUE_ASSURE,
        INDETERMINE
    }

    /**
     * Type de message qui sera affiché dans le bandeau
     */
    public enum TypeBandeau {
        ALERTE,
        CONFIRMATION,

        /**
         * cet attribut ne doit être utilisé que pour le message de vérification de l'adresse email
         */
        EMAIL,
        AIDE
    }

    public enum TypeMessageVUME {
        CEAM, IBAN, DROITS, PVD, AUTRES
    }
    public enum TYPE_PVD {
        INCONNU, PERTE, VOL, DYSFONCTIONNEMENT
    }

    public enum TYPE_TEXTE_ACTES_TARIFS {
        COMMUN,
        CONSULTATIONS,
        TECHNIQUES
    }

    public enum CODE_MESSAGE {
        ACTES_TARIFS,
        ACTES_TARIFS_INDICATEURS,
        ACTES_TARIFS_TARIFS,
        ATTESTATION_DROITS,
        ATTESTATION_IJ,
        CEAM_ACCUEIL,
        ATTESTATION_DROITS_ACS,
        DECLARATION_NOUVEAU_NE,
        DECLARATION_NOUVEAU_NE_V2,
        CARTE_VITALE,
        CMUC,
        CHOIX_CMUC,
        CODE_PERSO,
        NUM_SECU,
        PAIEMENTS,
        PARCOURS_SOINS,
        SECTEUR_MEDECIN,
        SECTEUR_DENTISTE,
        SECTEUR_AUTRES,
        TYPE_ETB,
        ARRET_TRAVAIL,
        MODIFIER_EMAIL,
        /**
         * The PRADO_ constants are the message codes that TYPE_ICONE_ES attaches to its PRADO_
         * icons.
         */
        PRADO_MATERNITE,
        PRADO_CHIRURGIE,
        PRADO_INSUFFISANCE_CARDIAQUE,
        PRADO_BPCO,
        PRADO_PERSONNES_AGEES,
        PRADO_PLAIES_CHRONIQUES,
        PRADO_AVC,
        PRADO_GENERIQUE,
        RECOURS_CONTRE_TIERS,
        VALIDER_DSH,
        MESSAGE_INFO_RECHERCHE_BORNES;
    }

    public enum TYPE_MESSAGE {
        AIDE,
        INTRODUCTION
    }

    public enum SITUATION_DROIT {
        /**
         * The declaration order is not the numeric order of the names, so ordinals do not follow
         * the numbers: MSG23 is 0, MSG26 is 1, MSG24 is 3 and MSG31 is 8.
         */
        MSG23,
        MSG26,
        MSG29,
        MSG24,
        MSG27,
        MSG30,
        MSG25,
        MSG28,
        MSG31
    }

    public enum CATEGORIE_MESSAGE {

        /**
         * Each category stores a lowercase, hyphenated value. getMValue returns it, while name()
         * returns the uppercase constant name, e.g. AMELI_DIRECT.name() versus its getMValue()
         * result, ameli-direct.
         */
        AMELI_DIRECT("ameli-direct"),
        DEMANDES("demandes"),
        CONNEXION("connexion"),
        PAIEMENTS("paiements"),
        PROFIL("profil"),
        BORNES("bornes");

        String mValue;

        CATEGORIE_MESSAGE(String value) {
            mValue = value;
        }

        public String getMValue() {
            return mValue;
        }
    }

    public enum TYPE_FICHIER_HTML {
        CGU,
        INFOS_LEGALES,
        MENTIONS_LEGALES,
        LICENCES_ANDROID,
        CGU_ENDING,
        AIDES,
        AIDES_RENFORCE,
        GENERIQUE,
        CCV,
        CCV_PHOTO,
        PAIEMENTS_NON_TRANSMIS,
        CCV_PPI,
        CIC_VITALE1,
        CIC_VITALE2,
        CIC_IBAN,
        SELLETRA_FEUILLESOINS,
        SELLETRA_CERTIFMEDICAL,
        SELLETRA_CSS,
        DNN_NIR,
        DNN_DEPOTACTENAISSANCE,
        DNN_PARENT_REFERENT,
        CHOIX_OC,
        CSS,
        INS,
        CSS_CHOIX_NATIONALITE,
        CSS_AJOUT_AYANT_DROIT,
        CSS_AUTRES_RESSOURCES,
        CSS_DEPOT_AVIS_IMPOSITION,
        FSP_MEDECIN,
        FSP_BENEFICIAIRE,
        FSP_CONDITIONS,
        FSP_DEPOT_DOCUMENT,
        FSP_ACTE_EFFECTUE,
        FSP_DATE_ACTE,
        FSP_CODE_COMPLEMENT_ACTE,
        FSP_HONORAIRE_FACTURES
    }

    public enum TYPE_PIECE_JOINTE {
        PHOTO,
        PPI,
        INCONNU,
        ALL
    }

    public enum TYPE_POPUP {
        CONNEXION,
        MENU,
        PROFIL,
        MESSAGERIE,
        DEMANDE,
        PAIEMENT,
        ALERTEVERSION,
        ALERTEOS;
    }
}
