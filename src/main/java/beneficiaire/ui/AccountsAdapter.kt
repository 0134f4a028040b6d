package beneficiaire.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickDispatcher
import app.beneficiary.form.FoyerCompositionFragment
import app.css.deposit.DepotImpositionFragment
import app.databinding.ListItemBinding
import app.date.DateUtils
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

/**
 * Liste des bénéficiaires d'une étape de la demande de CSS (composition du foyer, dépôt des avis
 * d'imposition, autres ressources). Le clic sur une ligne est traité selon l'écran hôte.
 */
class AccountsAdapter(
    val context: Context,
    val items: MutableList<BeneficiaireCSS>,
    val host: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(items: MutableList<BeneficiaireCSS>, host: Any, context: Context) : this(context, items, host)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BeneficiaireViewHolder(this, ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = ListItemBinding.bind(holder.itemView)
        binding.prenomText.text = item.prenom
        binding.dateNaissanceText.text = DateUtils.formatDate(item.dateNaissance)
        // Sur l'écran de dépôt, la ligne indique le nom de l'avis d'imposition déjà déposé.
        val document = if (host is DepotImpositionFragment) item.avisImposition?.nom else null
        binding.organismeText.text = document
        binding.organismeText.visibility = if (document == null) View.GONE else View.VISIBLE
        binding.itemLayout.contentDescription = "${item.prenom}, ${DateUtils.formatDateForSpeech(item.dateNaissance)}, ${
            context.getString(R.string.position_dans_liste, position + 1, items.size)
        }"
        when (host) {
            is FoyerCompositionFragment -> {
                binding.itemLayout.setOnClickListener(BeneficiaireClickListener(host, item, holder, 1))
                // Le demandeur, en tête de liste, ne peut pas être retiré du foyer.
                binding.statusIcon.setImageResource(R.drawable.btn_close)
                binding.statusIcon.visibility = if (item.estDemandeur) View.GONE else View.VISIBLE
                binding.statusIcon.setOnClickListener(BeneficiaireClickListener(host, item, holder, 0))
            }
            is DepotImpositionFragment -> binding.itemLayout.setOnClickListener(ClickDispatcher(this, item, position, 21))
            else -> binding.itemLayout.setOnClickListener(ClickDispatcher(this, item, position, 22))
        }
    }
}
