package app.selletra

import app.base.BaseScreenFragment
import app.adapter.ClickDispatcher
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.DocumentType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Fragment presenting the medical document types an insured can deposit.
 *
 * Shows one radio-button option per [DocumentType]; the confirm button becomes enabled once a
 * type is selected. Options not allowed by [DataManager.isAllowed] are disabled and rendered
 * at 60 % opacity.
 */

class SelleTraFragment : BaseScreenFragment() {
    /** The document type currently selected by the user. */
    lateinit var mTypeDocChoisi: DocumentType
    /**
     * Null when the host activity is not a ParentActivity; the toolbar title is then not set.
     */
    var parentActivity: ParentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as? ParentActivity

        // Read document type from arguments if present
        arguments?.let { args ->
            args.getSerializable("selleTraTypeDoc")?.let {
                // The cast throws if the argument holds a Serializable of another type.
                mTypeDocChoisi = it as DocumentType
            }
        }
    }

    /**
     * The toolbar title is set on every view creation, so it comes back after returning from the
     * back stack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentActivity?.setToolbarTitle(getString(R.string.selletra_list_1))

        return inflater.inflate(R.layout.frg_selletra, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnSuivant = view.findViewById<Button>(R.id.button)
        val radioGroup = view.findViewById<RadioGroup>(R.id.rg_document_selection)
        val rdFSS = view.findViewById<RadioButton>(R.id.radio_feuille_soins)
        val rdCertif = view.findViewById<RadioButton>(R.id.radio_certif_atmp)

        // A disabled option can still be shown as checked when the type comes from the arguments.
        rdFSS.isEnabled = DataManager.instance.isAllowed(ApiOperation.EVVOVEX_DEPOT_FEUILLE_SOINS)
        rdFSS.alpha = if (DataManager.instance.isAllowed(ApiOperation.EVVOVEX_DEPOT_FEUILLE_SOINS)) 1f else 0.6f
        // The lateinit mTypeDocChoisi is read only once initialized; when no type was given in
        // the arguments, no option starts checked.
        rdFSS.isChecked = this::mTypeDocChoisi.isInitialized && mTypeDocChoisi == DocumentType.SELLETRA_FEUILLE_SOINS_SANS_ORD

        rdCertif.isEnabled = DataManager.instance.isAllowed(ApiOperation.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP)
        rdCertif.alpha = if (DataManager.instance.isAllowed(ApiOperation.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP)) 1f else 0.6f
        rdCertif.isChecked = this::mTypeDocChoisi.isInitialized && mTypeDocChoisi == DocumentType.SELLETRA_CERTIF_MEDICAL_ATMP

        // With a type passed in, the button starts enabled, because RadioCheckedListener is
        // attached only after the checks are set and does not fire for them.
        if(rdFSS.isChecked || rdCertif.isChecked){
            btnSuivant.isEnabled = true
            btnSuivant.alpha = 1f
        }

        radioGroup.setOnCheckedChangeListener(RadioCheckedListener(btnSuivant, this))
        // The value 1 selects the ClickDispatcher mode for this screen.
        btnSuivant.setOnClickListener(ClickDispatcher(1, radioGroup, this))
    }
}
