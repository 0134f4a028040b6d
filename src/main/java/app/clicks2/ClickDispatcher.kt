/*
 * Runs one action per click, chosen by the integer type given at construction and applied to
 * target, which each branch casts to the class it expects. Many branches serve multi-step request
 * wizards: they take the current fragment's step data, store it in that fragment's view model,
 * then ask the Navigator singleton for a hub, validation or return screen. Other branches act on
 * input widgets, dialogs or activities directly, or start a network call after showing progress.
 * If type and the target's class do not match, the cast throws ClassCastException at click time.
 * Any code without its own branch falls into the email-help branch at the end.
 */
package app.clicks2

import android.app.AlertDialog
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.S_2
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import app.css.CssStep
import app.css.deposit.DepotDocumentFragment
import app.emailchange.ChangementEmailViewModel
import app.emailchange.ModifierEmailFragment
import app.emailchange.ModifierEmailOtpFragment
import app.emailchange.ModifierEmailViewModel2
import app.emailchange.aideRequestCoroutine
import app.emailchange.fetchFichierAideCoroutine
import app.enummap.Navigator
import depot.screen.DepotDocumentFragment as FspDepotDocumentFragment
import app.states.InvoiceState as ActeState
import app.states.BeneficiaireState
import app.states.DepotState
import app.states.MedecinState
import app.fsp.steps.CheckboxFragment
import app.fsp.steps.SummaryFragment
import app.fsp.steps2.DeclarationFragment
import app.fsp.steps2.RecapStepFragment
import app.steps.MedecinType
import app.ui.BaseActivity
import app.wizard.StepKind
import demandes.ressources.RessourcesRsaFragment
import ressources.AutresRessourcesFragment
import fr.ixneria.it.R
import fr.ixneria.it.activity.AuthBioDemoPage3
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.OrganismeCSS
import fr.ixneria.it.entityro.demandes.fsp.FSPDepotDemandeRequest
import fr.ixneria.it.entityro.demandes.fspV2.FSPDepotDemandeFinalRequest
import fr.ixneria.it.fragment.paiements.PaiementListFragment
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.DocumentType
import fr.ixneria.it.tools.FiscalDocumentType
import fr.ixneria.it.tools.HelpMediaType
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagC2S
import fr.ixneria.it.widget.Boutons
import fr.ixneria.it.widget.ChampSaisieDateNew
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew
import fr.ixneria.it.widget.ChampSaisieNomNew
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew
import fr.ixneria.it.widget.DocumentPicker
import java.io.Serializable

/**
 * Click listener that runs, on its target, the action selected by a type code.
 */
