/*
 * Runs the signed-in part of the app as one activity. It builds the side menu, the header, the
 * floating footer and the chatbot entry point, and passes each screen change to the shared
 * Navigator. onCreate first checks that the session still exists. It then creates one click
 * listener per menu entry and only after that builds the menu, because buildMenuItems reads those
 * listeners. The Navigator's view model is parked in onPause and put back in onResume, while the
 * chatbot dialog moves between this activity and ChatbotManager across onStop and onResume. The
 * request methods show progress and send a service call whose reply goes to a handler field;
 * onActivityResult resizes and stores profile photos or passes picked files on.
 */
package fr.ixneria.it.activity

import app.di.factory.AlertHolder
import app.di.factory.ListViewHelper
import affichage.ChatbotManager
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import app.depot.DocumentPickerFragment
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.enummap.Navigator
import app.ui.BaseActivity
import bouton.DismissClickListener
import app.callback.ServiceResponseHandler
import clic.DelegatingClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import css.CssHelper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dialogue.ChatbotDialog
import dialogue.InstallationClickListener
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.delaistraitement.DelaisTraitementRequest
import fr.ixneria.it.entityro.demandes.doubleRatachement.DemandeDoubleRattachementPDFRequest
import fr.ixneria.it.entityro.demandes.fsp.FSPEligibiliteRequest
import fr.ixneria.it.entityro.demandes.nouveaune.InitialisationNouveauNeRequest
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHRequest
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHResponse
import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityro.request.ReleveFiscalRequest
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.InfosSupVUPATO
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.metier.AccesRefuseDialog
import fr.ixneria.it.metier.DeconnexionHelper
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.DocumentDepotType
import fr.ixneria.it.tools.EligibilityStatus
import fr.ixneria.it.tools.PrintableDocument
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.SessionUtils
import fr.ixneria.it.tools.TagMesDocuments
import fr.ixneria.it.widget.preference.PicturePreference
import gesture.MenuGestureListener
import gesture.MenuItemTouchListener
import menu.MenuAdapter
import app.auth.ResponseHandler
import app.auth.GlutenRequest
import app.auth.HelpClickListener
import app.auth.KeyPressListener
import app.auth.ParentActivityClickListener
import androidx.appcompat.app.ActionBarDrawerToggle
import picker.FilePickerHandler
import rattachement.DoubleRattachementCallback
import releve.ReleveFiscalHandler
import rubrique.MenuRubrique
import rubrique.MenuRubriqueConditionnelle
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale
import kotlin.math.max

/**
 * The class is also its own GeneratedComponentManager: it answers with the component of its lazily
 * built ActivityComponentManager, so any code asking this activity for a component gets the one
 * tied to this instance.
 */
