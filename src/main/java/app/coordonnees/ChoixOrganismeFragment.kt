/*
 * Shows the complementary health (OC) choice screen for the insured person and their
 * beneficiaries, in one of two modes chosen in onCreateView from the insured's data in
 * DataManager. If a choice request is pending and has a date, it hides the list and shows a
 * pending message with that date. Otherwise it fills the ListView through
 * BeneficiaireMutuelleAdapter, with the insured inserted at position 0. It may also set a footer
 * message asking the user to contact their OC. onResume then scrolls the list to the
 * "positionAssure" argument, so onCreateView must have run first to set the fields.
 */
package app.coordonnees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseScreenFragment
import app.enummap.Navigator
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO
import fr.ixneria.it.entityto.pgm1.MutuelleInfosTO
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ChevauchementOcSuffix
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.TagChevauchementOC

/**
 * Affiche la liste des bénéficiaires et de leurs organismes complémentaires,
 * ou le message de demande de choix d'OC en cours.
 */
open class ChoixOrganismeFragment : BaseScreenFragment() {

    /**
     * Set by onCreateView and left null before it; onResume dereferences the list field below with
     * !!, so it depends on onCreateView having already run.
     */
    var layoutRoot: RelativeLayout? = null
    var beneficiaires: ListView? = null

    init {
        Navigator.getInstance()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutRoot = inflater.inflate(R.layout.fragment_choix_organismes, container, false) as RelativeLayout
        beneficiaires = layoutRoot!!.findViewById(R.id.liste_beneficiaires)

        val infoAssure = DataManager.getInfoAssure()

        //l'assuré a un demande de choix OC en cours donc on affiche le message de pending
        if (Constante.ETAT_ELIGIBILITE_CHOIX_OC.KO_DEMANDE_EN_COURS == infoAssure.etatEligibiliteFennoVik
                && infoAssure.dateDemandeFennoVik != null) {

            // display pending
            layoutRoot!!.findViewById<View>(R.id.liste_organismes).visibility = View.GONE
            // Only reached when the state is pending and a request date is present; a pending
            // state with a null date takes the list branch below. No adapter is set in this
            // branch, so the ListView stays empty.
            layoutRoot!!.findViewById<View>(R.id.list_header_en_cours).visibility = View.VISIBLE
            val pendingText = layoutRoot!!.findViewById<TextView>(R.id.list_header_pending_message)
            pendingText.text = getString(R.string.message_chevauchement_oc_en_cours, infoAssure.dateDemandeFennoVik)
            // Stats
            AppUtils2.trackTag(TagChevauchementOC(ChevauchementOcSuffix.DEMANDE_EN_COURS), requireContext())
        } else {
            //l'assuré n'a pas de choix OC en cours - on affiche la liste des bénéficiaires et de leurs choix
            val beneficiaireTO = InfosBeneficiaireTO(infoAssure)
            // ArrayList(...) copies the sorted beneficiaries, so inserting the insured at index 0
            // leaves the list returned by AppUtils unchanged; every beneficiary row is therefore
            // shifted by one.
            val beneficiairesList = ArrayList(AppUtils.getSortedBeneficiaires())
            //on ajoute l'assuré en tête de liste
            beneficiairesList.add(0, beneficiaireTO)

            // The adapter receives the combined list, with the insured first and then the sorted
            // beneficiaries.
            val beneficiairesAdapter = BeneficiaireMutuelleAdapter(activity, beneficiairesList)
            // plusieurs OC sans exactement une OC CMU-C (assuré ou bénéficiaire) : on affiche le message à contacter OC
            val layoutFooter = layoutRoot!!.findViewById<RelativeLayout>(R.id.liste_organismes_list_footer)
            // Despite its name, this flag ends up true when someone holds more than one OC and
            // does not hold exactly one CMU-C among them; the insured is checked first, then each
            // beneficiary.
            var isCmuOnly = infoAssure.infosMutuelle.size > 1
            if (isCmuOnly) {
                val iterator = infoAssure.infosMutuelle.iterator()
                val listMutuelles = ArrayList<MutuelleInfosTO>()
                while (iterator.hasNext()) {
                    val objet = iterator.next()
                    if (objet.isCmuc) {
                        listMutuelles.add(objet)
                    }
                }
                // Example: the insured has 3 OCs, 2 of them CMU-C, so the count is 2 and the flag
                // is true. With 2 OCs and exactly 1 CMU-C, the count is 1 and the flag is false,
                // so the beneficiaries are checked next.
                isCmuOnly = listMutuelles.size != 1
            }
            if (!isCmuOnly) {
                isCmuOnly = false
                // Beneficiaries with zero or one OC are skipped; the first beneficiary with
                // several OCs and a CMU-C count other than 1 sets the flag and stops the loop.
                val benefs = infoAssure.beneficiaires
                if (!benefs.isEmpty()) {
                    for (beneficiaire in benefs) {
                        if (beneficiaire.infosMutuelle.size > 1) {
                            val listMutuelles = ArrayList<MutuelleInfosTO>()
                            for (mutuelle in beneficiaire.infosMutuelle) {
                                if (mutuelle.isCmuc) {
                                    listMutuelles.add(mutuelle)
                                }
                            }
                            if (listMutuelles.size != 1) {
                                isCmuOnly = true
                                break
                            }
                        }
                    }
                }
            }

            // The footer text and the stats tag are only set when the flag is true; otherwise the
            // footer keeps whatever its layout defines.
            if (isCmuOnly) {
                layoutFooter.findViewById<TextView>(R.id.liste_organismes_list_footer_message).setText(R.string.message_chevauchement_oc)
                // STATS
                AppUtils2.trackTag(TagChevauchementOC(ChevauchementOcSuffix.CONTACTER_MUTULE), requireContext())
            }
            beneficiaires!!.adapter = beneficiairesAdapter
        }
        return layoutRoot!!
    }

    final override fun onResume() {
        super.onResume()
        // arguments must be non-null or the !! throws; a missing "positionAssure" key makes getInt
        // return 0, which is the insured's row because of the insertion at index 0.
        val arg = arguments!!.getInt("positionAssure")
        beneficiaires!!.setSelection(arg)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title is set once the view exists; setUpToolbar casts the host activity to
        // BaseActivity, so any other host throws ClassCastException.
        setUpToolbar()
    }

    private fun setUpToolbar() {
        (activity as BaseActivity).setToolbarTitle(getString(R.string.menu_principal_items_choix_organisme))
    }
}
