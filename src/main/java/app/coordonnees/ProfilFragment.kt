/*
 * Abstract base for the profile screen. It builds the ParcelableItemData cells for its sections:
 * title, CEAM, message, complementary health, telephone and attending doctor text. It also starts
 * server requests for email and password OTP eligibility and for a bank details change, and opens
 * detail screens through the Navigator. createMutuelleCell records in ocChoices, per list
 * position, whether the person appears among the insured's OC beneficiaries; showDetailCompSante
 * reads that map, so cells must be built before a tap is handled. The cell builders take an
 * AtomicBoolean that they only ever set to true, so a caller can share one flag across cells to
 * learn whether any cell reported an error.
 */
package app.coordonnees

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import app.base.BaseScreenFragment
import callback.CeamListener
import app.date.DateUtils
import app.ui.message.WsResponseHandler
import fr.ixneria.it.entityro.profil.InitialisationChangementCoordBancaireResponse
import fr.ixneria.it.entityro.response.ReponseWSResponse
import app.capture.DialogHelper
import app.enummap.Navigator
import app.form.ParcelableItemData
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.profil.InitialisationChangementCoordBancaireRequest
import fr.ixneria.it.entityto.MedecinTraitantTO
import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.TelephoneTO
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.profil.changementEmail.data.datasource.model.EligibiliteEmailOTPRequest
import fr.ixneria.it.profil.changementEmail.data.datasource.model.EligibiliteEmailOTPResponse
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.EligibiliteMdpOTPRequest
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.EligibiliteMdpOTPResponse
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ButtonId
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.InfoScreen
import fr.ixneria.it.tools.MessageCode
import fr.ixneria.it.tools.ProfilCellType
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagMesInformations
import network.RequestDispatcher
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

abstract class ProfilFragment() : BaseScreenFragment(), CeamListener {
    
    // position dans la liste -> le NIR du bénéficiaire figure parmi les bénéficiaires OC de l'assuré
    val ocChoices: MutableMap<Int, Boolean> = HashMap()
    /**
     * Copied into the visible property of every cell that createMutuelleCell returns, overriding
     * the value set for that cell earlier in the method.
     */
    var showOcError: Boolean = false
    // Positions of the clickable cells in the insured person's list, read by ExpandableChildClickListener.
    @JvmField var otpRequestCount = 0
    @JvmField var cmucPosition = 0
    @JvmField var nirSelection = 0
    @JvmField var vitaleTwoState = 0
    @JvmField var vitaleTwoField = 0
    @JvmField var editTextId = 0
    @JvmField var vitaleOneField = 0
    @JvmField var otpInvalid = 0
    @JvmField var otpInvalidCount = 0
    @JvmField var editTextFocusId = 0
    @JvmField var pendingCount = 0
    @JvmField var otpResendState = 0
    // Positions in a beneficiary's list.
    @JvmField var otpSubmitState = 0
    @JvmField var focusIndex = 0
    @JvmField var requestCounter = 0
    @JvmField var showErrorOnMismatch = false
    /** Opens the new IBAN screen with the civilities and the card kind of the change that the server starts. */
    val coordCallback = object : WsResponseHandler(null, InitialisationChangementCoordBancaireResponse::class.java) {
        override fun onResponse(reponse: ReponseWSResponse?, wsOk: Boolean, metierOk: Boolean) {
            // Navigation happens only when both the transport and the business result are OK; this
            // override does nothing in any other case.
            if (wsOk && metierOk) {
                val response = reponse as InitialisationChangementCoordBancaireResponse
                val bundle = Bundle()
                bundle.putBoolean("isVitale2", response.vitale2)
                bundle.putSerializable("InfosModificationIbanTo", response.infosModificationIban)
                bundle.putString("prefixeCarteVitale2", response.prefixeVitale2)
                eventBus.navigate(ScreenTag.MODIFIER_COORD_BANCAIRE_NOUVELIBAN_TAG, bundle)
            }
        }
    }
    /**
     * Two ProfilCallback instances, built with 0 and 1, passed to the email and password
     * eligibility requests respectively.
     */
    val emailCallback = ProfilCallback(0)
    val mdpCallback = ProfilCallback(1)
    @JvmField val eventBus: Navigator = Navigator.getInstance()
    /**
     * Field initializers run when the fragment is constructed, so these values reflect DataManager
     * and AppUtils at that moment, not when the screen is later shown.
     */
    @JvmField val infoAssure: InfoAssureTO = DataManager.getInfoAssure()
    @JvmField val beneficiaires: MutableList<InfosBeneficiaireTO> = AppUtils.getSortedBeneficiaires()
    /**
     * Holds one more slot than there are beneficiaries at construction; the size does not follow
     * later changes to the list.
     */
    @JvmField val checkedBeneficiaires: BooleanArray = BooleanArray(beneficiaires.size + 1)
    @JvmField val infoAssureCopy: InfoAssureTO = DataManager.getInfoAssure()

