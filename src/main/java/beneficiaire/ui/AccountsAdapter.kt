package beneficiaire.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickDispatcher
import app.beneficiary.form.FoyerCompositionFragment
import app.css.deposit.DepotImpositionFragment
import app.databinding.ListItemBinding
import app.date.DateUtils
import app.form.SortableItem
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.LoginUserItemBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS

/**
 * Liste des bénéficiaires d'une étape de la demande de CSS (composition du foyer, dépôt des avis
 * d'imposition, autres ressources). Le clic sur une ligne est traité selon l'écran hôte.
 * Sur l'écran de connexion, la même classe liste les comptes enregistrés (items).
 */
class AccountsAdapter(
    val context: Context,
    val beneficiaires: MutableList<BeneficiaireCSS>,
    val host: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(items: MutableList<BeneficiaireCSS>, host: Any, context: Context) : this(context, items, host)

    /** Comptes enregistrés de l'écran de connexion ; vide pour la demande de CSS. */
    var items: MutableList<SortableItem> = ArrayList()
    var activity: FragmentActivity? = null
    var fragment: Fragment? = null
    /** Vue de l'écran de connexion : un appui dessus masque l'icône de suppression affichée. */
    lateinit var listView: View

    /** Comptes de l'écran de connexion : l'activité est l'hôte, la liste reste celle du fragment. */
    constructor(activity: FragmentActivity?, fragment: Fragment, accounts: ArrayList<SortableItem>, view: View) :
        this(activity!!, ArrayList(), activity) {
        this.activity = activity
        this.fragment = fragment
        this.items = accounts
        this.listView = view
    }

    fun update() = notifyDataSetChanged()

    fun notifyChanged() = notifyDataSetChanged()

    override fun getItemCount() = if (fragment == null) beneficiaires.size else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (fragment != null) {
            return object : RecyclerView.ViewHolder(LoginUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
        }
        return BeneficiaireViewHolder(this, ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (fragment != null) {
            val account = items[position]
            val row = LoginUserItemBinding.bind(holder.itemView)
            row.loginUserName.text = account.sortKey
            // La photo du compte est le fichier nommé par son id dans le dossier de l'application.
            val photo = account.id?.let { java.io.File(context.filesDir, it) }
            if (photo != null && photo.exists()) {
                row.loginUserPicture.setImageBitmap(BitmapFactory.decodeFile(photo.path))
            }
            row.suppression.visibility = if (account.visible) View.VISIBLE else View.GONE
            row.layoutItemEvvovex.setOnClickListener(ClickDispatcher(this, account, position, 23))
            return
        }
        val item = beneficiaires[position]
        val binding = ListItemBinding.bind(holder.itemView)
        binding.prenomText.text = item.prenom
        binding.dateNaissanceText.text = DateUtils.formatDate(item.dateNaissance)
        // Sur l'écran de dépôt, la ligne indique le nom de l'avis d'imposition déjà déposé.
        val document = if (host is DepotImpositionFragment) item.avisImposition?.nom else null
        binding.organismeText.text = document
        binding.organismeText.visibility = if (document == null) View.GONE else View.VISIBLE
        binding.itemLayout.contentDescription = "${item.prenom}, ${DateUtils.formatDateForSpeech(item.dateNaissance)}, ${
            context.getString(R.string.position_dans_liste, position + 1, beneficiaires.size)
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
