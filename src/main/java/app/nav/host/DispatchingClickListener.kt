/*
 * Routes a single click to one of many screen actions, chosen by the integer kind fixed at
 * construction, with target cast to whatever type that action expects. Most branches read form
 * fields or wizard step data held by the target fragment or its view model, build a request object
 * and hand it to ServiceCalls or RequestDispatcher together with one of the fragment's callbacks.
 * Other branches navigate through the Navigator singleton, open a dialog, or update a view
 * directly. The listener keeps no state of its own beyond kind and target, so anything a click
 * changes lives on the target. If kind and the target's class do not match, the first cast in the
 * branch throws a ClassCastException.
 */
package app.nav.host

import app.ui.BaseActivity
import address.AddressStep
import address.AddressWizardViewModel
import address.SimpleStateViewModel
import address.detail.ChangeAddressFragment
import address.detail.CountryChoiceFragment
import address.detail.ForeignAddressFragment
import address.data.AddressData
import app.host.AlertParams
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import accessibility.RdvHubFragment
import app.accounts.OtpCodeFragment
import app.base.CoordinatesCheckFragment
import app.base.DialogClickHandler
import app.base.DshFragment
import app.base.ForgotPasswordFragment
import app.base.SimulationResumeFragment
import app.base.TutorialFragment
import app.base.UnknownPhoneAppointmentFragment
import app.callback.DeclarationPvdFragment
import app.capture.DispatchRunnable
import app.coordonnees.ButtonClickListener2
import app.coordonnees.IbanEntryFragment
import app.coordonnees.PhoneEditFragment
import app.coordonnees.ProfileFragment
import app.coordonnees.PhoneType as TypeTelephone
import app.css.CssStep
import app.css.CssStepViewModel
import app.evvovex.ReassuranceFragment
import app.di.factory.DialogFactory
import app.eligibility.ui.EligibiliteQuestionsFragment
import app.eligibility.ui.Eligibility
import app.enummap.Navigator
import app.motif.MotifStepFragment
import app.ui.rendezvous.RdvStep
import app.ui.situation.NomUsageFragment
import com.google.android.material.textfield.TextInputEditText
import app.beneficiary.DepotFiscalStepData
import app.beneficiary.DepotImmobilierStepData
import app.beneficiary.FoyerStepData
import app.beneficiary.SituationStepData
import dialog.AlertDialogBuilder
import eligibility2.CloneableItem
import eligibility2.CssEligibilityFragment
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.changementnomusage.ChangementNomUsageRequest
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.css.CSSDepotRequest
import fr.ixneria.it.entityro.profil.ModifierAdresseRequest
import fr.ixneria.it.entityro.profil.VerifierSaisieIBANRequest
import fr.ixneria.it.entityro.rendezvous.RendezVousCreationRequest
import fr.ixneria.it.entityro.request.DeclarationPVDRequest
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.entityto.DetailRendezVousTO
import fr.ixneria.it.entityto.DocumentTO
import fr.ixneria.it.entityto.InfosRibSaisiTO
import fr.ixneria.it.entityto.ModifierAdresseTO
import fr.ixneria.it.entityto.SiteP1RVTO
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.metier.Encoding
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.profil.composantCommun.ModifierAutorisationsEmailGeneriqueView
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.CommandeCarteVitaleSuffix
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.InfoScreen
import fr.ixneria.it.tools.RdvStep as RendezVousScreen
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagChangementIban
import fr.ixneria.it.tools.TagCommandeCarteVitale
import fr.ixneria.it.tools.TagMesInformations
import fr.ixneria.it.tools.TagRendezVousTelephoniques
import fr.ixneria.it.tools.VerificationScreen
import fr.ixneria.it.widget.SwitchButton
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableItemView
import network.RequestDispatcher
import app.ui.rendezvous.step.CreneauStepData
import app.ui.rendezvous.step.MotifStepData
import sections.DateSection
import text.StringUtils

