/*
 * One adapter with two modes chosen by fragment. When it is set, which only the secondary
 * constructor does, rows come from items as saved-account rows in RelativeRowHolder; otherwise
 * rows come from beneficiaires as ListItemBinding rows in BeneficiaireViewHolder. getItemCount,
 * onCreateViewHolder and onBindViewHolder all test the same condition, so fragment must not change
 * while the list is shown. Clicks go to listener objects that receive this adapter, the item and
 * its position or holder, with a kind number that picks the action.
 */
package beneficiaire.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accounts.AccountsFragment
import app.adapter.ClickDispatcher
import app.binding.FragmentLayoutBinding
import app.form.SortableItem
import app.gluten.view.ItemClickListener
import app.gluten.view.ItemLongClickListener
import app.gluten.view.RelativeRowHolder
import app.beneficiary.form.FoyerCompositionFragment
import app.css.deposit.DepotImpositionFragment
import app.databinding.ListItemBinding
import app.date.DateUtils
import fr.ixneria.it.R
import fr.ixneria.it.activity.databinding.LoginUserItemBinding
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.tools.AppSection
import fr.ixneria.it.tools.AppUtils2

/**
 * Liste des bénéficiaires d'une étape de la demande de CSS (composition du foyer, dépôt des avis
 * d'imposition, autres ressources). Le clic sur une ligne est traité selon l'écran hôte.
 * Sur l'écran de connexion ([AccountsFragment]), liste des comptes enregistrés.
 */
class AccountsAdapter(
    val context: Context,
    val beneficiaires: MutableList<BeneficiaireCSS>,
    val host: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The primary constructor with its arguments in another order.
     */
    constructor(items: MutableList<BeneficiaireCSS>, host: Any, context: Context) : this(context, items, host)

    /** Comptes enregistrés (liste partagée avec l'écran de connexion, qui la recharge). */
    var items: MutableList<SortableItem> = ArrayList()

    /** Écran de connexion des comptes enregistrés ; null pour les listes de la demande de CSS. */
    var fragment: AccountsFragment? = null

    /** Vue de l'écran : un appui hors de la ligne masque l'icône de suppression. */
    lateinit var listView: View

    val activity: Context get() = context

    /**
     * Comptes enregistrés : photo et prénom par ligne ; le clic ouvre la connexion du compte, l'appui
     * long montre son icône de suppression (une seule à la fois).
     */
    constructor(activity: Context?, fragment: AccountsFragment, accounts: MutableList<SortableItem>, listView: View) :
        this(activity!!, ArrayList(), activity) {
        // Set after delegation, so the account mode starts only here; activity must be non-null
        // for the !! and also serves as host, and beneficiaires stays an empty list. accounts is
        // kept by reference, so reloading it and then calling update shows the new rows.
        this.fragment = fragment
        this.items = accounts
        this.listView = listView
    }

    /**
     * Both functions redraw every row without working out what changed.
     */
    fun update() = notifyDataSetChanged()

    fun notifyChanged() = notifyDataSetChanged()

    /**
     * With fragment set and 3 saved accounts the count is 3, whatever beneficiaires holds.
     */
    override fun getItemCount() = if (fragment != null) items.size else beneficiaires.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (fragment != null) {
            val row = LoginUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Photo, prénom, fond blanc de la photo et icône de suppression, dans cet ordre.
            return RelativeRowHolder(
                FragmentLayoutBinding(row.root, row.loginUserPicture, row.loginUserName, row.loginFondBlanc, row.suppression, 7)
            )
        }
        // Inflated without attaching, because RecyclerView adds the row itself.
        return BeneficiaireViewHolder(this, ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RelativeRowHolder) {
            val account = items[position]
            val row = holder.holder
            val picture = row.actionButton as ImageView
            // L'icône est réévaluée à chaque liaison, les lignes étant recyclées.
            (row.container as ImageView).visibility = if (account.visible) View.VISIBLE else View.GONE
            (row.scrollView as ImageView).visibility = if (account.id.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            AppUtils2.loadProfileImage(context, picture, account.id, account.checked, AppSection.LOGIN, true)
            (row.inputView as TextView).text = account.sortKey
            // Listeners are made again on each bind with the current position, so a recycled row
            // never keeps the previous account; a photo click takes kind 23, and the long press
            // and the container click pass the holder.
            picture.setOnClickListener(ClickDispatcher(this, account, position, 23))
            picture.setOnLongClickListener(ItemLongClickListener(this, holder, account))
            (row.container as ImageView).setOnClickListener(ItemClickListener(this, holder, account))
            return
        }
        val item = beneficiaires[position]
        val binding = ListItemBinding.bind(holder.itemView)
        binding.prenomText.text = item.prenom
        binding.dateNaissanceText.text = DateUtils.formatDate(item.dateNaissance)
        // Sur l'écran de dépôt, la ligne indique le nom de l'avis d'imposition déjà déposé.
        val document = if (host is DepotImpositionFragment) item.avisImposition?.nom else null
        // Set on every bind: null clears text left over from a recycled row, and GONE removes the
        // empty line.
        binding.organismeText.text = document
        binding.organismeText.visibility = if (document == null) View.GONE else View.VISIBLE
        // For the 2nd of 5 rows the string resource receives 2 and 5, after the first name and the
        // spoken birth date.
        binding.itemLayout.contentDescription = "${item.prenom}, ${DateUtils.formatDateForSpeech(item.dateNaissance)}, ${
            context.getString(R.string.position_dans_liste, position + 1, beneficiaires.size)
        }"
        // On FoyerCompositionFragment the row uses kind 1 and the icon kind 0;
        // DepotImpositionFragment rows use ClickDispatcher kind 21, and any other host uses kind
        // 22.
        when (host) {
            is FoyerCompositionFragment -> {
                binding.itemLayout.setOnClickListener(BeneficiaireClickListener(host, item, holder, 1))
                // Le demandeur, en tête de liste, ne peut pas être retiré du foyer.
                binding.statusIcon.setImageResource(R.drawable.btn_close)
                // Set on every bind because rows are recycled: a row that showed the applicant
                // must show the icon again for another beneficiary.
                binding.statusIcon.visibility = if (item.estDemandeur) View.GONE else View.VISIBLE
                binding.statusIcon.setOnClickListener(BeneficiaireClickListener(host, item, holder, 0))
            }
            is DepotImpositionFragment -> binding.itemLayout.setOnClickListener(ClickDispatcher(this, item, position, 21))
            else -> binding.itemLayout.setOnClickListener(ClickDispatcher(this, item, position, 22))
        }
    }
}