    companion object {
        @JvmStatic
        fun createTitreCell(titre: String?): ParcelableItemData {
            var data = ParcelableItemData()
            data.title = titre
            data.status = ProfilCellType.PROFIL_TITRE_CELL

            // A null or empty title marks the cell as selected; any other title leaves it
            // unselected.
            if (TextUtils.isEmpty(titre)) {
                data.selected = true
            } else {
                data.title = titre
                data.selected = false
            }
            return data
        }
    }

    fun showDetailDroits(droits: String, prenom: String?) {
        val bundle = Bundle()
        bundle.putString("situationDroits", droits)
        bundle.putString("prenomBeneficiaire", prenom)
        eventBus.showScreen(ScreenTag.DETAIL_DROITS_TAG, bundle)
    }

    /**
     * The email is read from DataManager at call time, not from the infoAssure field captured at
     * construction.
     */
    fun requestEmailOtp() {
        (requireActivity() as BaseActivity).showProgress()
        RequestDispatcher.send(true, ApiOperation.ELIGIBILITE_MAIL_OTP,
            EligibiliteEmailOTPRequest(DataManager.getInfoAssure().courriel),
            emailCallback, EligibiliteEmailOTPResponse::class.java)
    }

    fun startCoordBancaire() {
        // The change flow starts only when a masked IBAN exists; otherwise the user gets an alert
        // with a single messaging button and no request is sent.
        if (AppUtils.isNotEmpty(AppUtils.getMaskedIban())) {
            val request = InitialisationChangementCoordBancaireRequest()
            request.caisse = infoAssure.infosCaisse
            (activity as BaseActivity).showProgress()
            ServiceCalls.sendRequestEncoded(
                true,
                request,
                ApiOperation.PROFIL_INITIALISER_COORD_BANCAIRE,
                coordCallback,
                this,
                Encoding.DEFAULT
            )
        } else {
            val buttons = ArrayList<String>()
            buttons.add(ButtonId.BOUTON_MESSAGERIE.name)
            DialogHelper.showDialog(
                DialogType.ALERTE,
                getString(R.string.alert_msg_aucune_iban_en_cours),
                buttons,
                null
            )
        }
    }

    fun requestMdpOtp() {
        (requireActivity() as BaseActivity).showProgress()
        RequestDispatcher.send(true, ApiOperation.ELIGIBILITE_MDP_OTP,
            EligibiliteMdpOTPRequest(DataManager.getInfoAssure().courriel),
            mdpCallback, EligibiliteMdpOTPResponse::class.java)
    }

    fun showDetailCompSante(beneficiaire: Int) {
        // A missing entry gives null, which fails the == true test, so a position never passed to
        // createMutuelleCell opens the detail screen with "positionAssure".
        val hasChoices = ocChoices[beneficiaire]
        if (hasChoices == true) {
            Navigator.getInstance().navigateTo(Screen.ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME)
        } else {
            val bundle = Bundle()
            bundle.putInt("positionAssure", beneficiaire)
            eventBus.showScreen(ScreenTag.DETAIL_COMP_SANTE_TAG, bundle)
        }
    }

