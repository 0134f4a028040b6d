/*
 * Input form for a newborn: last name, up to three first names, birth date and birth department,
 * seeded from the request passed in the arguments. All six input fields report to one shared
 * DispatchingTextWatcher. updateSubmitState enables validation only when every required field, and
 * each visible extra first name, is filled. The buttons and the department field dispatch to
 * NewbornClickListener with types 0 to 4. scrollToErrorField moves focus and scroll to a failing
 * name field.
 */
package app.document.newborn

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseScreenFragment
import app.date.DateUtils
import fr.ixneria.it.activity.databinding.FragmentNouveauneInfosFormulaireLayoutBinding
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.DemandeNouveauNeTO
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO
import fr.ixneria.it.tools.AccessRight
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.widget.ChampSaisieNomNew
import messagerie.ui.DispatchingTextWatcher
import address.detail.FocusChangeHandler
import java.util.Calendar

/**
 * L'écran de saisie des infos de l'enfant qui vient de naître
 */
class NewbornDeclarationFragment2 : BaseScreenFragment() {
    /**
     * Both lateinit fields are set in onViewCreated, and only when arguments are present.
     */
    lateinit var mDemandeNouveauNe: DemandeNouveauNeTO
    lateinit var mEnfant: InfosEnfantsTO

    private var _binding: FragmentNouveauneInfosFormulaireLayoutBinding? = null
    // ceci ne peut être appelé qu'entre onCreateView() et X()
    val binding get() = _binding!!

    /**
     * Applied through mTailleMaxSaisie: 25 characters for each first-name field and 50 for the
     * last name.
     */
    private val maxFirstNameLength = 25
    private val maxNameLength = 50

