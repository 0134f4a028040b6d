/*
 * Renders the numbered steps of a stepper as a vertical breadcrumb list, where each row's look
 * depends on whether its step is sub or primary, last, active, filled or tagged. A tagged step
 * forwards taps to the listener with the step and its tag, and an untagged one is made
 * non-clickable. Filled active steps show a detail layout inflated into a ViewStub, supplied by
 * the step data with its own inflate listener. Bound rows share one adapter-wide binding field:
 * bind points it at the holder's binding before the private helpers read it, so those helpers
 * always act on the row being bound. Connector heights and bottom padding are set directly on the
 * views.
 */
package fr.ixneria.it.adapter.stepper

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView

import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.databinding.StepNumberedLayoutBinding
import fr.ixneria.it.interfaces.stepper.Step
import fr.ixneria.it.tools.Constante
import fr.ixneria.it.tools.Constante.STEP_TYPE
import fr.ixneria.it.tools.UtilsAccessibility

class NumberStepViewAdapter(private val context: Context,
                            private val steps: List<TextStepViewData>,
                            private val listener: NumberStepAdapterListener)
    : RecyclerView.Adapter<NumberStepViewAdapter.ViewHolder>()
{
    interface NumberStepAdapterListener {
        fun navigateToStep(step: Step, fragmentTag: Constante.FragmentSwitchEnum)
    }
    /**
     * Inner so it can read context, listener and the adapter's shared binding field.
     */
    inner class ViewHolder(itemView: StepNumberedLayoutBinding) : RecyclerView.ViewHolder(itemView.root)
    {
        private val holderBinding = itemView

        fun bind(item: TextStepViewData, position: Int)
        {
            // Must come first, since every binding access below, including those in
            // disableEmptyStep and disableStep, goes through the shared field.
            _binding = holderBinding
            // Shown number is 1-based: position 0 shows 1.
            binding.breadcrumbHead.text = context.getString(R.string.hub_breadcrumbs_position, position+1)
            binding.stepTitle.text = context.getString(item.step.titre)
            binding.stepTitle.contentDescription = formaterTitreEtape(
                context.getString(
                    item.step.titre
                ), position+1
            )
            // Sub-steps get 16sp titles and 15dp bottom padding; an untagged step later overrides
            // that padding with 10dp.
            if (item.step.type == STEP_TYPE.SUB) {
                // Si c'est une sous-étape, on diminue la taille du texte et on change la marge basse du bloc
                binding.stepTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                binding.stepBloc.paddingBottomDp = 15F
            }
            // The last step hides its connector body, so nothing trails below the final circle.
            if (item.isLast()) {
                binding.breadcrumbBody.visibility = View.GONE
            }

            //------ Initialisation du listener du click de l'étape ------
            val activityTag = item.step.tag
            // A tag is the navigation target; without one, the status text and title drawables are
            // removed and the row ignores taps.
            if (activityTag != null) {
                binding.root.setOnClickListener {
                    listener.navigateToStep(item.step, activityTag)
                }
            } else {
                binding.nonrenseigne.visibility = View.GONE
                binding.stepTitle.setCompoundDrawables(null, null, null, null)
                binding.root.isClickable = false
                binding.stepBloc.paddingBottomDp = 10F
            }

            //------ Personnalisation de l'étape ------
            if (item.isFilled() || !item.isActive()) {
                // Filled or inactive steps get a dark grey connector.
                binding.breadcrumbBody.setBackgroundColor(
                    getColor(
                        context,
                        R.color.darkGreyColor
                    )
                )
            }
            if (item.isActive()) {
                if(item.isFilled()) {
                    // Etape remplie : on marque l'étape comme validée et on affiche son détail
                    val stub = item.layout()
                    binding.nonrenseigne.visibility = View.GONE
                    binding.breadcrumbHead.background =
                        getDrawable(context, R.drawable.rounded_corner_hub_step_validate)
                    // The number is cleared so the validated drawable shows alone.
                    binding.breadcrumbHead.text = ""
                    binding.breadcrumbBody.isActivated = true
                    binding.viewstubDetail.setOnInflateListener(item.onInflateListener())
                    binding.viewstubDetail.layoutResource = stub
                    // A non-null parent means the stub has not been inflated yet, because a
                    // ViewStub removes itself from its parent once inflated; a recycled row that
                    // already inflated skips this.
                    if (binding.viewstubDetail.parent != null && binding.viewstubDetail.inflate() == null) {
                        // Si le bloc est vide en dépit d'avoir été rempli par l'utilisateur (ex: circulaire)
                        // On applique alors des informations supplémentaires (le bloc étant vide, on ne voit pas si l'étape a changé d'état : gris > blanc ex : Bénéficiaires)
                        binding.nonrenseigne.text = context.getString(R.string.css_renseigne)
                        // Steps that are filled but not clickable lose the tap and the title
                        // drawables.
                        if (!item.isClickable()) {
                            binding.root.isClickable = false
                            binding.stepTitle.setCompoundDrawables(null, null, null, null)
                        }
                    }
                }
                else {
                    // Etape active mais non remplie
                    // On ne surchage les comportements de cette étape que si elle doit être visualisée comme une étape classique (contenu potentiel)
                    if(!item.text.isNullOrEmpty())
                    {
                        // Only active, unfilled steps that have text are dimmed and given their
                        // detail layout; the others keep the default look.
                        disableEmptyStep(item)
                    }
                }
            } else {
                // Une étape non accessible : gris pâle + désactivation
                disableStep()
            }
            // The connector is 100 px tall while the status text is visible and collapses to 0
            // otherwise.
            minMaxHeight(binding.nonrenseigne.visibility == View.VISIBLE, binding.breadcrumbBody)
        }
    }

    /**
     * Overwritten by each inflate and each bind, so it only ever points at the most recently
     * created or bound row.
     */
    private var _binding : StepNumberedLayoutBinding? = null
    /**
     * Throws IllegalArgumentException if read before any holder was created.
     */
    private val binding: StepNumberedLayoutBinding get() = requireNotNull(_binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        _binding = StepNumberedLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return steps.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = steps[position]
        holder.bind(item, position)
    }

    /**
     * Dims the headline and greys the number, inflating the step's detail layout only when the
     * step provides one and the stub is still attached.
     */
    private fun disableEmptyStep(item: StepViewData) {
        binding.headlineStep.alpha = .5f
        binding.nonrenseigne.visibility = View.GONE
        binding.breadcrumbHead.apply {
            isEnabled = false
            setTextColor(getColor(context, R.color.gris))
        }

        val stub = item.layout()
        if (stub != null && binding.viewstubDetail.parent != null) {
            binding.viewstubDetail.apply {
                setOnInflateListener(item.onInflateListener())
                layoutResource = stub
            }.inflate()
        }
        binding.root.apply {
            isEnabled = false
            isClickable = false
        }
    }

    /**
     * Halves the opacity of the whole row and gives the status text a description saying the step
     * is inactive.
     */
    private fun disableStep() {
        binding.root.alpha = .5f
        binding.nonrenseigne.contentDescription = context.getString(R.string.hub_etape_inactive_accessibility)
        binding.breadcrumbHead.apply {
            isEnabled = false
            setTextColor(getColor(context, R.color.gris))
        }
        binding.root.isEnabled = false
    }

    /**
     * Heights are raw pixels, not dp, so the visible size varies with screen density.
     */
    private fun minMaxHeight(showText: Boolean, view: View) {
        if (showText) {
            view.layoutParams.height = 100
        } else {
            view.layoutParams.height = 0
        }
        view.requestLayout()
    }

    private fun formaterTitreEtape(titre: String, stepNumber: Int): String
    {
        // The total counts only PRIMARY steps, so sub-steps add nothing to it while still
        // receiving a position number.
        val totalSteps = steps.filter { it.step.type == STEP_TYPE.PRIMARY }
        // Example: the third row among four primary steps formats the string with 3 and 4, then
        // prefixes the title with it.
        val labelText = this.context.getString(R.string.hub_etape_titre_accessibility, stepNumber, totalSteps.count())
        val titreCompletAccessibilite = "$labelText $titre"
        return UtilsAccessibility.formaterStringPourAccessibilite(titreCompletAccessibilite)
    }

    /**
     * Extension property visible only inside this adapter, letting callers set bottom padding in
     * dp.
     */
    var View.paddingBottomDp: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.paddingBottom.toFloat(), resources.displayMetrics
        )
        set(value) {
            val resourcess = resources
            // Example: 15dp at density 2.0 gives 30 px; fractional pixels are truncated by toInt.
            val px = value * resourcess.displayMetrics.density
            // Keeps the left, top and right padding and replaces only the bottom.
            this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, px.toInt())
        }

}