    fun createCeamCell(beneficiaire: InfosBeneficiaireTO?, ceamData: SituationCEAMTO?): ParcelableItemData {
        val item = ParcelableItemData()
        item.title = getString(R.string.texte_pref_webservice_ceam_presentation_texte_ceam)
        val ceamText = getString(R.string.texte_pref_webservice_ceam_presentation_texte_ceam)
        // The subtitle starts from the same text as the title, with each match of the subtitle
        // string replaced by its spaced-out form. The subtitle string is compiled as a regular
        // expression, so any regex metacharacters in it take effect.
        item.subtitle = ceamText.replace(
            getString(R.string.texte_pref_webservice_ceam_presentation_sous_titre_ceam).toRegex(),
            AttachmentUtils.spaceOutCharacters(getString(R.string.texte_pref_webservice_ceam_presentation_sous_titre_ceam))
        )
        item.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL

        // With no CEAM data an alert text is shown. A web service code of "01" shows the web
        // service label. Otherwise the business label is shown with its HTML stripped, and the
        // cell is made visible unless the business code is also "01".
        if (ceamData == null) {
            item.primaryText = getString(R.string.alert_liaison_phase_ceam)
        } else if ("01" == ceamData.situationCEAM.codeRetourWS.code) {
            item.primaryText = ceamData.situationCEAM.codeRetourWS.libelle
        } else {
            if ("01" != ceamData.situationCEAM.codeRetourMetier.code) {
                item.visible = true
            }
            item.primaryText = Html.fromHtml(ceamData.situationCEAM.codeRetourMetier.libelle).toString()
        }
        return item
    }

    fun createMessageCell(code: String, message: String?, hasError: AtomicBoolean): ParcelableItemData {
        val item = ParcelableItemData()
        item.title = getString(R.string.list_texte_pref_message_titre_message)

        // MessageCode.valueOf throws IllegalArgumentException for a code that is not an enum
        // constant name. MSG23, MSG24 and MSG25 give a plain cell and leave hasError untouched;
        // any other code gives a visible error cell and sets hasError.
        if (MessageCode.valueOf(code) != MessageCode.MSG23 &&
            MessageCode.valueOf(code) != MessageCode.MSG24 &&
            MessageCode.valueOf(code) != MessageCode.MSG25) {
            item.status = ProfilCellType.PROFIL_ERREUR_CELL
            item.visible = true
            hasError.set(true)
        } else {
            item.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL
        }
        item.primaryText = AppUtils.buildMessage(activity as BaseActivity, MessageCode.valueOf(code), message, false)
        return item
    }

    fun createMutuelleCell(
        mutuelles: List<MutuelleInfosTO>,
        dateDemande: String?,
        beneficiaire: Int,
        hasError: AtomicBoolean,
        nir: String?
    ): ParcelableItemData {
        val item = ParcelableItemData()
        item.title = getString(R.string.premium_picture_mutuelle)

        // True when the only OC is CMU-C, or when there are several and exactly one is CMU-C; for
        // example, [A, CMU-C, B] gives true and [CMU-C, CMU-C] gives false.
        val hasCmucOnly = if (mutuelles.size == 1 && mutuelles[0].isCmuc) {
            true
        } else {
            if (mutuelles.size > 1) {
                val cmucList = ArrayList<MutuelleInfosTO>()
                for (mutuelle in mutuelles) {
                    if (mutuelle.isCmuc) {
                        cmucList.add(mutuelle)
                    }
                }
                cmucList.size == 1
            } else {
                false
            }
        }

        val assure = infoAssure
        // Branches are tried in order: the CMU-C case first, then no OC, a single non-CMU-C OC,
        // several OCs with a pending choice, and finally several OCs with no pending choice, which
        // is the error case showing the choice date text.
        when {
            hasCmucOnly -> {
                item.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL
                item.primaryText = getString(R.string.alert_liaison_phase_cmu)
            }
            mutuelles.size == 0 -> {
                item.status = ProfilCellType.PROFIL_ERREUR_CELL
                item.primaryText = getString(R.string.alert_erreur_aucune_info_mutuelle)
                hasError.set(true)
            }
            mutuelles.size == 1 -> {
                item.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_CELL
                if (TextUtils.isEmpty(mutuelles[0].raisonSociale)) {
                    item.primaryText = getString(R.string.premium_mutuelle_non_identifie)
                } else {
                    item.primaryText = mutuelles[0].raisonSociale
                }
            }
            Constante.ETAT_ELIGIBILITE_CHOIX_OC.KO_DEMANDE_EN_COURS == assure.etatEligibiliteFennoVik -> {
                item.status = ProfilCellType.PROFIL_TITRE_SOUS_TITRE_EN_COURS_CELL
                item.primaryText = getString(R.string.premium_picture_mutuelle_en_cours_changement)
                item.code = getString(R.string.premium_picture_mutuelle_en_cours_changement_description)
            }
            else -> {
                item.status = ProfilCellType.PROFIL_ERREUR_CELL
                hasError.set(true)
                // Without a request date, the generic choice-date text is used; with one, it is
                // formatted into the string. In both cases code gets the "several OCs" text
                // followed by ", " and the primary text.
                if (TextUtils.isEmpty(dateDemande)) {
                    item.primaryText = getString(R.string.premium_picture_mutuelle_date_choix)
                    item.code = getString(R.string.premium_picture_mutuelle_plusieurs) +
                        ", " + getString(R.string.premium_picture_mutuelle_date_choix)
                } else {
                    item.primaryText = getString(R.string.premium_picture_mutuelle_date_choix_value, dateDemande)
                    item.code = getString(R.string.premium_picture_mutuelle_plusieurs) +
                        ", " + getString(R.string.premium_picture_mutuelle_date_choix_value, dateDemande)
                }
            }
        }

        var matchesAssure = false
        // The match runs only when the insured's eligibility state is OK. It compares each OC
        // beneficiary's nirIndividu with nir using Kotlin ==, so a null nir matches only a null
        // nirIndividu.
        if (Constante.ETAT_ELIGIBILITE_CHOIX_OC.OK == assure.etatEligibiliteFennoVik) {
            val choixOcs = assure.beneficiairesOC
            if (choixOcs.isNotEmpty()) {
                for (oc in choixOcs) {
                    if (oc.nirIndividu == nir) {
                        matchesAssure = true
                        break
                    }
                }
            }
        }
        // An entry is written for every call, whichever branch was taken above, overwriting any
        // earlier value at the same position.
        if (matchesAssure) {
            ocChoices[beneficiaire] = true
        } else {
            ocChoices[beneficiaire] = false
        }

        item.visible = showOcError
        return item
    }