/**
 * Click listener shared by many screens: [kind] selects the behaviour and [target] is the object it acts on.
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Only kind is switched on; target is cast inside each branch, so whoever creates the listener
     * must pair them consistently. Any kind outside 1 to 28, including 0 or a negative value,
     * reaches the final branch and is treated as a DateSection.
     */
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // Reads the switch's selection at click time and forwards it to the view's
                // optional callback; when no callback is set, the click has no effect.
                val ui = target as ModifierAutorisationsEmailGeneriqueView
                val checked = (ui.binding.tertiary as SwitchButton).isItemSelected
                ui.onCheckedChangeListener?.invoke(checked)
            }
            2 -> {
                val fragment = target as ProfileFragment
                // The analytics tag is recorded before the INS page is requested, and the progress
                // indicator is shown once the fetch has been started with the activity's main
                // callback.
                AppUtils2.trackTag(TagMesInformations(InfoScreen.NIR_INS_EXPLICATIONS), fragment.requireActivity())
                // The activity is cast to BaseActivity without a null check, so a click that
                // reaches a detached fragment throws here.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.INS,
                    (fragment.activity as BaseActivity).mainCallback,
                    fragment,
                )
                (fragment.activity as BaseActivity).showProgress()
            }
            3 -> {
                val fragment = target as IbanEntryFragment
                // Only fields that contain text are revalidated; an empty field keeps its previous
                // valid flag, so the combined check below mixes fresh and earlier results.
                if (!TextUtils.isEmpty(fragment.titulaireNomField.getSaisie())) {
                    fragment.titulaireNomField.validate()
                }
                if (!TextUtils.isEmpty(fragment.titulairePrenomField.getSaisie())) {
                    fragment.titulairePrenomField.validate()
                }
                if (!TextUtils.isEmpty(fragment.secondNomField.getSaisie())) {
                    fragment.secondNomField.validate()
                }
                if (!TextUtils.isEmpty(fragment.secondPrenomField.getSaisie())) {
                    fragment.secondPrenomField.validate()
                }
                if (!TextUtils.isEmpty(fragment.ibanField.getSaisie())) {
                    fragment.ibanField.validate()
                }
                // The second holder's fields count only when hasSecondTitulaire is set; with a
                // single holder, for example, an invalid secondNomField does not block submission.
                val isSaisieValid =
                    fragment.titulaireNomField.valid &&
                    fragment.titulairePrenomField.valid &&
                    (!fragment.hasSecondTitulaire || fragment.secondNomField.valid && fragment.secondPrenomField.valid) &&
                    fragment.ibanField.valid
                // The error message is announced for screen readers whenever the IBAN is invalid,
                // independently of the focus chain at the end of this branch, which may move focus
                // again.
                if (!fragment.ibanField.valid) {
                    fragment.ibanField.requestFocus()
                    fragment.ibanField.announceForAccessibility(fragment.getString(R.string.accLibelleOrdreErreur))
                }
                if (isSaisieValid) {
                    AppUtils.hideKeyboard(fragment.context, fragment.rootLayout)
                    val ibanInfos = InfosRibSaisiTO()
                    ibanInfos.setNom(fragment.titulaireNomField.getSaisie())
                    ibanInfos.setPrenom(fragment.titulairePrenomField.getSaisie())
                    ibanInfos.setSecondNom(fragment.secondNomField.getSaisie())
                    ibanInfos.setSecondPrenom(fragment.secondPrenomField.getSaisie())
                    // The spinner's selection is cast to a nullable String, so civilite can be
                    // null here.
                    ibanInfos.setCivilite(fragment.civiliteSpinner.getSelectedItem() as String?)
                    // If each %s receives one character, the pattern groups the IBAN into six
                    // blocks of four and a final block of three, so splitting on spaces yields
                    // seven strings for chains 1 to 7; a 27-character entry becomes seven pieces,
                    // the last holding three characters. If the split yields fewer than seven
                    // pieces, the indexing below throws.
                    val chaines = AttachmentUtils.formatPadded(
                        fragment.ibanField.getSaisie(),
                        "%s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s%s %s%s%s",
                    ).split(" ")
                    ibanInfos.setIbanChaine1(chaines[0])
                    ibanInfos.setIbanChaine2(chaines[1])
                    ibanInfos.setIbanChaine3(chaines[2])
                    ibanInfos.setIbanChaine4(chaines[3])
                    ibanInfos.setIbanChaine5(chaines[4])
                    ibanInfos.setIbanChaine6(chaines[5])
                    ibanInfos.setIbanChaine7(chaines[6])
                    val reglement = fragment.infoAssure.getInfosReglement()
                    // Each new chain is compared with the masked chain stored in the payment
                    // information through AppUtils.matchesPattern; only when every comparison
                    // succeeds is the entry treated as the current IBAN, in which case no request
                    // is sent and an alert is shown.
                    val ibanInchange =
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine1(), ibanInfos.getIbanChaine1()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine2(), ibanInfos.getIbanChaine2()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine3(), ibanInfos.getIbanChaine3()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine4(), ibanInfos.getIbanChaine4()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine5(), ibanInfos.getIbanChaine5()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine6(), ibanInfos.getIbanChaine6()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine7(), ibanInfos.getIbanChaine7()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine8(), ibanInfos.getIbanChaine8()) &&
                        AppUtils.matchesPattern(reglement.getIbanMasqueChaine9(), ibanInfos.getIbanChaine9())
                    if (ibanInchange) {
                        DialogFactory.showAlert(
                            DialogType.ALERTE,
                            fragment.getString(R.string.msg_changementIbanIdentique),
                            null,
                            null,
                        )
                        AppUtils2.trackTag(
                            TagChangementIban(VerificationScreen.E1_KO_IDENTIQUE),
                            fragment.requireContext(),
                        )
                    } else {
                        // The new bank details are written onto the fragment's infosIban before
                        // that object is attached to the request, so the fragment keeps the entry
                        // whatever the outcome of the call.
                        fragment.infosIban.setCoordonneesBancaires(ibanInfos)
                        val request = VerifierSaisieIBANRequest()
                        request.setCourriel(fragment.infoAssure.getCourriel())
                        request.setInfosModificationIban(fragment.infosIban)
                        fragment.callbacks.showProgress()
                        // The verification uses the fragment's loadingListener as callback, after
                        // the progress indicator has been shown through the fragment's callbacks.
                        ServiceCalls.sendRequestEncoded(
                            true,
                            request,
                            ApiOperation.PROFIL_VERIFIER_IBAN,
                            fragment.loadingListener,
                            fragment,
                            Encoding.DEFAULT,
                        )
                    }
                }
                // This focus chain runs whether or not a request was sent and moves focus to the
                // first problem in form order: civility, holder name, holder first name, second
                // holder fields, then IBAN. When a civility is selected and every field is valid,
                // no case matches and focus stays where it is.
                if (fragment.civiliteSpinner.getSelectedItem() == null) {
                    fragment.civiliteSpinner.requestFocus()
                    fragment.civiliteSpinner.announceForAccessibility(fragment.getString(R.string.accSpinner7Civilite))
                } else if (!fragment.titulaireNomField.valid) {
                    fragment.titulaireNomField.getEditText().requestFocus()
                } else if (!fragment.titulairePrenomField.valid) {
                    fragment.titulairePrenomField.getEditText().requestFocus()
                } else if (fragment.hasSecondTitulaire && !fragment.secondNomField.valid) {
                    fragment.secondNomField.getEditText().requestFocus()
                } else if (fragment.hasSecondTitulaire && !fragment.secondPrenomField.valid) {
                    fragment.secondPrenomField.getEditText().requestFocus()
                } else if (!fragment.ibanField.valid) {
                    fragment.ibanField.getEditText().requestFocus()
                }
            }
            4 -> {
                val dialog = target as PhoneEditFragment
                // The typed values are read once here and reused below as the numbers passed to
                // the confirmation dialog.
                val savedPortable = dialog.formViews.portableField.getSaisie()
                // Empty values and values containing an asterisk are not validated, so their valid
                // flag keeps whatever value it already had.
                if (!TextUtils.isEmpty(dialog.formViews.portableField.getSaisie()) &&
                    !dialog.formViews.portableField.getSaisie().contains("*")
                ) {
                    dialog.formViews.portableField.validate()
                }
                val savedFixe = dialog.formViews.fixeField.getSaisie()
                if (!TextUtils.isEmpty(dialog.formViews.fixeField.getSaisie()) &&
                    !dialog.formViews.fixeField.getSaisie().contains("*")
                ) {
                    dialog.formViews.fixeField.validate()
                }
                val views = dialog.formViews
                if (!(views.fixeField.valid && views.portableField.valid)) {
                    // When either field is invalid, a DispatchRunnable is posted to the scroll
                    // view so it runs on a later pass of the UI message queue rather than during
                    // this click.
                    views.scrollView.post(DispatchRunnable(8, dialog))
                }
                // focusField decides which numbers go to the confirmation: the edited number comes
                // from the form and the other from the stored value. With PORTABLE, for example, a
                // valid portable entry is confirmed together with the unchanged dialog.fixeNumero.
                // The fixe number is always the first argument. Any other focusField value shows
                // nothing.
                when (dialog.focusField) {
                    TypeTelephone.PORTABLE ->
                        if (dialog.formViews.portableField.valid) {
                            dialog.showConfirmDialog(dialog.fixeNumero, savedPortable)
                        }
                    TypeTelephone.FIXE ->
                        if (dialog.formViews.fixeField.valid) {
                            dialog.showConfirmDialog(savedFixe, dialog.portableNumero)
                        }
                    TypeTelephone.PORTABLE_FIXE ->
                        if (dialog.formViews.portableField.valid && dialog.formViews.fixeField.valid) {
                            dialog.showConfirmDialog(savedFixe, savedPortable)
                        }
                    else -> {}
                }
            }
            5 -> {
                val fragment = target as ChangeAddressFragment
                val vm = fragment.viewModel
                val request = ModifierAdresseRequest()
                request.setDemandeModification(ModifierAdresseTO())
                // The step state is cast to AddressData without a null check, so this branch
                // expects the full address step to have been saved before the click.
                val state = vm.getStepState(AddressStep.SAISIE_ADRESSE_COMPLETE) as AddressData
                val unstructured = state.unstructuredAddress
                // The address source is chosen in priority order: unstructured text, then a
                // structured address, then the address API result. A state holding both
                // unstructured and structured addresses sends only the unstructured one, and in
                // that case no complement is sent at all.
                if (unstructured != null) {
                    request.getDemandeModification().setAdresseNonValidee(unstructured)
                } else {
                    val structured = state.structuredAddress
                    if (structured != null) {
                        request.getDemandeModification().setAdresseValidee(structured)
                    } else {
                        // The API result's label is rebuilt from the state before sending; a null
                        // adresseApi is still passed to setAdresseValidee.
                        val adresseApi = state.adresseApi
                        if (adresseApi != null) {
                            val properties = adresseApi.getProperties()
                            if (properties != null) {
                                properties.setLabel(state.buildLabel())
                            }
                        }
                        request.getDemandeModification().setAdresseValidee(adresseApi)
                    }
                    val complement = state.complementAdresse
                    // The complement is sent only when StringUtils.isEmpty reports it as
                    // non-empty.
                    if (complement != null && !StringUtils.isEmpty(complement)) {
                        request.getDemandeModification().setComplementAdresse(state.complementAdresse)
                    }
                }
                // One identification object serves both as the request's identification and as the
                // single entry of the beneficiary list.
                val identification = IdentificationBeneficiaireTO(DataManager.getInfoAssure())
                request.setIdentification(identification)
                request.getDemandeModification().setBeneficiaires(
                    listOf(identification),
                )
                // The old address and the unmasked e-mail come from the view model's infoAssure,
                // while the identification above comes from DataManager; with a null infoAssure
                // both fields are set to null.
                val infoAssure = vm.infoAssure
                request.getDemandeModification().setAncienneAdresse(
                    if (infoAssure != null) infoAssure.getAdressePostaleObjet() else null,
                )
                request.getDemandeModification().setAdresseCourriel(
                    if (infoAssure == null || infoAssure.getCourriel() == null) {
                        null
                    } else {
                        infoAssure.getCourriel().getAdresseCourrielNonMasquee()
                    },
                )
                (fragment.requireActivity() as BaseActivity).showProgress()
                // This request goes through RequestDispatcher with the view model's stepRules and
                // ReponseWSResponse as the expected response class, unlike the other branches,
                // which use ServiceCalls.
                RequestDispatcher.sendOnActivity(
                    true,
                    ApiOperation.PROFIL_MODIFIER_ADRESSE,
                    request,
                    vm.stepRules,
                    ReponseWSResponse::class.java,
                    fragment,
                )
            }
            6 -> {
                // The input text is first stored in the info view model's pending state and then
                // read back from there, so the saved address carries the value held by that view
                // model.
                val fragment = target as ForeignAddressFragment
                (fragment.infoViewModelDelegate.value as SimpleStateViewModel)
                    .pendingState
                    .setValue((fragment.binding!!.tertiary as TextInputEditText).text.toString())
                val restored = (fragment.infoViewModelDelegate.value as SimpleStateViewModel)
                    .pendingState
                    .getValue() as String?
                val addressData = AddressData(null, null, null, restored, null)
                (fragment.viewModelDelegate.value as AddressWizardViewModel)
                    .saveStep(AddressStep.SAISIE_ADRESSE_COMPLETE, addressData)
                // After the step is saved, navigation returns to the address change screen, which
                // reads that step.
                Navigator.getInstance().navigate(ScreenTag.CHANGEMENT_ADRESSE_TAG, null)
            }
            7 -> {
                val fragment = target as CountryChoiceFragment
                val vm = fragment.stepViewModel.value as AddressWizardViewModel
                val step = AddressStep.CHOIX_PAYS_RESIDENCE
                // countryState!! throws if no country has been chosen; otherwise the choice is
                // saved under the country step before navigating.
                vm.saveStep(step, fragment.countryState!!)
                Navigator.getInstance().navigate(ScreenTag.CHANGEMENT_ADRESSE_TAG, null)
            }
            8 -> {
                val addressData = AddressData(null, null, null, "", null)
                val fragment = target as Fragment
                // The wizard view model comes from the activity's ViewModelProvider, so this is
                // the activity-scoped instance shared by every fragment that asks the activity's
                // provider for it, not one scoped to this fragment.
                ViewModelProvider(fragment.requireActivity())[AddressWizardViewModel::class.java]
                    .saveStep(AddressStep.SAISIE_ADRESSE_COMPLETE, addressData)
                Navigator.getInstance().navigate(ScreenTag.CHANGEMENT_ADRESSE_TAG, null)
            }
            // The target must be a Uri, and navigating to it is left to the Navigator singleton.
            9 -> Navigator.getInstance().navigateToUri(target as Uri)
            10 -> {
                val context = target as Context
                val builder = AlertDialogBuilder(context)
                val res = context.getResources()
                val message = res.getString(R.string.ProfilAdresseDialogMsg)
                val params = builder.params as AlertParams
                params.message = message
                // The dialog is not cancelable, so it closes only through one of its two buttons.
                params.cancelable = false
                builder.setPositiveButton(
                    res.getString(R.string.ProfilAdresseDialogOK),
                    DialogClickHandler(0, context),
                )
                builder.setNegativeButton(
                    res.getString(R.string.arretPopupBoutonNonLabel),
                    ButtonClickListener2(1),
                )
                builder.create().show()
            }
            // Kinds 11, 12, 13 and 16 only ask DialogFactory to show the dialog belonging to the
            // given fragment.
            11 -> DialogFactory.showDialog(target as SimulationResumeFragment)
            12 -> DialogFactory.showDialog(target as CoordinatesCheckFragment)
            13 -> DialogFactory.showDialog(target as DshFragment)
            14 -> {
                val fragment = target as TutorialFragment
                // Moves the tutorial pager back one page. On the first page, index 0, the click
                // acts as the activity's back press instead; from page 2 it goes to page 1, and
                // from page 0 it leaves the screen.
                if ((fragment.binding!!.pager as ViewPager2).getCurrentItem() > 0) {
                    val vp = fragment.binding!!.pager as ViewPager2
                    vp.setCurrentItem(vp.getCurrentItem() - 1)
                } else {
                    // A detached fragment has a null activity, and in that case nothing happens.
                    val activity = fragment.activity
                    activity?.onBackPressed()
                }
            }
            15 -> {
                val url = DataManager.instance.getConfigValue(ConfigKey.url_code_oublie_web)
                // The web URL comes from configuration; if it is missing or not a valid URL, the
                // click does nothing.
                if (URLUtil.isValidUrl(url)) {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setData(Uri.parse(url))
                    (target as ForgotPasswordFragment).startActivity(intent)
                }
            }
            16 -> DialogFactory.showDialog(target as UnknownPhoneAppointmentFragment)
            17 -> {
                // The cast allows a null activity, but the following !! throws when the fragment
                // is detached.
                val activity = (target as OtpCodeFragment).activity as BaseActivity?
                activity!!.openConnectionHelp()
            }
            18 -> (target as AlertDialog).dismiss()
            19 -> {
                val fragment = target as ReassuranceFragment
                // Follows the same steps as the INS help in kind 2, but for the CCV page, with a
                // null-checked progress call, and the tag is recorded after the fetch has started.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.CCV,
                    (fragment.activity as BaseActivity).mainCallback,
                    fragment,
                )
                val act = fragment.activity as BaseActivity?
                if (act != null) {
                    act.showProgress()
                }
                AppUtils2.trackTag(
                    TagCommandeCarteVitale(CommandeCarteVitaleSuffix.AIDE_EVVOVEX_CARTE_VITALE),
                    fragment.requireContext(),
                )
            }
            20 -> {
                val fragment = target as RdvHubFragment
                val vm = fragment.viewModel
                // The motif and the slot both come from the rendezvous view model's step data. A
                // missing motif leaves the motif null, and a missing slot leaves both the slot and
                // the site id null.
                val motifData = (vm.getStepData(RdvStep.MOTIF) as MotifStepData).motif
                val selectedMotif = if (motifData != null) motifData.motif else null
                val creneau = (vm.getStepData(RdvStep.CRENEAU) as CreneauStepData).creneau
                val idSite = if (creneau != null) creneau.getIdSite() else null
                // Only the slot, the motif and the site id are filled in; every other detail field
                // is null.
                val request = RendezVousCreationRequest(
                    DetailRendezVousTO(
                        null,
                        null,
                        creneau,
                        selectedMotif,
                        SiteP1RVTO(CodeLibelleTO(idSite, null), null, null, null, null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    ),
                )
                (fragment.activity as BaseActivity).showProgress()
                // The creation request is sent with the fragment's bookingCallback after the
                // progress indicator is shown.
                ServiceCalls.sendRequest(
                    true,
                    request,
                    ApiOperation.RDV_CREATION,
                    fragment.bookingCallback,
                    fragment,
                )
            }
            21 -> {
                val fragment = target as DeclarationPvdFragment
                (fragment.activity as BaseActivity).showProgress()
                val infosBeneficiaireTO: InfosBeneficiaireTO
                // attachmentIndex 0 means the insured person, and a positive value is a one-based
                // position in the sorted beneficiary list, so index 2 selects beneficiaires[1]. An
                // index past the end of the list throws.
                if (fragment.attachmentIndex > 0) {
                    val beneficiaires = AppUtils.getSortedBeneficiaires()
                    val beneficiaire = beneficiaires[fragment.attachmentIndex - 1]
                    infosBeneficiaireTO = beneficiaire!! as InfosBeneficiaireTO
                } else {
                    infosBeneficiaireTO = DataManager.getInfoAssure()!!
                }
                // The insured person from DataManager is always the first argument and the
                // selected person the second; the PVD cause comes from the fragment.
                val request = DeclarationPVDRequest(DataManager.getInfoAssure(), infosBeneficiaireTO)
                request.setCausePVD(fragment.pvdType)
                ServiceCalls.sendRequestEncoded(
                    true,
                    request,
                    ApiOperation.EVVOVEX_PVD,
                    fragment.requestConfig,
                    fragment,
                    Encoding.DEFAULT,
                )
            }
            22 -> {
                val fragment = target as MotifStepFragment
                // The explanation dialog appears only when the motif adapter reports a selection;
                // otherwise the click has no effect.
                if (fragment.motifListAdapter.hasSelection()) {
                    val context = fragment.requireContext()
                    val message = fragment.buildHighlightedText(R.string.message_listeMotifs)
                    val builder = AlertDialogBuilder(context)
                    val params = builder.params as AlertParams
                    // The title is cleared and the message is the highlighted text built by the
                    // fragment. Because the dialog is not cancelable, its OK button, handled by
                    // DialogClickHandler with the fragment's errorHandler, is the only way to
                    // close it.
                    params.title = null
                    params.message = message
                    params.cancelable = false
                    builder.setPositiveButton(
                        context.getString(R.string.labelOk),
                        DialogClickHandler(5, fragment.errorHandler),
                    )
                    builder.create().show()
                    AppUtils2.trackTag(
                        TagRendezVousTelephoniques(RendezVousScreen.ETAPE_1_IMPORTANT),
                        fragment.requireContext(),
                    )
                }
            }
            23 -> {
                val input = target as AutoCompleteTextView
                // Clears the field, gives it focus, then sends two accessibility events so
                // assistive services notice the cleared input.
                input.setText("")
                input.requestFocus()
                input.sendAccessibilityEvent(4)
                input.sendAccessibilityEvent(8)
            }
            24 -> {
                val fragment = target as NomUsageFragment
                (fragment.activity as BaseActivity).showProgress()
                // nomNaissance is overwritten with the insured person's birth name on every click,
                // before the request is built.
                fragment.nomNaissance = DataManager.getInfoAssure().getNomPatronymique()
                val attachedFile = fragment.selectedFile
                val attachments = fragment.documents
                // The list lives on the fragment, so the document of an earlier submission is
                // dropped before the current one is added.
                attachments.clear()
                if (attachedFile != null) {
                    val attachment = DocumentTO()
                    // The document type is mapped by enum name, so fragment.documentType's name
                    // must exist in Constante.TYPE_DOCUMENT, or valueOf throws
                    // IllegalArgumentException.
                    attachment.setTypeDocument(Constante.TYPE_DOCUMENT.valueOf(fragment.documentType.name))
                    // The three limits are read from configuration as text and parsed; a missing
                    // or non-numeric value throws NumberFormatException before any request is
                    // sent.
                    val maxDimension = Integer.parseInt(
                        DataManager.getConfigText(ConfigKey.changement_nom_usage_dimensionmax),
                    )
                    val maxSize = java.lang.Long.parseLong(
                        DataManager.getConfigText(ConfigKey.changement_nom_usage_poidsmax),
                    )
                    val quality = Integer.parseInt(
                        DataManager.getConfigText(ConfigKey.changement_nom_usage_qualitejpegmax),
                    )
                    // The same maximum size value is passed in two argument positions, as in kind
                    // 26.
                    val builtAttachment = AttachmentUtils.buildImageAttachment(
                        fragment.requireContext(),
                        fragment.selectedFile,
                        maxDimension,
                        maxSize,
                        maxSize,
                        quality,
                    )
                    // The built attachment's content, identifier, names and MIME type are copied
                    // field by field onto the new DocumentTO, whose type was set above.
                    attachment.setContenu(builtAttachment.getContenu())
                    attachment.setContenuBase64Str(builtAttachment.getContenuBase64Str())
                    attachment.setIdentifiant(builtAttachment.getIdentifiant())
                    attachment.setNom(builtAttachment.getNom())
                    attachment.setNomAffichage(builtAttachment.getNomAffichage())
                    attachment.setTypeMime(builtAttachment.getTypeMime())
                    attachments.add(attachment)
                }
                val request = ChangementNomUsageRequest()
                request.setSituationFamiliale(fragment.situationFamiliale)
                request.setNomUsageChoisi(fragment.nomUsage)
                request.setNomNaissance(fragment.nomNaissance)
                // Documents are attached only when a file is selected; with no file, the cleared
                // list is never set on the request.
                if (fragment.selectedFile != null) {
                    request.setDocuments(attachments)
                }
                // The caisse and the postal address both come from DataManager's insured person.
                request.setCaisse(DataManager.getInfoAssure().getInfosCaisse())
                request.setAdressePostale(DataManager.getInfoAssure().getAdressePostaleObjet())
                ServiceCalls.sendRequestEncoded(
                    true,
                    request,
                    ApiOperation.EVVOVEX_CHANGEMENT_NOM_USAGE,
                    fragment.responseHandler,
                    fragment,
                    Encoding.DEFAULT,
                )
            }
            // Opens the CSS validation screen with an empty bundle; target is not used.
            25 -> Navigator.getInstance().navigate(ScreenTag.CSS_VALIDATION_TAG, Bundle())
            26 -> {
                val fragment = target as CssEligibilityFragment
                (fragment.activity as BaseActivity).showProgress()
                val vm = fragment.viewModel
                val ctx = fragment.requireContext()
                // The request is created with the view model's current day stamp and the last day
                // of the previous month.
                val request = CSSDepotRequest(vm.currentDayStamp, vm.lastDayOfPreviousMonth)
                // Beneficiaries come from the AUTRESRESSOURCES step. The first entry is treated as
                // the primary person and receives nationality, CAF number and new family status
                // from the SITUATION step. An empty list throws at index 0.
                val beneficiaires = (vm.getStepData(CssStep.AUTRESRESSOURCES) as FoyerStepData).beneficiaires
                val situationStep = vm.getStepData(CssStep.SITUATION) as SituationStepData
                val primary = beneficiaires[0] as BeneficiaireCSS
                val situation = situationStep.situation
                primary.nationalite = situation.nationalite
                (beneficiaires[0] as BeneficiaireCSS)
                    .numeroAllocataire = situation.numAllocataireCAF
                // A null family situation leaves nouvelleSituationFamiliale null instead of a
                // code.
                val situationFamiliale = situation.situationFamiliale
                (beneficiaires[0] as BeneficiaireCSS).nouvelleSituationFamiliale =
                    if (situationFamiliale != null) {
                        situationFamiliale.getCode()
                    } else {
                        null
                    }
                // Every beneficiary's NIR is passed through AppUtils.stripNirKey before the
                // request is sent.
                for (beneficiaire in beneficiaires) {
                    val cssBfr = beneficiaire as BeneficiaireCSS
                    cssBfr.nir = AppUtils.stripNirKey(cssBfr.nir)
                }
                // Documents are gathered in a fixed order: the tax notice of each DEPOT_IMPOSITION
                // beneficiary that has one, then the real-estate documents, then the fiscal
                // documents. Two people with one notice each plus one real-estate document, for
                // example, give three attachments with the notices first.
                val documents = ArrayList<CloneableItem>()
                for (beneficiaire in
                    (vm.getStepData(CssStep.DEPOT_IMPOSITION) as FoyerStepData).beneficiaires) {
                    val avis = (beneficiaire as BeneficiaireCSS).avisImposition
                    if (avis != null) {
                        documents.add(avis)
                    }
                }
                documents.addAll(
                    (vm.getStepData(CssStep.DEPOT_IMMOBILIER) as DepotImmobilierStepData).documents as Collection<CloneableItem>,
                )
                documents.addAll(
                    (vm.getStepData(CssStep.DEPOT_FISCAL) as DepotFiscalStepData).documents as Collection<CloneableItem>,
                )
                val attachments = ArrayList<DocumentTO>()
                // Each item supplies its own dimension, size and quality limits, so every file is
                // built with its own settings, and the attachment list keeps the gathering order.
                for (item in documents) {
                    val attachment = DocumentTO()
                    val built = AttachmentUtils.buildImageAttachment(
                        ctx,
                        item.file,
                        item.maxDimension,
                        item.maxSize,
                        item.maxSize,
                        item.quality,
                    )
                    attachment.typeDocument = Constante.TYPE_DOCUMENT.valueOf(item.typeDocument.name)
                    attachment.setNom(item.nom)
                    attachment.setContenu(built.getContenu())
                    attachment.setContenuBase64Str(built.getContenuBase64Str())
                    attachment.setIdentifiant(built.getIdentifiant())
                    attachment.nomAffichage = built.nomAffichage
                    attachment.setTypeMime(built.getTypeMime())
                    attachments.add(attachment)
                }
                // The beneficiaries and attachments are handed to the request through init just
                // before it is sent with the fragment's serviceCall callback.
                request.init(beneficiaires, attachments)
                ServiceCalls.sendRequestEncoded(
                    true,
                    request,
                    ApiOperation.EVVOVEX_CSS_DEPOT,
                    fragment.serviceCall,
                    fragment,
                    Encoding.DEFAULT,
                )
            }
            27 -> {
                val fragment = target as EligibiliteQuestionsFragment
                val model = fragment.answers
                // Only ELIGIBLE and NOT_ELIGIBLE trigger an action; any other eligibility value
                // leaves the screen unchanged.
                if (model.getEligibility() == Eligibility.ELIGIBLE) {
                    val args = fragment.arguments
                    // The answers are added only to existing arguments; when the arguments are
                    // null, the hub opens with null arguments and without the form.
                    if (args != null) {
                        args.putSerializable("ELIGIBILITE_FORM", model)
                    }
                    Navigator.getInstance().navigate(
                        ScreenTag.CSS_HUB_TAG,
                        fragment.arguments,
                    )
                } else if (model.getEligibility() == Eligibility.NOT_ELIGIBLE) {
                    // Navigation goes back first, and the not-eligible alert is shown afterwards.
                    Navigator.getInstance().goBack()
                    DialogFactory.showAlert(
                        DialogType.ALERTE,
                        fragment.getString(R.string.evvovex_css_notEligible),
                        null,
                        null,
                    )
                }
            }
            28 -> {
                val view = target as ExpandableItemView
                // A non-zero itemId means expand and zero means collapse, so itemId 5 expands the
                // item. Whether the change is animated depends on view.animated.
                val expand = view.itemId != 0L
                if (view.animated) {
                    view.animateTo(expand)
                } else {
                    view.setExpanded(expand)
                }
            }
            else -> {
                // Fallback for every other kind: the target must be a DateSection, and its
                // optional action is run. Without an action the click is ignored.
                val onClickAccessibilityListener = (target as DateSection).onClickAction
                if (onClickAccessibilityListener != null) {
                    onClickAccessibilityListener.invoke()
                }
            }
        }
    }
}