    private val backListener = NewbornClickListener(this, 0)
    /**
     * One instance is shared by all six input fields.
     */
    private val fieldWatcher = DispatchingTextWatcher(20, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before inflation and reset to resize in onDestroyView, so the pan mode lasts only
        // while this view exists.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // onDestroyView nulls the binding, so a recreated view always inflates again.
        if (_binding == null) {
            _binding = FragmentNouveauneInfosFormulaireLayoutBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* titre bouton retour */
        (activity as ParentActivity).setFirstAction(
            "",
            R.drawable.laar_header_back_ic,
            backListener,
            R.string.btn_retour_label
        )

        /* Titre de l'activité */
        (activity as ParentActivity).setToolbarTitle(getString(R.string.declarer_nouveau_ne_titre))

        // récupère les infos sur le NE
        val args = arguments
        if (args != null) {
            mDemandeNouveauNe = args.getSerializable("ARG_INFOS") as DemandeNouveauNeTO
            // The child object starts with only the birth department taken from the request.
            mEnfant = InfosEnfantsTO().apply {
                departementNaissance = mDemandeNouveauNe.infoDepartement
            }
        }

        // The allowed diacritics are inserted into both placeholders of each name regex. A
        // RuntimeException from the parameter lookup falls back as the comment below states.
        val diacriticos = try {
            DataManager.instance.getParameter(ConfigKey.dnn_diacritiques_autorises)
        } catch (ignore: RuntimeException) {
            // en cas d'erreur, on garde une chaîne vide
            ""
        }

        with (binding) {
            nouveauneButtonAjouterPrenom.setOnClickListener(NewbornClickListener(this@NewbornDeclarationFragment2, 1))
            nouveauneButtonSupprimerPrenom.setOnClickListener(NewbornClickListener(this@NewbornDeclarationFragment2, 2))
            btnValider.setOnClickListener(NewbornClickListener(this@NewbornDeclarationFragment2, 3))

            with (nouveauneFormulaireNom) {
                addTextWatcher(fieldWatcher, true)
                mTailleMaxSaisie = maxNameLength
                // The last name and all three first names use the same regex resource; only their
                // length limits differ.
                setmRegexValidation(getString(R.string.champ_new_born_last_name, diacriticos, diacriticos))
            }
            with (nouveauneFormulairePrenom) {
                addTextWatcher(fieldWatcher, true)
                mTailleMaxSaisie = maxFirstNameLength
                setmRegexValidation(getString(R.string.champ_new_born_last_name, diacriticos, diacriticos))
            }
            with (nouveauneFormulaireSecondPrenom) {
                addTextWatcher(fieldWatcher, true)
                mTailleMaxSaisie = maxFirstNameLength
                setmRegexValidation(getString(R.string.champ_new_born_last_name, diacriticos, diacriticos))
            }
            with (nouveauneFormulaireTroisiemePrenom) {
                addTextWatcher(fieldWatcher, true)
                mTailleMaxSaisie = maxFirstNameLength
                setmRegexValidation(getString(R.string.champ_new_born_last_name, diacriticos, diacriticos))
            }
            nouveauneFormulaireDatenaissance.apply {
                addTextWatcher(fieldWatcher, true)
                // Cloning keeps the shared DateUtils.calendar unchanged by add(). The accepted
                // range runs from six months ago to now. Calendar clamps the day: the 31st of a
                // month minus six months becomes the last day of a shorter month, such as the 30th
                // or 28th.
                val pastDate = (DateUtils.calendar.clone() as Calendar).apply {
                    add(Calendar.MONTH, -6)
                }.timeInMillis
                setDateRange(pastDate, DateUtils.calendar.timeInMillis)
                hint = getString(R.string.declarer_nouveau_ne_5)
            }
            // The department field passes false to addTextWatcher, unlike the other five fields.
            with (nouveauneFormulaireDepartementnaissance) {
                addTextWatcher(fieldWatcher, false)
                editText.setOnClickListener(NewbornClickListener(this@NewbornDeclarationFragment2, 4))
                // Null keyListener blocks typing, but the field stays focusable. Taps and focus
                // changes therefore still reach NewbornClickListener type 4 and the
                // FocusChangeHandler.
                editText.onFocusChangeListener = FocusChangeHandler(6, this@NewbornDeclarationFragment2)
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.keyListener = null
            }

            // Resets run after all watchers, limits and regexes are configured.
            nouveauneFormulairePrenom.reset()
            nouveauneFormulaireSecondPrenom.reset()
            nouveauneFormulaireTroisiemePrenom.reset()
            nouveauneFormulaireNom.reset()
            nouveauneFormulaireDatenaissance.reset()
            nouveauneFormulaireDepartementnaissance.reset()
        }
        // Computed once after the resets so the validate button starts in step with the fields.
        updateSubmitState()

        /* enregistre une trace */
        (activity as ParentActivity).saveTrace(AccessRight.ACCES_DECLARATION_NOUVEAU_NE, null, null)
    }

    /**
     * The four base fields (last name, first name, date, department) must all be non-empty.
     * TextUtils.isEmpty treats null as empty.
     */
    fun updateSubmitState() {
        with (binding) {
            var enabled = !TextUtils.isEmpty(nouveauneFormulaireNom.getSaisie())
                    && !TextUtils.isEmpty(nouveauneFormulairePrenom.getSaisie())
                    && !TextUtils.isEmpty(nouveauneFormulaireDatenaissance.getSaisie())
                    && !TextUtils.isEmpty(nouveauneFormulaireDepartementnaissance.getSaisie())

            // A hidden extra first-name field never blocks submission; a visible one must be
            // filled.
            if (nouveauneFormulaireSecondPrenom.visibility == View.VISIBLE) {
                enabled = enabled && !TextUtils.isEmpty(nouveauneFormulaireSecondPrenom.getSaisie())
            }
            if (nouveauneFormulaireTroisiemePrenom.visibility == View.VISIBLE) {
                enabled = enabled && !TextUtils.isEmpty(nouveauneFormulaireTroisiemePrenom.getSaisie())
            }

            btnValider.isEnabled = enabled
        }
    }

    /**
     * field must be a ChampSaisieNomNew; null or any other view throws a cast exception.
     */
    fun scrollToErrorField(field: View?) {
        val nom = field as ChampSaisieNomNew
        nom.erreurView.isFocusable = true
        nom.erreurView.isFocusableInTouchMode = true
        // The error view is made focusable first, because requestFocus has no effect on a
        // non-focusable view.
        nom.erreurView.requestFocus()
        // left and top are in the field's parent coordinates, and they are used as the scroll
        // offset.
        binding.nouveauneFormulaireScroll.scrollTo(field.left, field.top)
    }
}