    fun createTelephoneCell(telephone: TelephoneTO?, isOptional: Boolean): ParcelableItemData {
        val item = ParcelableItemData()
        item.title = getString(R.string.list_texte_pref_coord_libelle_telephone)
        item.visible = true

        // A missing number gives an error cell only when the phone is not optional; an optional
        // missing phone gives an editable cell with no text.
        if (telephone == null || TextUtils.isEmpty(telephone.numero)) {
            if (!isOptional) {
                item.status = ProfilCellType.PROFIL_ERREUR_CELL
                item.primaryText = getString(R.string.alert_erreur_telephone)
            } else {
                item.status = ProfilCellType.PROFIL_MODIFIER_CELL
            }
        } else {
            item.status = ProfilCellType.PROFIL_MODIFIER_CELL
            item.primaryText = AppUtils.formatNir(telephone.numero)
        }
        return item
    }

    fun formatMedecin(medecin: MedecinTraitantTO, raisonSociale: Boolean): String {
        val text = StringBuilder()
        // The first line is either the company name or "first name + space + usual name". An
        // optional declaration date line and an optional specialty line follow, each starting with
        // a newline.
        if (raisonSociale) {
            text.append(medecin.raisonSociale)
        } else {
            text.append(medecin.prenom)
            text.append(" ")
            text.append(medecin.nomUsage)
        }
        if (medecin.dateDeclaration != null) {
            text.append("\n")
            text.append(getString(R.string.label_date_declaration))
            text.append(" ")
            // dateDeclaration is converted with toLong() and read by Date as milliseconds since
            // the epoch, then formatted as day/month/year.
            text.append(DateUtils.formatDate("dd/MM/yyyy", Date(medecin.dateDeclaration.toLong())))
        }
        if (medecin.specialite != null && !TextUtils.isEmpty(medecin.specialite.libelle)) {
            text.append("\n")
            text.append(getString(R.string.pref_medecin_texte_specialite))
            text.append(" ")
            text.append(medecin.specialite.libelle)
        }
        return text.toString()
    }

    override fun onResume() {
        super.onResume()
        // The profile tag is sent on every resume, not only on the first display.
        AppUtils2.trackTag(TagMesInformations(InfoScreen.MON_PROFIL), requireContext())
    }

    final override fun openImageCeam(beneficiaire: InfosBeneficiaireTO?, situation: SituationCEAMTO?) {
        val bundle = Bundle()
        // The situation and the beneficiary are passed as Parcelables under fixed keys to the CEAM
        // image screen; either may be null.
        bundle.putParcelable("ARGUMENT_SITUATION_CEAM", situation)
        bundle.putParcelable("ARGUMENT_PROFIL_CEAM", beneficiaire)
        eventBus.showScreen(ScreenTag.IMAGE_CEAM_TAG, bundle)
    }
}