@AndroidEntryPoint
class ParentActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Companion fields are static, so their values are shared by every instance and outlive a
     * single activity for as long as the process lives.
     */
    companion object {
        @JvmField
        var savedLink: String? = null

        /** The code of the last product that the barcode scanner handed on; the gluten product list takes it. */
        @JvmField
        var barcodeResult: String? = null
    }

    // The activity's part of the graph (app.di.factory), which its Hilt fragments reach.
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * The first call builds the manager through the lazy delegate, and every later call reuses
     * that same manager for this activity.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Every listener stays null until onCreate assigns it. buildMenuItems copies these references
     * into the menu entries, so a menu built before that assignment would hold null listeners.
     */
    var relevesMensuelsListener: DelegatingClickListener? = null
    var attestationDroitsListener: DelegatingClickListener? = null
    var attestationIjListener: DelegatingClickListener? = null
    var nouveauNeListener: DelegatingClickListener? = null
    var doubleRattachementListener: DelegatingClickListener? = null
    var depotCertificatsListener: DelegatingClickListener? = null
    var depotFeuilleSoinsListener: DelegatingClickListener? = null
    var ceamListener: DelegatingClickListener? = null
    var ccvListener: DelegatingClickListener? = null
    var pvdListener: DelegatingClickListener? = null
    var aatListener: DelegatingClickListener? = null
    var releveFiscalListener: DelegatingClickListener? = null
    var cssListener: DelegatingClickListener? = null
    var mesAidesListener: DelegatingClickListener? = null
    var recoursContreTiersListener: DelegatingClickListener? = null
    var blogueListener: DelegatingClickListener? = null
    var historiqueMessagesListener: DelegatingClickListener? = null
    var annuaireListener: DelegatingClickListener? = null
    var messagerieListener: DelegatingClickListener? = null
    var parametresListener: DelegatingClickListener? = null
    var contactListener: DelegatingClickListener? = null
    /**
     * This is the only entry that is not wrapped in a DelegatingClickListener; onCreate sets it
     * straight on the profile block.
     */
    var profilListener: ParentActivityClickListener? = null
    var delaisTraitementListener: DelegatingClickListener? = null
    var historiqueDshListener: DelegatingClickListener? = null
    var dshListener: DelegatingClickListener? = null
    var fspListener: DelegatingClickListener? = null
    var fspV2Listener: DelegatingClickListener? = null
    var changementNomUsageListener: DelegatingClickListener? = null
    var glutenDemandeListener: DelegatingClickListener? = null
    var glutenDemandesPrecedentesListener: DelegatingClickListener? = null
    var accueilListener: DelegatingClickListener? = null
    var paiementsListener: DelegatingClickListener? = null

    // gestionnaire d'evenement pour tout changement d'écran
    @JvmField
    var navigator: Navigator = Navigator.getInstance()
    var loadingLayout: RelativeLayout? = null
    var actionsMenu: View? = null
    /**
     * Holds the Navigator's view model from onPause until the next onResume, which puts it back
     * and clears this field. A non-null value therefore means a pause that has not yet been
     * followed by a resume.
     */
    var viewModelSauvegarde: ViewModel? = null
    var picturePreference: PicturePreference? = null
    var drawerLayout: DrawerLayout? = null

    //DialogHelper
    var filePickerHandler: FilePickerHandler? = null
    /**
     * Created in initMenu. onConfigurationChanged and onPostCreate skip it while it is null, but
     * setDrawerLocked dereferences it with !!.
     */
    var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * The name of the user's own SharedPreferences file, computed in onCreate before the rename
     * step that moves older files to this name.
     */
    @JvmField var nomPreferences: String? = null
    var headerSubtitle: TextView? = null

    // floating footers
    var floatingFooterContainer: ConstraintLayout? = null

    /**
     * Header views found in onCreate; the profile block gets profilListener and the message action
     * gets messagerieListener.
     */
    @JvmField var profileLayout: RelativeLayout? = null
    @JvmField var profileImage: ImageView? = null
    var matriculeView: TextView? = null
    @JvmField var messageActionLayout: RelativeLayout? = null
    @JvmField var messageActionIcon: ImageView? = null
    /** Badges of the unread notifications (in the profile block) and unread messages (on the message action). */
    @JvmField var userNameView: TextView? = null
    @JvmField var lastConnectionView: TextView? = null
    /** The earlier dashboard's own toolbar and appointments card action; this version sets neither. */
    var mDashboardToolbar: View? = null
    var onClickListenerRDV: View.OnClickListener? = null

    //RecyclerView
    var menuRecyclerView: RecyclerView? = null
    /**
     * The same object as the payments entry in listeMenu, so desactiverPaiementNavDrawer can find
     * its index by equality.
     */
    var rubriquePaiements: MenuRubrique? = null
    /** Set by the home screen while its payments request is running. */
    var isLoadingPaiements: Boolean = false
    /**
     * Created by the first buildMenuItems call; later calls only notify it.
     */
    var menuAdapter: MenuAdapter? = null
    var menuLayoutManager: LinearLayoutManager? = null

    var pagerSection: ViewGroup? = null
    var chatbotDialog: ChatbotDialog? = null
    /**
     * buildMenuItems clears and refills this same list object instead of replacing it, then
     * notifies the adapter that received the list when it was created.
     */
    var listeMenu: ArrayList<MenuRubrique>? = null
    var indicateur: Boolean = false
    var derniereConnexion: String? = null
    /**
     * Filled once in onCreate with the formatted first name followed by the display name. Since it
     * is a StringBuilder, any further append would add to the existing text.
     */
    val nomUtilisateur: StringBuilder = StringBuilder()
    var clickActionEnCours: Boolean = false
    @JvmField
    var lastClickTime: Long = 0
    /** Set once the home screen has sent the user on to another screen. */
    @JvmField var hasRedirected = false
    /** The shared header (the app bar), hidden by the home screen and under a connection alert. */
    @JvmField var headerView: View? = null
    /** Document picker waiting for the file chosen under request code 1001. */
    var photoPickerCallback: DocumentPickerFragment? = null
    private var alertDisplayed = false

    /**
     * Both handlers are built with this activity and a different second argument; the newborn
     * request replies to the first and the processing-time request to the second.
     */
    val nouveauNeCallback = ResponseHandler(this, 0)
    val delaisTraitementCallback = ResponseHandler(this, 1)

    val historiqueDshCallback = ServiceResponseHandler(HistoriqueDSHRequest::class.java, HistoriqueDSHResponse::class.java, null, 12)
    val reponseWsCallback = ServiceResponseHandler(BaseRequest::class.java, ReponseWSResponse::class.java, null, 0)
    val glutenCallback = GlutenRequest(this, 0)
    val glutenHistoriqueCallback = GlutenRequest(this, 1)

    /**
     * Receives the reply to the PDF request that handleDoubleRattachementState sends.
     */
    val doubleRattachementCallback = DoubleRattachementCallback(this)


    /**
     * The value is stored in the session even when the menu has not been built yet. Only row 0 of
     * the menu is then redrawn, so what that row takes from the session is refreshed without
     * rebinding the whole list. Callers pass a picture path from onActivityResult, and in onCreate
     * a value read from the user's preferences.
     */
    fun setConnexionToken(connexionToken: String?) {
        DataManager.instance.session.connexionToken = connexionToken
        if (menuAdapter != null) {
            menuAdapter!!.notifyItemChanged(0)
        }
    }

    /**
     * The cleanup through DeconnexionHelper runs before the base logout, and finish() then closes
     * this activity.
     */
    override fun logout() {
        DeconnexionHelper.nettoyer(this)
        super.logout()
        finish()
    }

    /** The header's logout button asks for confirmation before logging out. */
    fun onHeaderAction() {
        // The dialog is not cancelable, so Back or a tap outside cannot dismiss it; only the
        // positive button logs out, and the negative one just closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.question_deconnexion_titre)
            .setMessage(R.string.question_deconnexion_message)
            .setCancelable(false)
            .setPositiveButton(R.string.oui) { _, _ -> logout() }
            .setNegativeButton(R.string.non, null)
            .show()
    }

    /** Before a form shows its next step: the keyboard is closed and the header shown again. */
    fun prepareNextStep() {
        // When appBarLayout is null, only the keyboard is closed.
        hideKeyboard()
        appBarLayout?.setExpanded(true)
    }

    fun hideKeyboard() {
        // Falls back to the window's decor view when nothing has focus, so a view is always passed
        // to hideKeyboard.
        AppUtils.hideKeyboard(this, currentFocus ?: window.decorView)
    }

    fun setAlertDisplayed(displayed: Boolean) {
        alertDisplayed = displayed
    }

    override fun onPause() {
        super.onPause()
        // on conserve le view model le temps d'être sur la nouvelle activité
        viewModelSauvegarde = navigator!!.viewModel as ViewModel?
    }

    public override fun onRestart() {
        super.onRestart()
        // s'il y a un soucis avec les data qui ont été effacé, on relance sur l'ecran de login
        if (DataManager.instance.session == null) {
            logout()
        }
    }

    override fun onResume() {
        super.onResume()
        // Gestion des bandeaux
        ChatbotManager.dialog = chatbotDialog
        chatbotDialog?.rafraichir()
        val viewModel = viewModelSauvegarde
        if (viewModel != null) {
            // remet le viewModel dans le gestionnaire d'écrans
            navigator!!.viewModel = viewModel
            // Clearing the field after restoring it means a later resume with no pause in between
            // does not put an old model back.
            viewModelSauvegarde = null
        }
    }

    override fun onStop() {
        super.onStop()
        // The dialog is read back from ChatbotManager before the detach, so onResume can reattach
        // the same instance.
        chatbotDialog = ChatbotManager.dialog
        ChatbotManager.detacher(this, null)
    }

    /**
     * Initialise le menu latéral : liste des rubriques, RecyclerView et DrawerLayout.
     */
    fun initMenu() {
        // Affichage du menu
        buildMenuItems()

        // Runs after buildMenuItems, which creates menuAdapter on its first call; without that
        // call, setAdapter would receive null.
        menuLayoutManager = LinearLayoutManager(this)
        menuRecyclerView = findViewById(R.id.fragment_section_main_section_menu_rv)

        // utilisation d'un RecyclerView avec une taille fixe
        menuRecyclerView!!.setHasFixedSize(true)

        // MenuAdapter donne les données au recycler view
        menuRecyclerView!!.setAdapter(menuAdapter)

        // On utilise un layout manager pour organiser et positionner les composants
        menuRecyclerView!!.setLayoutManager(menuLayoutManager)

        // Effet au toucher pour le menu
        val mGestureDetector = GestureDetector(this, MenuGestureListener(1))
        // The GestureDetector built on MenuGestureListener is handed to MenuItemTouchListener,
        // which receives the touches on the menu rows.
        menuRecyclerView!!.addOnItemTouchListener(MenuItemTouchListener(this, mGestureDetector))

        // DrawerLayout
        val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)
        this.drawerLayout = drawerLayout

        // Both description resources are 0. The indicator is disabled right after; only
        // setDrawerLocked(false) turns it on again.
        val drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0)
        this.drawerToggle = drawerToggle
        drawerToggle.setDrawerIndicatorEnabled(false)
        // Registering the toggle as a drawer listener makes it follow opening and closing, and
        // syncState aligns the indicator with the drawer's current state.
        drawerLayout.addDrawerListener(this.drawerToggle!!)
        this.drawerToggle!!.syncState()
    }

    fun openCcvDemand() {
        // When offline, nothing happens: no screen, no message and no change to progress.
        if (ConnectivityReceiver.isConnected()) {
            navigator!!.showScreen(ScreenTag.DEMANDE_CCV_TAG, null)
        }
    }

    fun openCssDemand() {
        val message = getString(R.string.css_alert_message)
        // While a CSS request is already under way, progress is cleared and an alert replaces the
        // form. Otherwise the access is traced and the CSS document flow opens with an empty
        // Bundle.
        if (CssHelper.demandeEnCours()) {
            dismissProgress()
            AlertHolder.alerte(DialogType.ALERTE, message, null, null)
        } else {
            saveTrace(AccessRight.ACCES_CMUC, null, null)
            navigator!!.openEvvovex(DocumentDepotType.CSS, Bundle())
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle stays null until initMenu has run.
        val mDrawerToggle = drawerToggle
        if (mDrawerToggle != null) {
            // recharge l'indicateur du menu puis synchronise son état
            mDrawerToggle.onConfigurationChanged(newConfig)
        }
    }

    fun setProfilClickListener(profileLayout: View) {
        // Each call sets a new listener with code 25, which replaces any earlier click listener on
        // that view, profilListener included.
        profileLayout.setOnClickListener(ParentActivityClickListener(this, 25))
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // When the session is gone, null is passed instead of the saved state, so nothing is
        // restored from it; the check below then logs out and returns before any view lookup.
        setUpLayout(R.layout.main, if (DataManager.instance.session == null) null else savedInstanceState)
        headerView = appBarLayout

        // check si il n'y a pas de problème d'intégrité sur certaines données
        if (DataManager.instance.session == null) {
            Log.w("ParentActivity", "les données ont été effacées => on repart sur l'activité Login")
            logout()
            return
        }

        val editor = PreferenceManager.getDefaultSharedPreferences(this@ParentActivity).edit()

        // The refresh token is copied into the default preferences under the biometric key unless
        // the session asks to ignore it; when there is no token or no refresh token, nothing is
        // written.
        if (DataManager.instance != null && DataManager.instance.getToken() != null && DataManager.instance.getToken().refresh_token != null && !DataManager.instance.session.ignorerRefreshToken) {
            editor.putString(getString(R.string.pref_key_biometric_auth_refresh_token), DataManager.instance.getToken().refresh_token)
            editor.apply()
        }

        // gestionnaire d'evenement pour tout changement d'écran
        this.navigator = Navigator.getInstance()
        // s'assurer qu'il est bien réinitialisé avant de rechanger d'activité
        navigator!!.viewModel = null

        // Computed here because the preference rename and the token lookup further down both need
        // it.
        this.nomPreferences = AttachmentUtils.computeSha1Label(this)

        // Every menu listener wraps a ParentActivityClickListener or a HelpClickListener with its
        // own code, and all share the first argument 6. Within each listener type no code repeats,
        // so no two entries share a wrapped action.
        this.accueilListener = DelegatingClickListener(6, ParentActivityClickListener(this, 10))
        this.paiementsListener = DelegatingClickListener(6, ParentActivityClickListener(this, 2))
        this.relevesMensuelsListener = DelegatingClickListener(6, ParentActivityClickListener(this, 14))
        this.attestationDroitsListener = DelegatingClickListener(6, ParentActivityClickListener(this, 17))
        this.attestationIjListener = DelegatingClickListener(6, ParentActivityClickListener(this, 18))
        this.nouveauNeListener = DelegatingClickListener(6, ParentActivityClickListener(this, 19))
        this.doubleRattachementListener = DelegatingClickListener(6, ParentActivityClickListener(this, 20))
        this.depotCertificatsListener = DelegatingClickListener(6, ParentActivityClickListener(this, 22))
        this.depotFeuilleSoinsListener = DelegatingClickListener(6, ParentActivityClickListener(this, 23))
        this.ceamListener = DelegatingClickListener(6, ParentActivityClickListener(this, 24))
        this.pvdListener = DelegatingClickListener(6, ParentActivityClickListener(this, 21))
        this.ccvListener = DelegatingClickListener(6, ParentActivityClickListener(this, 26))
        this.aatListener = DelegatingClickListener(6, ParentActivityClickListener(this, 27))
        this.releveFiscalListener = DelegatingClickListener(6, ParentActivityClickListener(this, 28))
        this.cssListener = DelegatingClickListener(6, ParentActivityClickListener(this, 29))
        this.mesAidesListener = DelegatingClickListener(6, HelpClickListener(this, 0))
        this.delaisTraitementListener = DelegatingClickListener(6, HelpClickListener(this, 1))
        this.dshListener = DelegatingClickListener(6, HelpClickListener(this, 2))
        this.fspListener = DelegatingClickListener(6, ParentActivityClickListener(this, 0))
        this.fspV2Listener = DelegatingClickListener(6, ParentActivityClickListener(this, 1))
        this.changementNomUsageListener = DelegatingClickListener(6, ParentActivityClickListener(this, 3))
        this.glutenDemandeListener = DelegatingClickListener(6, ParentActivityClickListener(this, 4))
        this.glutenDemandesPrecedentesListener = DelegatingClickListener(6, ParentActivityClickListener(this, 5))
        this.historiqueDshListener = DelegatingClickListener(6, ParentActivityClickListener(this, 6))
        this.recoursContreTiersListener = DelegatingClickListener(6, ParentActivityClickListener(this, 7))
        this.blogueListener = DelegatingClickListener(6, ParentActivityClickListener(this, 8))
        this.historiqueMessagesListener = DelegatingClickListener(6, ParentActivityClickListener(this, 9))
        this.annuaireListener = DelegatingClickListener(6, ParentActivityClickListener(this, 11))
        this.messagerieListener = DelegatingClickListener(6, ParentActivityClickListener(this, 12))
        this.parametresListener = DelegatingClickListener(6, ParentActivityClickListener(this, 13))
        this.contactListener = DelegatingClickListener(6, ParentActivityClickListener(this, 15))
        this.profilListener = ParentActivityClickListener(this, 16)

        // Needs both the first name and the current display name. The name is lowered, its first
        // letter raised, and the result passed to capitalizeWords; "MARIE" becomes "Marie" before
        // that call. Without both parts the user is logged out.
        val beneficiaire = DataManager.instance.session.etatCivilTO
        if (beneficiaire != null && beneficiaire.prenom != null && AppUtils.getCurrentDisplayName() != null) {
            val prenom = beneficiaire.prenom.lowercase(Locale.getDefault())
            val prenomFormate = AttachmentUtils.capitalizeWords(Character.toString(prenom[0]).uppercase(Locale.getDefault()) + prenom.substring(1))
            nomUtilisateur.append(prenomFormate).append(' ').append(AppUtils.getCurrentDisplayName())
        } else {
            logout()
        }
        if (DataManager.instance.getDerniereConnexion() != null) {
            // The last-connection text is set only when date and time are both non-empty and the
            // trimmed date is not the word null in any case. The trim drops every character up to
            // a space, so " NULL " is rejected too; in every rejected case derniereConnexion stays
            // null.
            if (!TextUtils.isEmpty(DataManager.instance.getDerniereConnexion().dateDerniereConnexion)
                && !TextUtils.isEmpty(DataManager.instance.getDerniereConnexion().heureDerniereConnexion)
                && "null" != DataManager.instance.getDerniereConnexion().dateDerniereConnexion.lowercase(Locale.getDefault()).trim { it <= ' ' }) {
                derniereConnexion = this.getString(R.string.last_connexion_date, DataManager.instance.getDerniereConnexion().dateDerniereConnexion, DataManager.instance.getDerniereConnexion().heureDerniereConnexion)
            }
        }

        pagerSection = findViewById(R.id.pager_section_main)

        headerSubtitle = findViewById(R.id.main_header_subtitle)

        this.profileLayout = findViewById(R.id.profile_layout_main_header)
        this.profileImage = findViewById(R.id.profile_image_main_header)
        this.userNameView = findViewById(R.id.notificationsNombre)

        profileLayout?.setOnClickListener(profilListener)

        matriculeView = findViewById(R.id.tv_matricule)

        this.messageActionLayout = findViewById(R.id.find_doc_generated_action_message)
        this.messageActionIcon = findViewById(R.id.find_doc_icon_action_message)
        this.lastConnectionView = findViewById(R.id.messagesNombre)

        messageActionLayout?.setOnClickListener(messagerieListener)

        findViewById<ImageButton>(R.id.main_header_deconnection_btn)?.setOnClickListener(parametresListener)

        // The menu is built here because the adapter receives nomUtilisateur and derniereConnexion
        // when it is created, and both are set above.
        initMenu()

        // renomme les anciennes préférences de l'utilisateur avec le nom courant
        var listeUtilisateursConnectes = AttachmentUtils.listPreferenceFiles(this)
        // A preferences file still named with the account prefix plus the user identifier has its
        // XML in shared_prefs renamed to nomPreferences. The file list is then read again, so the
        // lookup below sees the new name.
        if (listeUtilisateursConnectes.contains(getString(R.string.user_account_prefs_prefix) + SessionUtils.getUserIdentifier())) {
            val oldName = getString(R.string.user_account_prefs_prefix) + SessionUtils.getUserIdentifier()
            val newName = this.nomPreferences
            val dir = File(applicationInfo.dataDir, "shared_prefs")
            if (dir.exists()) {
                val from = File(dir, oldName + ".xml")
                val to = File(dir, newName + ".xml")
                if (from.exists()) from.renameTo(to)
            }
            listeUtilisateursConnectes = AttachmentUtils.listPreferenceFiles(this)
        }
        // The user's preferences file is opened only when it is listed; otherwise null is stored
        // in the session.
        setConnexionToken(
            if (listeUtilisateursConnectes.contains(this.nomPreferences))
                getSharedPreferences(this.nomPreferences, MODE_PRIVATE).getString(getString(R.string.pref_nirmdp_photo), null)
            else null
        )

        // Loading
        loadingLayout = findViewById<RelativeLayout>(R.id.parent_loading)

        // views pour le menu d'actions (demandes)
        actionsMenu = findViewById(R.id.parent_actions_menu)

        // gestion du floating footer
        val floatingFooterStub = findViewById<ViewStub>(R.id.main_floating_footer_stub)
        // The container is looked up before the stub is inflated. The stub's layout is switched to
        // the chatbot footer and inflated, and the container is then emptied so no footer shows at
        // start.
        floatingFooterContainer = findViewById<ConstraintLayout>(R.id.main_floating_footer_container)
        floatingFooterStub.layoutResource = R.layout.floating_footer_chatbot
        floatingFooterStub.inflate()
        removeFloatingFooter(null)

        // chatbot => ajout de l'action chatbot pour tous les écrans (une instance unique)
        val chatbotView = findViewById<View>(R.id.chatbot_layout)
        val urlChatbot = DataManager.instance.getConfig(ConfigKey.url_chatbot)
        // The chatbot is switched on only with the CHATBOT right and a non-empty URL from the
        // config; in any other case ChatbotManager is not set up here.
        if (AccessRight.accesOK(AccessRight.CHATBOT) && urlChatbot.length > 0) {
            ChatbotManager.actif = true
            ChatbotManager.container = chatbotView
            // The button, icon and close views get their listeners through ?., so a layout without
            // one of them is simply skipped.
            val openButton = chatbotView.findViewById<View>(R.id.chatbot_button)
            val openListener = ChatbotManager.openListener
            openButton?.setOnClickListener(openListener)
            ChatbotManager.container?.findViewById<ImageView>(R.id.chatbot_icon)?.setOnClickListener(openListener)
            ChatbotManager.container?.findViewById<ImageView>(R.id.chatbot_close)?.setOnClickListener(ChatbotManager.closeListener)
            ChatbotManager.container?.visibility = View.VISIBLE
            ChatbotManager.url = urlChatbot
            ChatbotManager.currentUrl = urlChatbot
            // The assistant's page as the message list opens it (QuestionDialogHelper.onAnswer).
            ListViewHelper.instance.url = urlChatbot
        }

        // retour à l'écran principal
        navigator!!.showScreen(ScreenTag.HOME_TAG, null)

        // After the home screen, an intent with a DestinationLink extra opens that screen on top.
        // Screen.valueOf throws IllegalArgumentException for a name that is not in the enum. When
        // a Link extra is also present it goes to navigateTo; otherwise navigate receives only the
        // extras.
        val evvovexDest = intent.getStringExtra("DestinationLink")
        val link = intent.getStringExtra("Link")
        if (evvovexDest != null) {
            val screen = Screen.valueOf(evvovexDest)
            if (link != null) {
                navigator!!.navigateTo(screen, link, true, intent.extras)
            } else {
                navigator!!.navigate(screen, intent.extras)
            }
        }
    }


    /**
     * Dispatches on the request code: 1 is a picture from a content URI, 100 is a photo taken into
     * the preference's file, and 1000 and 1001 are file picks. Any exception in any branch is only
     * logged, so a failed decode leaves the previous picture in place.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var file: File?
        var selectedImage: Bitmap
        try {
            if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
                // image choisie depuis un contenu externe
                val returnUri: Uri = data.data!!
                val inputStream: InputStream = applicationContext.contentResolver.openInputStream(returnUri)!!
                file = AppUtils2.copyStreamToFile(AppUtils2.createTimestampedFile(".jpg")!!, inputStream)
                val pictureUri = contentResolver.openInputStream(data.data!!)
                selectedImage = BitmapFactory.decodeStream(pictureUri)
                selectedImage = redimensionnerPhoto(selectedImage, file)
                val picturePath = enregistrerPhoto(selectedImage)
                if (picturePreference != null) {
                    picturePreference!!.setPicturePath(picturePath)
                    setConnexionToken(picturePath)
                }
            } else if (requestCode == 100 && resultCode == RESULT_OK) {
                // photo enregistrée dans le fichier de la préférence
                var picturePath: String? = null
                // This branch decodes the preference's own file. picturePreference must be set, or
                // the !! throws into the catch below.
                file = picturePreference!!.photoFile
                selectedImage = BitmapFactory.decodeFile(file!!.path)
                selectedImage = redimensionnerPhoto(selectedImage, file)
                picturePath = enregistrerPhoto(selectedImage)
                if (picturePreference != null) {
                    picturePreference!!.setPicturePath(picturePath)
                    setConnexionToken(picturePath)
                }
            } else if (requestCode == 1000 && resultCode == RESULT_OK) {
                // Code 1000 hands the handler null, without a URI.
                filePickerHandler?.onFichierSelectionne(null)
            } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
                // Code 1001 goes to both the file handler and the document picker waiting for it.
                filePickerHandler?.onFichierSelectionne(data.data)
                photoPickerCallback?.handlePickedUri(data.data)
            }
        } catch (e: Exception) {
            Log.w("ParentActivity", "exception lors du onActivityResult", e)
        }
    }

    /**
     * Redimensionnement de la photo à la taille attendue par l'affichage
     * @param bitmap  Image à redimensionner
     * @param imagePhotoFile Fichier stockant la photo (utilisation pour la mettre droite)
     */
    fun redimensionnerPhoto(bitmap: Bitmap, imagePhotoFile: File?): Bitmap {
        // Scales by the larger of the two ratios, so the shorter side reaches the target size.
        // With a 1000x500 image and a target of 200, the ratios are 0.2 and 0.4, scale is 0.4, and
        // the result is 400x200.
        val width = bitmap.width
        val height = bitmap.height

        val dimension = resources.getDimensionPixelSize(R.dimen.profileImage_profileFragment)

        // Calcul du support pour le redimensionnement de l'image
        val scaleWidth = dimension.toFloat() / width
        val scaleHeight = dimension.toFloat() / height
        val scale = max(scaleWidth, scaleHeight)

        // Redimensionnement de la photo de profil
        val matrix = Matrix()
        matrix.postScale(scale, scale)


        if (imagePhotoFile != null) {

            // The EXIF rotation is applied after scaling; at 90 degrees the example above comes
            // out as 200x400. Without a file, no rotation is applied.
            val degree = AttachmentUtils.getExifRotation(imagePhotoFile).toFloat()

            // Si la photo est de travers corrigée
            matrix.postRotate(degree)
        }

        // With filter set to true, the scaled result is smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * Enregistrer la photo de profil dans le stockage interne de l'application
     * @param toStore Image à enregistrer
     */
    fun enregistrerPhoto(toStore: Bitmap): String {
        // Nom de la photo
        val profilePicId = "PROFILE_PICTURE_" + SessionUtils.getUserIdentifier() + ".png"


        var fos: FileOutputStream?
        try {
            // Enregistrement de la photo
            fos = openFileOutput(profilePicId, MODE_PRIVATE)
            // PNG is lossless, so Android ignores the quality value of 100. Errors only print a
            // stack trace, and the name is returned whether or not the write succeeded.
            toStore.compress(Bitmap.CompressFormat.PNG, 100, fos)

            if (fos != null) {
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return profilePicId
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // diffuse la touche pressée aux récepteurs locaux
        val intentReceiver = Intent().putExtra("KEY_CODE", keyCode)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentReceiver)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Affiche une boîte de dialogue non annulable proposant l'installation ou l'activation.
     */
    fun afficherDialogueInstallation() {
        val context : Activity = this

        val boxBuild = MaterialAlertDialogBuilder(context)
        val res = context.resources
        val title = res.getString(R.string.global_message)
        boxBuild.setTitle(title)
        // Not cancelable, so the dialog only closes through one of its two buttons.
        boxBuild.setCancelable(false)
        val button1 = res.getString(R.string.global_installation)
        boxBuild.setPositiveButton(button1, InstallationClickListener(8, this))
        val button2 = res.getString(R.string.global_activation)
        boxBuild.setNegativeButton(button2, DismissClickListener(10))
        val logoutDialog = boxBuild.create()
        logoutDialog.show()
    }


    /** Greys out the payments item of the side menu, in place of the one built by buildMenuItems. */
    fun desactiverPaiementNavDrawer() {
        // The payments entry is found by equality. If the menu is not built or the entry is
        // absent, the index is -1 and nothing changes. Otherwise a new entry with the same title
        // and listener but not accessible replaces it, and only that row is redrawn; after
        // buildMenuItems that is index 1, behind the home entry.
        val index = listeMenu?.indexOf(rubriquePaiements) ?: -1
        if (index >= 0) {
            val rubrique = MenuRubrique(rubriquePaiements!!.titre, paiementsListener, false)
            // The field points to the new entry, so a second call still finds it in the list.
            rubriquePaiements = rubrique
            listeMenu!![index] = rubrique
            menuAdapter?.notifyItemChanged(index)
        }
    }

    fun buildMenuItems() {
        // The order is always: home, payments, the actions title, the filtered action entries, the
        // documents title, the filtered document entries, then blog, message history, messaging,
        // directory, contact and settings. Payments, messaging and directory always stay in the
        // list and carry their access result as the third argument.
        if (listeMenu == null) {
            this.listeMenu = ArrayList()
        } else {
            listeMenu!!.clear()
        }

        val listMenuConnexion = MenuRubrique(getString(R.string.app_title), this.accueilListener)
        listeMenu!!.add(listMenuConnexion)

        val rubPaiements = MenuRubrique(getString(R.string.connexion_label_paiements), this.paiementsListener, AccessRight.accesOK(AccessRight.PAIEMENTS))
        rubriquePaiements = rubPaiements
        listeMenu!!.add(rubPaiements)

        listeMenu!!.add(MenuRubrique(getString(R.string.menu_actions), null, true, false))


        var itemMonespace : ArrayList<MenuRubriqueConditionnelle> = ArrayList()
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_parametres_generaux), ceamListener, AccessRight.EVVOVEX_CEAM))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_pvd), pvdListener, AccessRight.EVVOVEX_PVD))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_ccv), ccvListener, AccessRight.EVVOVEX_CCV))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_doss_med_part), dshListener, AccessRight.DEMARCHES_DSH))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.FSP), fspListener, AccessRight.DEMARCHES_FSP))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.FSP), fspV2Listener, AccessRight.DEMARCHES_FSPV2))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_depot_certificat), depotCertificatsListener, AccessRight.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_depot_feuille_soin), depotFeuilleSoinsListener, AccessRight.EVVOVEX_DEPOT_FEUILLE_SOINS))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_demande_aat), aatListener, AccessRight.EVVOVEX_AAT))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_inscript_nouveaune), nouveauNeListener, AccessRight.EVVOVEX_DNN))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_double_rattach), doubleRattachementListener, AccessRight.EVVOVEX_DOUBLERATTACHEMENT))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_depart_etranger), cssListener, AccessRight.EVVOVEX_CSS))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_delais_traitement), delaisTraitementListener, AccessRight.EVVOVEX_DELAIS_TRAITEMENT))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_mes_aides), mesAidesListener, AccessRight.EVVOVEX_MES_AIDES))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_referent_cat), recoursContreTiersListener, AccessRight.EVVOVEX_RECOURS_CONTRE_TIERS))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_change_sex), changementNomUsageListener, AccessRight.EVVOVEX_CHANGEMENT_NOM_USAGE))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.gluten_demande_label), glutenDemandeListener, AccessRight.EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE))

        // Only the entries that ajouterRubriques keeps are added, so the positions of everything
        // after this point depend on the user's rights.
        ajouterRubriques(itemMonespace)

        listeMenu!!.add(MenuRubrique(getString(R.string.menu_mes_documents), null, true, false))

        itemMonespace = ArrayList()

        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_rel_mens_intro), relevesMensuelsListener, AccessRight.EVVOVEX_RELEVES_MENSUELS))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_attest_droit), attestationDroitsListener, AccessRight.EVVOVEX_ATTESTATION_DROITS))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_attest_ij), attestationIjListener, AccessRight.EVVOVEX_ATTESTATION_IJ))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_doss_med_part_row3), historiqueDshListener, AccessRight.DOCUMENT_HISTORIQUE_DSH))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.connexion_label_trav_par_intro), releveFiscalListener, AccessRight.EVVOVEX_RELEVE_FISCAL))
        itemMonespace.add(MenuRubriqueConditionnelle(getString(R.string.gluten_demandes_anterieures), glutenDemandesPrecedentesListener, AccessRight.EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES))

        ajouterRubriques(itemMonespace)


        val notre_blogue = MenuRubrique(getString(R.string.menu_notre_blogue), blogueListener)
        listeMenu!!.add(notre_blogue)

        val historique_message = MenuRubrique(getString(R.string.menu_historique_messages), historiqueMessagesListener)
        listeMenu!!.add(historique_message)

        val messagerie = MenuRubrique(getString(R.string.menu_messagerie), messagerieListener, AccessRight.accesOK(AccessRight.MESSAGERIE))
        listeMenu!!.add(messagerie)

        val annuaire = MenuRubrique(getString(R.string.menu_annuaire), annuaireListener, AccessRight.accesOK(AccessRight.ANNUAIRE_SANTE))
        listeMenu!!.add(annuaire)

        val contact_pilotage = MenuRubrique(getString(R.string.menu_contact_pilotage), contactListener)
        listeMenu!!.add(contact_pilotage)
        val parametres_perso = MenuRubrique(getString(R.string.menu_parametres_user), parametresListener)
        listeMenu!!.add(parametres_perso)

        if (menuAdapter == null) {
            // The adapter gets the name and last-connection text only when it is created; a later
            // rebuild keeps the values it got then.
            this.menuAdapter = MenuAdapter(this, listeMenu, nomUtilisateur.toString(), derniereConnexion)
        } else {
            menuAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Affiche l'écran du double rattachement ou une alerte selon l'éligibilité de l'assuré.
     */
    fun handleDoubleRattachementState() {
        val manager = navigator!!
        // OK opens the information screen, and each KO status with an alert clears progress and
        // shows its own message. KO_NON_ELIGIBLE_SERVICE instead requests the PDF form, and only
        // while DataManager's current activity is this class; any status not listed falls into the
        // empty else. OK and that else branch do not call dismissProgress.
        val result = DataManager.getInfoAssure().etatEligibiliteRattachement

        when (result) {
            EligibilityStatus.OK -> manager.showScreen(
                ScreenTag.DOUBLERATTACHEMENTINFORMATIONFRAGMENT_TAG, null)
            EligibilityStatus.KO_NPAI -> {
                dismissProgress()
                AlertHolder.alerte(
                    DialogType.ALERTE,
                    getString(R.string.kodprof_alert_message1),
                    null, null)
            }
            EligibilityStatus.INDETERMINE -> {
                dismissProgress()
                AlertHolder.alerte(
                    DialogType.ALERTE,
                    getString(R.string.kodprof_alert_message7),
                    null, null)
            }
            EligibilityStatus.KO_AUCUN_ENFANT -> {
                dismissProgress()
                AlertHolder.alerte(
                    DialogType.ALERTE,
                    getString(R.string.kodprof_alert_message2),
                    null, null)
            }
            EligibilityStatus.KO_AUCUN_ENFANT_MOINS_16_ANS -> {
                dismissProgress()
                AlertHolder.alerte(
                    DialogType.ALERTE,
                    getString(R.string.kodprof_alert_message3),
                    null, null)
            }
            EligibilityStatus.KO_DEMANDE_EN_COURS -> {
                dismissProgress()
                AlertHolder.alerte(
                    DialogType.ALERTE,
                    getString(R.string.kodprof_alert_message6),
                    null, null)
            }
            EligibilityStatus.KO_NON_ELIGIBLE_SERVICE -> if (DataManager.instance.currentActivity is ParentActivity) {
                // récupère le formulaire PDF du double rattachement
                val activity = this
                // The request names parent 1 as PERE and not as the mail recipient; its reply goes
                // to doubleRattachementCallback.
                activity.showProgress()
                val parent1Destinataire = false
                val request = DemandeDoubleRattachementPDFRequest()
                request.setLienParenteParent1("PERE")
                request.setParent1DestinataireCourrier(parent1Destinataire)
                ServiceCalls.sendRequestEncoded(
                    true,
                    request,
                    ApiOperation.PROFIL_DOUBLE_RATTACHEMENT_PDF,
                    activity.doubleRattachementCallback,
                    activity,
                    Encoding.DEFAULT
                )
            }
            EligibilityStatus.KO_AUCUN_ENFANT_ELIGIBLE -> {
                dismissProgress()
                AlertHolder.alerte(
                    DialogType.ALERTE,
                    getString(R.string.kodprof_alert_message4),
                    null, null)
            }
            else  -> {}
        }
    }

    /**
     * Ajoute à la liste du menu les rubriques passées en paramètre.<br></br>
     * Une rubrique masquable n'est ajoutée que si elle est accessible.
     * @param rubriques  à parcourir, à ajouter à la liste du menu si elles sont accessibles
     */
    fun ajouterRubriques(rubriques: ArrayList<MenuRubriqueConditionnelle>) {
        // An entry whose right is masquable is dropped when it is not accessible. An entry whose
        // right is not masquable is always kept, even when it is inaccessible, and reaches the
        // adapter with its accessible flag.
        for (i in rubriques) {
            // on n'ajoute la rubrique à la liste finale que si
            // son accès est non conditionnel ou cet accès est OK
            val acces_conditionnel = i.droit.isMasquable()
            val rubItem = i.rubrique

            if (!acces_conditionnel || rubItem.accessible) {
                listeMenu!!.add(rubItem)
            }
        }
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // synchroniser l'état du mDrawerToggle après la restauration du onRestoreInstanceState
        val mDrawerToggle = drawerToggle
        // drawerToggle is still null when onCreate returned early because the session was missing,
        // hence the ?.
        mDrawerToggle?.syncState()
    }

    /**
     * Appelle le WS des délais de traitement
     */
    fun requestDelaisTraitement() {
        // Progress shows before the request is sent; the reply goes to delaisTraitementCallback,
        // which was built with this activity.
        showProgress()
        ServiceCalls.sendRequest(
            true, DelaisTraitementRequest(),
            ApiOperation.EVVOVEX_DELAIS_TRAITEMENT, delaisTraitementCallback, this)
    }

    /**
     * Appelle le WS InitialisationNouveauNe pour la déclaration de nouveau-né
     */
    fun requestNewbornInitialisation() {
        // When offline, nothing happens and no progress shows. The request carries the insured
        // person's attached beneficiaries and postal address from DataManager.
        if (ConnectivityReceiver.isConnected()) {
            showProgress()
            // Construction des données nécessaires à l'appel WS
            val request = InitialisationNouveauNeRequest()

            val assure = DataManager.getInfoAssure()
            request.benefRattaches = assure.beneficiaires
            request.infoAdressePostale = assure.adressePostaleObjet
            // appel au DM
            ServiceCalls.sendRequestEncoded(
                true,
                request,
                ApiOperation.EVVOVEX_INITIALISATION_NN,
                nouveauNeCallback, this,
                Encoding.DEFAULT
            )
        }
    }

    fun requestFspEligibility(){
        // Without the DEMARCHES_FSP right, the access-refused dialog shows instead. The reply goes
        // to the Navigator's fspCallback, and the request is tied to DataManager's current
        // activity rather than to this instance.
        if (AccessRight.accesOK(AccessRight.DEMARCHES_FSP)) {
            showProgress()
            val manager = Navigator.getInstance()
            val request = FSPEligibiliteRequest()
            ServiceCalls.sendRequest(
                true, request,
                ApiOperation.EVVOVEX_FSP_ELIGIBILITE, manager.fspCallback, DataManager.instance.currentActivity)
        }else{
            AccesRefuseDialog.afficher(this)
        }
    }

    /**
     * Affiche le relevé fiscal au format PDF
     */
    fun requestReleveFiscal() {
        val infoAssureTO : InfoAssureTO?
        showProgress()
        // Passage de la valeur PDF pour l'affichage de la view PDF Viewer
        AppUtils2.trackTag(TagMesDocuments(PrintableDocument.RELEVE_FISCAL_PDF), this)
        // The tag is tracked before sending. The extra info comes from DataManager's insured
        // person: the caisse code, the single-NIR flag, the beneficiaries, the address and the
        // caisse info.
        val request = ReleveFiscalRequest()
        val infosSupReleveFiscal = InfosSupVUPATO()
        infoAssureTO= DataManager.getInfoAssure()
        infosSupReleveFiscal.caisse = infoAssureTO!!.infosCaisse.codeCaisse
        infosSupReleveFiscal.isNirUnique = infoAssureTO.isNirUnique
        infosSupReleveFiscal.beneficiaires = infoAssureTO.identificationBeneficiaire
        infosSupReleveFiscal.adresse = infoAssureTO.adressePostaleObjet
        infosSupReleveFiscal.infosCaisse = infoAssureTO.infosCaisse
        request.infosSup = infosSupReleveFiscal
        ServiceCalls.sendRequest(
            true, request,
            ApiOperation.EVVOVEX_RELEVE_FISCAL, ReleveFiscalHandler.callback, this)
    }

    // floating footer
    fun addViewFloatingFooter(newView: View?) {
        // Clears the container first, so each call replaces whatever the container held.
        removeFloatingFooter(null)
        floatingFooterContainer!!.addView(newView)
    }

    fun removeFloatingFooter(viewOrNull: View?) {
        // null removes every child, while a given view removes only that view.
        if (viewOrNull == null) {
            floatingFooterContainer!!.removeAllViews()
        } else {
            floatingFooterContainer!!.removeView(viewOrNull)
        }
    }

    fun inflateFloatingFooter(): View {
        removeFloatingFooter(null)
        // Inflated against the container without attaching it, so its layout params fit the
        // container; the caller adds it, for example through addViewFloatingFooter.
        return LayoutInflater.from(applicationContext).inflate(R.layout.floating_footer, floatingFooterContainer, false)
    }

    fun setDrawerLocked(verrouille: Boolean) {
        // Locked keeps the drawer closed and hides the toggle's indicator; unlocked allows the
        // drawer and shows the indicator. Both fields must already be set by initMenu.
        if (verrouille) {
            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle!!.setDrawerIndicatorEnabled(false)
        } else {
            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            drawerToggle!!.setDrawerIndicatorEnabled(true)
        }
    }


    fun setProfilKeyListener(profileLayout: View) {
        // Key events on the given view go to a KeyPressListener built with code 0 and this
        // activity.
        profileLayout.setOnKeyListener(KeyPressListener(0, this))
    }
}
