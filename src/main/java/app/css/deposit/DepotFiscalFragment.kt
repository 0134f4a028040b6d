package app.css.deposit

import app.adapter.ClickDispatcher
import app.adapter.MultiViewAdapter
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.base.BaseScreenFragment
import beneficiaire.AccountsCallback
import app.garsatix.PvdDialogClickListener
import app.coordonnees.ButtonClickListener2
import app.css.CssStep
import app.css.CssStepViewModel
import dialog.AlertDialogBuilder
import eligibility2.CloneableItem
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.FiscalDocumentType
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagC2S
import app.host.AlertParams
import app.beneficiary.DepotFiscalStepData
import app.ui.BaseActivity
import app.binding.SwitchListHolder

open class DepotFiscalFragment : BaseScreenFragment(), AccountsCallback {

    /** The CSS step this screen edits; DepotImmobilierFragment edits the real-estate step. */
    open val step = CssStep.DEPOT_FISCAL

    /** The kind of document deposited, the screen the deposit returns to, and the screen's tag. */
    open val documentType = FiscalDocumentType.DECLARATION_FISCALE
    open val returnTag = ScreenTag.CSS_DEPOT_DOC_3_TAG
    open val screenName = EvvovexScreen.E6_JF_BASE
    open val titleRes = R.string.css_depot_title_fiscal

    /** The ClickDispatcher kind of the yes/no switch (12 for real estate, 13 here). */
    open val switchKind = 13

    open fun copyStepData(data: DepotFiscalStepData) = DepotFiscalStepData(data.code, data.validated, data.documents)

            val viewModel by activityViewModels<CssStepViewModel>()

    lateinit var tmpStepData: DepotFiscalStepData

    var binding: SwitchListHolder? = null

    var adapter: MultiViewAdapter? = null

    private val maxDocuments = 5

    override fun showConfirmDialog(item: CloneableItem) {
        val view = layoutInflater.inflate(R.layout.css_layout_dialog, null)
        view.findViewById<TextView>(R.id.message).text = getString(R.string.css_dialog_delete_document)
        AlertDialogBuilder(requireContext()).apply {
            (params as AlertParams).apply {
                this.view = view
                cancelable = false
            }
            setPositiveButton(requireContext().getString(R.string.css_oui), PvdDialogClickListener(3, this@DepotFiscalFragment, item))
            setNegativeButton(requireContext().getString(R.string.css_non), ButtonClickListener2(7))
        }.create().show()
    }

    private val addDocumentListener = DepotClickListener2(this, 1)

    private val submitListener = DepotClickListener2(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.css_depot_fiscal, container, false)
        binding = SwitchListHolder.bind(view)
        // A fresh DepotFiscalStepData is built so screen edits stay local until a click listener
        // pushes them to the view model; the documents list is copied as well.
        tmpStepData = copyStepData(viewModel.getStepData(step) as DepotFiscalStepData)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(TagC2S(screenName), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setToolbarTitleAndDescription(getString(titleRes), getString(titleRes))
        (activity as? BaseActivity)?.setStyledTitle(SpannedString(getString(titleRes)))
        (activity as? BaseActivity)?.backButton?.contentDescription = getString(R.string.back)

        arguments?.let { args ->
            ((args.getSerializable("CSS_DEPOT_DOC") as List<*>?)?.filterIsInstance<CloneableItem>() as MutableList<Any>?)?.apply {
                if (this.isNotEmpty()) {
                    // The returned list replaces the documents and documentCount goes up by one
                    // per non-empty return, so it counts returns, not list size; the list is
                    // applied once, as it then leaves the arguments.
                    tmpStepData.documents = this
                    ++tmpStepData.code
                    // The list leaves the arguments below, so it is kept as the step's draft for a
                    // rebuilt view (after a rotation) to show.
                    viewModel.setDraftStepData(step, tmpStepData)
                }
            }
            args.remove("CSS_DEPOT_DOC")
        }

        (activity as? BaseActivity)?.updateAccessibilityOrder()

        binding!!.secondButton.setOnClickListener(submitListener)
        binding!!.firstButton.setOnClickListener(addDocumentListener)
        binding!!.switchJustificatif.let { it.setOnClickListener(ClickDispatcher(switchKind, this@DepotFiscalFragment, it)) }
        // Null means the user has not answered yet: the switch is left unset and the list hidden.
        tmpStepData.validated?.apply {
            binding!!.switchJustificatif.setItemSelected(this)
            if (this) {
                binding!!.itemList.visibility = View.VISIBLE
            }
            // Posted so the scroll starts after the adapter below is attached.
            binding!!.itemList.post(DepotRunnable(this@DepotFiscalFragment, 0))
        }

        adapter = MultiViewAdapter(tmpStepData.documents, this).apply {
            // Stable ids let the list animate removals done one position at a time.
            setHasStableIds(true)
        }

        binding!!.itemList.adapter = adapter

        updateNextButtonState()
        updateAddButtonVisibility()
    }

    fun updateNextButtonState() {
        // Next is enabled when the user states no proof, or at least one document exists; a null
        // answer disables it.
        binding!!.secondButton.isEnabled = tmpStepData.validated == false || tmpStepData.documents.isNotEmpty()
    }

    fun updateAddButtonVisibility() {
        // Adding is offered only after a yes, and only below five documents.
        if (tmpStepData.documents.size < maxDocuments && tmpStepData.validated == true) {
            binding!!.firstButton.visibility = View.VISIBLE
        } else {
            binding!!.firstButton.visibility = View.GONE
        }
    }
}