// Kind 8 (a photo shot through a navigator-held ImageCapture, with an image-saved callback role)
// was dropped: nothing built it and neither the capture nor the callback role exists.
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // type is fixed at construction, so a given listener runs the same branch on every click;
        // only the state read through target varies.
        when (type) {
            0 -> {
                val eq = this.target as MutuelleChoiceFragment
                // Every beneficiary in the temporary step data gets an organismeCSS derived from
                // its manager choice before anything is saved.
                for (xx in eq.getTmpStepData().beneficiaires) {
                    when (xx.infoGestionnaireChoisi) {
                        // A beneficiary with no choice yet is handled like one that keeps its
                        // organisation: the organisme is named after the chosen mutual's
                        // raisonSociale, or null if no mutual was chosen, and is marked non-CPAM.
                        null, GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME -> {
                            xx.organismeCSS =
                                OrganismeCSS(
                                    nom = xx.infosMutuelleChoisie?.raisonSociale,
                                    estCpam = false
                                )
                        }
                        // The organisme comes from the beneficiary's reception point, so it ends
                        // up null when pointAccueil is null.
                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME -> {
                            val a = xx.pointAccueil
                            xx.organismeCSS = a?.organisme
                        }
                        // The CPAM case uses a localized label as the name rather than a data
                        // field, and it is the only case that sets estCpam to true.
                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM -> {
                            xx.organismeCSS =
                                OrganismeCSS(
                                    nom = eq.requireContext().getString(R.string.ma_caisse_affiliation),
                                    estCpam = true
                                )
                        }
                    }

                }
                // Saving happens once, after the loop, so the view model receives the whole list
                // with every organismeCSS already set.
                eq.viewModel.saveStepData(CssStep.CHOIXORGANISME, eq.getTmpStepData())
                Navigator.getInstance().navigate(ScreenTag.CSS_HUB_TAG, null)
            }
            1 -> {
                val fragment = this.target as CssGestionnaireFragment
                // The fragment's own arguments are forwarded when present; otherwise an empty
                // Bundle is sent.
                val parameters = fragment.arguments ?: Bundle()
                val gs = fragment.gestionnaireChoice
                // With no choice made, the click does nothing and there is no navigation.
                if (gs != null) {
                    val screenTag = when (gs) {
                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME -> {
                            fragment.mBeneficiaireUpdate.infoGestionnaireChoisi =
                                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CONSERVER_ORGANISME
                            ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_TAG
                        }

                        // Unlike the other two choices, this one leaves infoGestionnaireChoisi
                        // untouched here and opens the form screen instead.
                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME -> {
                            ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_FORMULAIRE_TAG
                        }

                        GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM -> {
                            fragment.mBeneficiaireUpdate.infoGestionnaireChoisi =
                                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM
                            ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_TAG
                        }
                    }
                    Navigator.getInstance().navigate(screenTag, parameters)
                }
            }
            2 -> {
                val fragment = this.target as RessourcesRsaFragment
                // The resources step is stored before the hub is shown, so the hub sees it as
                // filled; branch 3 does the same for the other-resources step.
                fragment.viewModel.saveStepData(CssStep.RESSOURCES, fragment.tmpStepData)
                Navigator.getInstance().navigate(ScreenTag.CSS_HUB_TAG, fragment.arguments)
            }
            3 -> {
                val fragment = this.target as AutresRessourcesFragment
                fragment.viewModel.saveStepData(CssStep.AUTRESRESSOURCES, fragment.tmpStepData)
                Navigator.getInstance().navigate(ScreenTag.CSS_HUB_TAG, fragment.arguments)
            }
            4 -> {
                val fragment = this.target as DepotDocumentFragment
                // binding must be non-null, which holds only while the fragment's view exists.
                val secondChild = fragment.binding!!.documentPicker
                // A picked PDF takes priority; the image is used only when documentPDF is null.
                val file = if (secondChild.documentPDF == null) {
                    secondChild.getDocumentIMG()
                } else {
                    secondChild.getDocumentPDF()
                }
                // This local type is the fragment's fiscal document type and shadows the
                // dispatcher's own type code inside this branch.
                val type = fragment.documentType
                // The number shown is one more than documentCount, so with two documents already
                // counted the new one is labelled 3.
                val documentName = when (type) {
                    FiscalDocumentType.AVIS_IMPOSITION -> fragment.getString(
                        R.string.document_name_avis_imposition,
                        fragment.documentCount + 1
                    )

                    FiscalDocumentType.AUTRE -> fragment.getString(
                        R.string.document_name_other,
                        fragment.documentCount + 1
                    )

                    else -> {
                        "$type ${fragment.documentCount + 1}"
                    }
                }
                val documentState = fragment.documentState
                documentState.setName(documentName)
                documentState.setFile(file)
                // The list receives documentState.clone() rather than documentState itself, so the
                // setType call below acts on the object the fragment keeps.
                fragment.documents.add(documentState.clone())
                // While documentType stays BIEN_IMMOBILIER, the first click stores the property
                // document and switches the state to AVIS_TAXE_LOCALE. The second click then fails
                // this test, stores the tax notice and leaves through the else branch.
                if (type == FiscalDocumentType.BIEN_IMMOBILIER && documentState.type != DocumentType.AVIS_TAXE_LOCALE) {
                    // The housing tax notice is asked for next, before leaving the screen
                    val b = fragment.binding!!
                    b.titre.setText(fragment.getString(R.string.tf_doc_taxe_sel))
                    documentState.setType(DocumentType.AVIS_TAXE_LOCALE)
                    b.btnValider.setText(fragment.getString(R.string.act_next))
                    b.btnValider.setVisibility(View.GONE)
                    b.sousTitre.setVisibility(View.GONE)
                    val map = fragment.solraRenMap
                    // The tutorial help entry is replaced with the tax-notice screen's tag before
                    // the map is handed to the picker.
                    map.put(
                        HelpMediaType.TUTORIEL,
                        TagC2S(EvvovexScreen.E6_BI_AIDE_DEPOT_2)
                    )
                    val activity = fragment.activity
                    val pickerArguments = fragment.pickerArguments
                    pickerArguments.putSerializable("ARG_CONTENT_SQUARE_SCREEN", map as Serializable)
                    // The picker is re-initialised with the updated arguments, made optional and
                    // cleared, so the next choice starts empty.
                    secondChild.init(activity, pickerArguments)
                    secondChild.setRequired(false)
                    secondChild.reset()
                    fragment.openNextScreen(EvvovexScreen.E6_BI_TAXE_HABITATION_BASE)
                } else {
                    val parameters = fragment.arguments
                    // When the fragment has no arguments, the document list is not attached, yet
                    // navigation to tagRetour still happens.
                    if (parameters != null) {
                        parameters.putSerializable(
                            "CSS_DEPOT_DOC",
                            fragment.documents as Serializable
                        )
                    }
                    Navigator.getInstance().navigate(fragment.tagRetour, fragment.arguments)
                }
            }
            7 -> {
                var b = this.target as Boutons
                // v must be a TextView; applyTo receives it before performClick, so it is updated
                // before the button's own click runs.
                b.applyTo(v as TextView)
                b.performClick()
                return
            }
            6 -> {
                val paiementListFragment = this.target as PaiementListFragment
                // The fetch reports to the activity's mainCallback and this fragment; the activity
                // must be a BaseActivity for both casts.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.PAIEMENTS_NON_TRANSMIS,
                    (paiementListFragment.activity as BaseActivity).mainCallback,
                    paiementListFragment
                )
                (paiementListFragment.activity as BaseActivity).showProgress()

            }
            9 -> {
                val merda = this.target as ChampSaisieDateNew
                // refreshFields runs first; the hint and content description are set again on the
                // edit text afterwards.
                merda.refreshFields()
                (merda.views.editText as EditText).setHint(merda.hintText)
                (merda.views.editText as EditText).setContentDescription(merda.contentDescriptionText)
                return
            }
            10 -> {
                val merda = this.target as ChampSaisieMotDePasseRenforceNew
                val idx: EditText = (merda.views.editText as EditText)
                // A null transformation method means the text is shown, so this click masks it and
                // shows the visibility icon. Otherwise the mask is removed and the visibility-off
                // icon is shown.
                if (idx.transformationMethod == null) {
                    idx.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    (merda.views.toggleIconView as ImageView).setImageResource(R.drawable.visibility_black_24dp)
                } else {
                    idx.setTransformationMethod(null)
                    (merda.views.toggleIconView as ImageView).setImageResource(R.drawable.visibility_off_black_24dp)
                }
                // Puts the selection at the text length, just past the last character; for
                // example, position 8 for an 8-character password.
                merda.setSelection(idx.getText().length)
                return
            }
            11 -> {
                (target as ChampSaisieNomNew).refreshFields()
                return
            }
            12 -> {
                val merda = this.target as ChampSaisieNumeroAllocataireNew
                merda.refreshFields()
                (merda.views.editText as EditText).setHint(merda.hintText)
                (merda.views.editText as EditText).setContentDescription(merda.contentDescriptionText)
                return
            }
            13 -> {
                ((target as S_2).b as AlertDialog).dismiss()
                return
            }
            14 -> {
                // The cast only checks the target's class; the validation screen opens with an
                // empty Bundle.
                this.target as SummaryFragment
                Navigator.getInstance().navigate(ScreenTag.FSP_VALIDATION_TAG, Bundle())
                return
            }
            15 -> {
                val scopa = this.target as CheckboxFragment
                val viewModel = scopa.viewModel
                // Each step is cast to its state class. A step stored with another class throws,
                // and a null beneficiary gives a null request.
                val request = (viewModel.getStep(MedecinType.BENEFICIAIRE) as BeneficiaireState).beneficiaire
                    ?.let {
                        FSPDepotDemandeRequest(
                            it,
                            viewModel.getStep(MedecinType.MEDECIN) as MedecinState,
                            viewModel.getStep(MedecinType.ACTE_EFFECTUE) as ActeState,
                            (viewModel.getStep(MedecinType.DEPOT_DOC) as DepotState).document
                        )
                    }
                // With no beneficiary, the click does nothing: no progress is shown and no request
                // is sent.
                if (request != null) {
                    val merda = scopa.activity as BaseActivity
                    merda.showProgress()
                    // Progress is shown before the call; the fragment is passed with its
                    // requestHelper to receive the response.
                    ServiceCalls.sendRequest(
                        true,
                        request,
                        ApiOperation.EVVOVEX_FSP_DEPOTDEMANDE,
                        scopa.requestHelper,
                        scopa
                    )
                }
                return
            }
            19 -> {
                // The three limits are read from DataManager on every click, and only the weight
                // limit is widened to Long.
                val dimensionMax = DataManager.instance.getInt(ConfigKey.fsp_dimensionmax)
                val poidsMax = DataManager.instance.getInt(ConfigKey.fsp_poidsmax).toLong()
                val qualiteJpegMax = DataManager.instance.getInt(ConfigKey.fsp_qualitejpegmax)
                val fragment = this.target as FspDepotDocumentFragment

                // presenter and binding must both be non-null here; the picked document is stored
                // on the presenter before it is saved as the DEPOT_DOC step.
                val stepData = fragment.presenter!!
                stepData.document = fragment.binding!!.documentPicker
                    .l(DocumentType.FSP_FEUILLE_SOINS, dimensionMax, poidsMax, qualiteJpegMax)
                val viewModel = fragment.viewModel
                viewModel.updateStep(MedecinType.DEPOT_DOC, fragment.presenter)
                Navigator.getInstance().navigate(ScreenTag.FSP_HUB_TAG, null)
                return
            }
            20 -> {
                this.target as RecapStepFragment
                Navigator.getInstance().navigate(ScreenTag.FSP_VALIDATION_TAG_V2, Bundle())
                return
            }
            21 -> {
                val scopa = this.target as DeclarationFragment
                val viewModel = scopa.viewModel
                // This mirrors branch 15 through getStepResult and StepKind, but sends the
                // deposited document's documentId with the final-deposit operation.
                val request = (viewModel.getStepResult(StepKind.BENEFICIAIRE) as BeneficiaireState).beneficiaire
                    ?.let {
                        FSPDepotDemandeFinalRequest(
                            it,
                            viewModel.getStepResult(StepKind.MEDECIN) as MedecinState,
                            viewModel.getStepResult(StepKind.ACTE_EFFECTUE) as ActeState,
                            (viewModel.getStepResult(StepKind.DEPOT_DOC) as DepotState).documentId
                        )
                    }
                // A null beneficiary again leaves the screen unchanged, without progress or a
                // request.
                if (request != null) {
                    val merda = scopa.activity as BaseActivity
                    merda.showProgress()
                    ServiceCalls.sendRequest(
                        true,
                        request,
                        ApiOperation.EVVOVEX_FSP_DEPOTFINAL,
                        scopa.requestHelper,
                        scopa
                    )
                }
                return
            }
            22 -> {
                (target as AuthBioDemoPage3).onBackPressed()
                return
            }
            // Branches 23 to 27 only need the target to be of the class each one casts to: 23
            // closes a dialog, 24 and 27 run back navigation, 25 finishes the activity.
            23 -> {
                (target as android.app.Dialog).dismiss()
                return
            }
            24 -> {
                (target as android.app.Activity).onBackPressed()
                return
            }
            25 -> {
                (target as android.app.Activity).finish()
                return
            }
            26 -> {
                val activity = target as LoginActivity
                // Uses the login activity's own navigator rather than the Navigator singleton,
                // with an empty Bundle.
                activity.navigator.navigate(ScreenTag.DEMANDE_MOT_DE_PASSE_OUBLIE_TAG, Bundle())
                return
            }
            27 -> {
                (target as BaseActivity).onBackPressed()
                return
            }
            28 -> {
                val viewModel = (target as ModifierEmailFragment).requireViewModel() as ModifierEmailViewModel2
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.aideRequestCoroutine()
                }
            }
            else -> {
                // Every type without a branch above reaches this cast, so the target must then be
                // a ModifierEmailOtpFragment whose view model is a ChangementEmailViewModel.
                val viewModel = (target as ModifierEmailOtpFragment).requireViewModel() as ChangementEmailViewModel
                viewModel.viewModelScope.launch {
                    fetchFichierAideCoroutine(viewModel)
                }

            }
        }
    }
}
