/*
 * Binds each beneficiary to a list-item row through a binding created over the holder's own view.
 * The organisme line comes from the item's manager choice, and the spoken description is built
 * from what that line ends up showing. A final check compares the shown organisme text with one
 * string resource and styles the row differently when it matches. Because the view type is the
 * position, each holder is only reused for its own position.
 */
package beneficiaire.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickDispatcher
import app.databinding.ListItemBinding
import app.date.DateUtils
import app.clicks2.GestionnaireChoice
import app.clicks2.MutuelleChoiceFragment
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppUtils
import java.util.Locale

/**
 * Row clicks are turned off only when selectionDisabled and hideActions are both true.
 */
class BeneficiaireAdapter(
    val context: Context,
    val items: List<BeneficiaireCSS>,
    val listener: MutuelleChoiceFragment,
    val selectionDisabled: Boolean,
    val hideActions: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently inflated row; binding writes go to the row of the holder
     * passed in.
     */
    var binding: ListItemBinding? = null

    override fun getItemCount() = items.size

    /**
     * A null id becomes -1, so every item without an id reports the same id.
     */
    override fun getItemId(position: Int): Long = items[position].id ?: -1


    /**
     * Every position gets its own view type, so RecyclerView never reuses a holder across
     * positions; onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = position


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder
        // The binding is taken from the holder's view, not the adapter field, because the field
        // only holds the last inflated row.
        val binding: ListItemBinding? = ListItemBinding.bind(h.itemView)
        val item = items[position]

        binding!!.prenomText.setText(item.prenom)
        binding!!.dateNaissanceText.setText(DateUtils.formatDate(item.dateNaissance))
        // For the CPAM choice a fixed string is shown, for a changed organisme the welcome point's
        // organisme name (possibly null), and otherwise the chosen mutuelle's name.
        item.infoGestionnaireChoisi.let { choix ->
            when (choix) {
                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHOIX_CPAM -> binding!!.organismeText.setText(context.getString(R.string.css_common_prise_en_charge_par_cpam))
                GestionnaireChoice.CSS_CHOIX_GESTIONNAIRE_CHANGER_ORGANISME -> binding!!.organismeText.setText(item.pointAccueil?.organisme?.nom)
                else -> if (AppUtils.isNotEmpty(item.infosMutuelleChoisie?.raisonSociale)) {
                    binding!!.organismeText.setText(item.infosMutuelleChoisie?.raisonSociale)
                }
            }
        }

            // This reads organismeText after the choice above, so this step must follow it; for
            // item 2 of 5, the position string receives 3 and 5.
            binding!!.itemLayout.contentDescription =
                "${item.prenom?.lowercase(Locale.getDefault())}, ${DateUtils.formatDateForSpeech(item.dateNaissance)}, ${
                    context.getString(
                        R.string.position_dans_liste,
                        position + 1,
                        items.size
                    )
                }, ${binding!!.organismeText.text}"
        // With only one flag set, the row stays clickable and its arrow stays visible.
        if (selectionDisabled && hideActions) {
            binding!!.itemLayout.isClickable = false
            binding!!.arrowImage.visibility = View.GONE
        } else {
            binding!!.itemLayout.setOnClickListener(ClickDispatcher(this, item, position, 20))

        }
        // The match is on displayed text, so it depends on which branch set organismeText; on a
        // match the description is rebuilt with one extra phrase.
        if (binding!!.organismeText.text == context.getString(R.string.fichier_crebi)) {
            binding!!.statusIcon.setImageResource(R.drawable.ic_crebi)
            binding!!.labelText.visibility = View.VISIBLE
            binding!!.bannerView.setBackgroundColor(ContextCompat.getColor(context, R.color.selid_couleur_the_3))
            binding!!.itemLayout.contentDescription = "${item.prenom?.lowercase(Locale.getDefault())}, ${DateUtils.formatDateForSpeech(item.dateNaissance)}, ${
                context.getString(
                    R.string.position_dans_liste,
                    position + 1,
                    items.size
                )
            }, ${binding!!.organismeText.text}, ${context.getString(R.string.css_common_bloquer_journee)}"
        } else {
            // Icon and label are reset here, but the banner colour set in the matching branch is
            // not.
            binding!!.statusIcon.setImageResource(R.drawable.ic_fiche_infos)
            binding!!.labelText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated unattached; the RecyclerView attaches it itself.
        binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The anonymous holder adds nothing; the cast fails if the layout root is not a
        // ConstraintLayout.
        return object : RecyclerView.ViewHolder(binding!!.root as ConstraintLayout) {}
    }


}
