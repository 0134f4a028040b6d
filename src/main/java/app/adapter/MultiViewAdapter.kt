/*
 * Drives a RecyclerView in one of several list modes. The constructor picks the mode and stores it
 * in viewType, and every adapter callback switches on that value. The three untyped fields items,
 * helper and data change meaning from mode to mode, so each cast must match the mode that was
 * constructed. Data flows from the constructor (or setItems / replaceItems) through getItemCount
 * and getItemViewType to onCreateViewHolder, which inflates a row and in some modes stores the new
 * binding in data, then to onBindViewHolder, which fills the row from the matching item. Selection
 * helpers at the end read back the motif and FSP selection state.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import bindings.ViewGroupBinding
import bindings.ViewPairBinding

import app.message.base.ArgsViewModel
import app.message.base.BaseDelegateAdapter
import app.message.base.ComponentManagerOwner
import app.message.base.Tagged

import app.date.DateUtils

import eligibility2.CloneableItem

import forms.BeneficiaireCssBinding

import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.BeneficiaireCSS
import fr.ixneria.it.entityro.demandes.fsp.BeneficiaireFSP
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO
import fr.ixneria.it.entityto.MotifP1RVTO
import fr.ixneria.it.entityto.merv.TypeRdvTO
import fr.ixneria.it.fragment.rendezvous.model.MotifRDV
import app.form.ParcelableInfo
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ViewUtils
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.widget.SelectionMode
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.SwitchButton

import fsp.FspCheckedListener
import fsp.FspViewHolder

import holders.BeneficiaireViewHolder
import beneficiaire.AccountsCallback
import holders.EntryViewHolder
import holders.QuestionClickListener


import layouts.TripleViewBinding

import ressources.AutresRessourcesFragment

import app.rdv.detail.RendezVousListFragment

import rendezvous.MotifViewHolder
import rendezvous.RendezVousViewHolder

import section.SectionFooter

import app.sort.SortComparator

import ui.binding.BindingMapper
import ui.binding.DataBindingUtil

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds one adapter class for every mode; the constructor chosen fixes the mode for the adapter's
 * whole life because viewType is a val.
 */
class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode selector: the constructors set 1, 2, 3, 5 or 6, or pass through the Int given to the
     * last constructor; any value without its own branch (6 included) falls to the else branches,
     * which treat rows as BeneficiaireCSS.
     */
    val viewType: Int
    /**
     * Per mode: the listener (5, 6), the raw MotifP1RVTO list (2), the fragment (3), the mutable
     * page list (1), or a Context (Int constructor); mode 0 reads it as a Context to compute pixel
     * margins.
     */
    val helper: Any?
    var items: Any? = null
    /**
     * Mode 2 keeps the MotifRDV wrappers here and mode 1 keeps the BaseDelegateAdapter; in modes
     * 3, 5 and the else mode onCreateViewHolder overwrites it with the binding of the row it last
     * inflated.
     */
    var data: Any? = null

    /** Motif mode: told after each motif click, once the selection flags are updated. */
    var onMotifSelected: (() -> Unit)? = null

    /**
     * Mode 5: items is read as a List of CloneableItem; ids and view types are derived per row in
     * getItemId and getItemViewType.
     */
    constructor(
        items: List<*>,
        listener: AccountsCallback
    ) : super() {
        this.viewType = 5
        this.items = items
        this.helper = listener
    }

    /**
     * Mode 6: there is no case for 6 anywhere, so binding and creation go through the else
     * branches and every item must be a BeneficiaireCSS.
     */
    constructor(items: List<*>, listener: AutresRessourcesFragment) : super() {
        this.viewType = 6
        this.items = items
        this.helper = listener
    }

    /**
     * Mode 2: helper keeps the raw list so findSelectedMotif can hand back the original object,
     * while data holds one MotifRDV wrapper per entry carrying the selection flag; every element
     * must be a MotifP1RVTO or the cast throws.
     */
    constructor(listeMotifsP1RV: ArrayList<*>, rvto: MotifP1RVTO?) : super() {
        this.viewType = 2
        this.helper = listeMotifsP1RV
        val rDVArrayList = ArrayList<MotifRDV>()
        val it = listeMotifsP1RV.iterator()
        while (it.hasNext()) {
            rDVArrayList.add(MotifRDV(it.next() as MotifP1RVTO))
        }
        // A wrapper is flagged as selected only when its equals(rvto) returns true; for a list of
        // three motifs where only the second matches, the flags come out false, true, false.
        val it2 = rDVArrayList.iterator()
        while (it2.hasNext()) {
            val next = it2.next()
            next.isSelected = next.equals(rvto)
        }
        this.data = rDVArrayList
    }

    /**
     * Mode 3: items starts as an empty ArrayList, so the list shows no rows until replaceItems
     * fills and sorts it.
     */
    constructor(listener: RendezVousListFragment) : super() {
        this.viewType = 3
        this.helper = listener
        this.items = ArrayList<Any?>()
    }

    /**
     * Mode 1: helper starts as the empty page list that setItems fills, and data keeps the
     * provider used for view types and layouts.
     */
    constructor(handler: ComponentManagerOwner, layoutProvider: BaseDelegateAdapter?) : super() {
        this.viewType = 1
        this.data = layoutProvider
        this.helper = ArrayList<Any?>()
        // get() is read immediately, so items ends up holding the handler object itself, and
        // bindPage passes it on as a ComponentManagerOwner.
        WeakReference(handler).let { weakReference ->
            this.items = weakReference.get()
        }
    }

    /**
     * Covers mode 4 and any other Int value, 0 included; helper always receives the context, which
     * mode 4 uses to build its row component.
     */
    constructor(i: Int, context: Context?, beneficiaires: ArrayList<*>?) : super() {
        this.viewType = i
        when (i) {
            4 -> {
                this.helper = context
                this.items = beneficiaires
            }
            else -> {
                this.helper = context
                // For values other than 4, a null result from DataManager.getDroitTO() replaces
                // the given list with an empty one, so the list shows nothing; a null
                // beneficiaires list leaves items null, and the List cast in getItemCount then
                // throws.
                if (DataManager.getDroitTO() == null) {
                    this.items = ArrayList<Any>()
                } else {
                    this.items = beneficiaires
                }
            }
        }
    }

    /**
     * Modes 1 and 2 count helper (pages, raw motifs) and every other mode counts items; in mode 2
     * the raw list and the wrapper list in data have the same length, so positions line up.
     */
    override fun getItemCount(): Int {
        when (this.viewType) {
            0 -> {
                return (this.items as List<*>).size
            }
            1 -> {
                return (this.helper as ArrayList<*>).size
            }
            (2) -> {
                return (this.helper as ArrayList<*>).size
            }
            (3) -> {
                return (this.items as ArrayList<*>).size
            }
            (4) -> {
                return (this.items as ArrayList<*>).size
            }
            5 -> {
                return (this.items as List<*>).size
            }
            else -> {
                return (this.items as List<*>).size
            }
        }
    }

    /**
     * Only modes 2 and 5 supply their own ids; other modes return the base adapter's value, which
     * is RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (this.viewType) {
            2 -> {
                position.toLong()
            }
            5 -> {
                // Mode 5 keys each row by the identity of its CloneableItem, so the id follows the
                // object instance rather than its position or contents.
                val itemBase = (this.items as List<*>)[position] as CloneableItem
                return System.identityHashCode(itemBase).toLong()
            }
            else -> super.getItemId(position)
        }
    }

    /**
     * Mode 5 returns the position itself, so each row gets its own view type and a view is never
     * reused for a different position; modes other than 1 and 5 fall back to the base value 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.viewType) {
            1 -> {
                val list = this.helper as ArrayList<*>
                // Positions past the end of the page list read as null and, like Tagged entries,
                // map to Int.MIN_VALUE; SectionFooter entries map to -Int.MAX_VALUE, and these
                // reserved codes keep such rows apart from the provider's types.
                val any = if (position < list.size) list[position] else null
                if (any == null || any is Tagged) {
                    Int.MIN_VALUE
                } else if (any is SectionFooter) {
                    -Int.MAX_VALUE
                } else {
                    // Each page holds two entries of the list
                    val provider = this.data as BaseDelegateAdapter
                    // The page index passed on is position / 2; position 7, for example, gives
                    // page 3, together with the provider's item count and the entry itself.
                    provider.getChangePayload(position / 2, provider.items.size, any)
                }
            }
            5 -> position
            else -> return super.getItemViewType(position)
        }
    }

    /**
     * The Int parameter named holder is the adapter position, and each branch casts the view
     * holder to the type that onCreateViewHolder built for the same mode.
     */
    override fun onBindViewHolder(
        itemViewHolder: RecyclerView.ViewHolder,
        holder: Int
    ) {
        when (viewType) {
            0 -> {
                val itemHolder = itemViewHolder as ItemHolder
                val list = items as List<*>
                val item = list[holder] as ParcelableInfo
                val target = item.type
                // A row counts as clickable only when its type is non-null and different from
                // Screen.ECR_AUCUN; the same test later decides whether the right icon shows.
                val clickable = target != null && Screen.ECR_AUCUN != target
                itemHolder.container.isFocusable = true
                val container: View = itemHolder.container
                container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // The spoken position is one-based: position 0 of a three-item list gives the
                // numbers 1 and 3 in the description.
                val description = String.format(
                    Locale.getDefault(), "%s, \u00c9l\u00e9ment %d sur %d, %s, %s",
                    item.label, holder + 1, list.size, item.kind, item.code
                )
                itemHolder.titleView.text = item.name
                // Non-clickable rows get a null listener, which also clears a listener left on a
                // recycled view by an earlier clickable row.
                container.setOnClickListener(if (clickable) ClickHandler(holder, 0, this) else null)
                // The accessibility delegate gets the same clickable flag, so what screen readers
                // announce matches whether a click listener is set.
                ViewCompat.setAccessibilityDelegate(container, FocusableDelegate(clickable))
                container.contentDescription = description
                // Unlike the container, the whole row view gets a dispatcher whether or not the
                // item is clickable.
                itemHolder.itemView.setOnClickListener(ClickDispatcher(0, this, itemHolder))
                val subtitleView = itemHolder.subtitleView
                subtitleView.text = item.kind
                val valueView = itemHolder.valueView
                valueView.text = item.code
                itemHolder.leftIcon.visibility = if (item.selected) View.VISIBLE else View.GONE
                val rightTarget = item.type
                // INVISIBLE rather than GONE keeps the icon's space, so the text columns stay
                // aligned between rows with and without an arrow.
                itemHolder.rightIcon.visibility =
                    if (rightTarget != null && Screen.ECR_AUCUN != rightTarget) View.VISIBLE else View.INVISIBLE
                // Inactive items are shown in bold; both branches set the typeface because a
                // recycled view keeps whatever style it had before.
                if (item.active) {
                    subtitleView.setTypeface(null, Typeface.NORMAL)
                    valueView.setTypeface(null, Typeface.NORMAL)
                } else {
                    subtitleView.setTypeface(null, Typeface.BOLD)
                    valueView.setTypeface(null, Typeface.BOLD)
                }
                // The first row gets its own background and a 26 dp top margin turned into pixels
                // through the screen density, e.g. 52 px at density 2.0; the other rows reset the
                // margin to zero because views are recycled; the cast needs the row to sit in a
                // RelativeLayout.
                if (holder == 0) {
                    container.setBackgroundResource(2131231081)
                    val topMargin = (26 * (helper as Context).resources.displayMetrics.density).toInt()
                    val layoutParams = container.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, topMargin, 0, 0)
                    container.layoutParams = layoutParams
                } else {
                    container.setBackgroundResource(2131230933)
                    val layoutParams = container.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    container.layoutParams = layoutParams
                }
            }
            1 -> {
                bindPage(itemViewHolder as ArgsViewModel, holder)
            }
            // Mode 2: the radio button's checked state comes from the wrapper flag in data, and
            // the count spoken in the content description comes from the raw list in helper.
            2 -> {
                val motifHolder = itemViewHolder as MotifViewHolder
                val motifRDV = (data as ArrayList<*>)[holder] as MotifRDV
                val binding = motifHolder.binding
                val radioButton = binding.view1 as RadioButton
                val motif = motifRDV.motif
                radioButton.text = motif?.libelleMotif
                radioButton.isChecked = motifRDV.isSelected
                radioButton.contentDescription = radioButton.text.toString() + ", " +
                    radioButton.context.getString(2131953334, holder + 1, (helper as ArrayList<*>).size)
                (binding.view1 as RadioButton).setOnClickListener(ClickDispatcher(5, this, motifHolder))
            }
            // Mode 3: each row shows a notification's date, time range, visit type with its icon,
            // and motif, then builds a separate spoken description from the same fields.
            3 -> {
                val rdvHolder = itemViewHolder as RendezVousViewHolder
                val notifications = items as ArrayList<*>
                val notification = notifications[holder] as MNPRNotificationRendezVousTO
                val itemView = rdvHolder.itemView
                val context = itemView.context
                val binding = rdvHolder.binding
                val dateFormat = SimpleDateFormat("dd MMMM", Locale.FRANCE)
                // The shared DateUtils calendar is cloned before its time is set, so binding a row
                // never changes the shared instance; dateRendezVous is parsed with the pattern
                // yyyyMMdd and shown as day and full month name in French.
                val calendar = DateUtils.calendar.clone() as Calendar
                calendar.timeInMillis = DateUtils.parse("yyyyMMdd", notification.dateRendezVous).time
                val time = calendar.time
                (binding.view1 as TextView).text = if (time != null) dateFormat.format(time) else null
                val hours = context.getString(
                    2131954130,
                    notification.heureDebutRendezVous,
                    notification.heureFinRendezVous
                ).lowercase(Locale.ROOT)
                (binding.view2 as TextView).text = hours
                (binding.view3 as AppCompatImageView).setImageResource(
                    if (notification.typeRdv == TypeRdvTO.DOMICILE) 2131231554 else 2131231126
                )
                val typeLabel = when (notification.typeRdv) {
                    TypeRdvTO.DOMICILE -> context.getString(2131954134)
                    TypeRdvTO.VISIO -> context.getString(2131954133)
                    else -> context.getString(2131954132)
                }
                (binding.view5 as TextView).text = typeLabel
                (binding.view4 as TextView).text =
                    HtmlCompat.fromHtml(context.getString(2131954136, notification.libelleMotif), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The click dispatcher carries the notification object itself, so the handler gets
                // the item without looking up the position again.
                itemView.setOnClickListener(ClickDispatcher(6, this, notification))
                val itemContext = itemView.context
                // The spoken description is assembled in order: position out of total, date, hours
                // formatted by AttachmentUtils.formatTimeAsHeures, visit type, then motif,
                // separated by commas.
                val accessDescription = StringBuilder()
                    .append(itemContext.resources.getString(2131954122, holder + 1, notifications.size))
                val accessFormat = SimpleDateFormat("dd MMMM", Locale.FRANCE)
                val accessCalendar = DateUtils.calendar.clone() as Calendar
                accessCalendar.timeInMillis = DateUtils.parse("yyyyMMdd", notification.dateRendezVous).time
                val accessTime = accessCalendar.time
                accessDescription.append(", " + (if (accessTime != null) accessFormat.format(accessTime) else null))
                accessDescription.append(
                    ", " + itemContext.getString(
                        2131954131,
                        AttachmentUtils.formatTimeAsHeures(notification.heureDebutRendezVous),
                        AttachmentUtils.formatTimeAsHeures(notification.heureFinRendezVous)
                    )
                )
                val accessType = when (notification.typeRdv) {
                    TypeRdvTO.DOMICILE -> itemContext.getString(2131954134)
                    TypeRdvTO.VISIO -> itemContext.getString(2131954133)
                    else -> itemContext.getString(2131954132)
                }
                accessDescription.append(", " + accessType)
                accessDescription.append(
                    ", " + HtmlCompat.fromHtml(itemContext.getString(2131954136, notification.libelleMotif), HtmlCompat.FROM_HTML_MODE_LEGACY)
                )
                itemView.contentDescription = accessDescription.toString()
            }
            // Mode 4: each row is a CustomRadioButtonComponent in multi-choice mode for one
            // BeneficiaireFSP, with its text built from prenom and the formatted birth date.
            4 -> {
                val beneficiaires = items as ArrayList<*>
                val beneficiaire = beneficiaires[holder] as BeneficiaireFSP
                val binding = (itemViewHolder as FspViewHolder).radioButton
                binding.setText(
                    binding.context.getString(
                        2131953105,
                        beneficiaire.prenom.toString(),
                        DateUtils.format(beneficiaire.dateNaissance)
                    )
                )
                binding.setAccessibilityText(
                    binding.context.resources.getString(
                        2131953106,
                        beneficiaire.prenom.toString(),
                        DateUtils.formatForAccessibility(beneficiaire.dateNaissance)
                    )
                )
                // The checked state is copied from the model only when it differs, through
                // setCheckedWithoutListener; a new FspCheckedListener is attached only at the end,
                // so nothing done during this bind reaches it.
                if (beneficiaire.isSelected != binding.isChecked) {
                    binding.setCheckedWithoutListener(beneficiaire.isSelected)
                }
                binding.setPreventUncheck(false)
                binding.refresh()
                binding.mark.visibility = View.VISIBLE
                binding.setAccessibilityMode(SelectionMode.MULTI_CHOICE)
                binding.setOnCheckedChangeListener(FspCheckedListener(beneficiaire, this, holder))
                // Position and list size go to the component, presumably for its spoken "n of m"
                // text; they come from the same items list the count uses.
                binding.setPosition(holder, beneficiaires.size)
            }
            // Mode 5: views are found by id again on every bind; the !! cannot fail for rows built
            // by onCreateViewHolder, which already checked that these views exist.
            5 -> {
                val entryHolder = itemViewHolder as EntryViewHolder
                val entry = (items as List<*>)[holder] as CloneableItem
                val adapter = entryHolder.adapter
                val rowView = entryHolder.itemView
                ViewBindings.findChildViewById<TextView>(rowView, 2131363273)!!.text = entry.nom
                ViewBindings.findChildViewById<Button>(rowView, 2131362505)!!
                    .setOnClickListener(ClickDispatcher(adapter, entry, holder, 19))
                // The row container is made non-clickable, so only the button reacts to taps.
                ViewBindings.findChildViewById<ConstraintLayout>(rowView, 2131362773)!!.isClickable = false
            }
            else -> {
                // Else mode (including mode 6): one BeneficiaireCSS per row, showing prenom and
                // birth date plus a set of switch questions whose visibility depends on the row.
                val peopleHolder = itemViewHolder as BeneficiaireViewHolder
                val item = (items as List<*>)[holder] as BeneficiaireCSS
                val binding = peopleHolder.binding
                (binding.prenomText as TextView).text = item.prenom
                (binding.dateNaissanceText as TextView).text = DateUtils.format(item.dateNaissance)
                // Screen Reader
                val contenDescriptionText =
                    "${item.prenom?.lowercase(Locale.getDefault())}" + DateUtils.formatForDescription(item.dateNaissance)
                val container = binding.itemContainer as ConstraintLayout
                container.contentDescription = contenDescriptionText
                ViewCompat.setScreenReaderFocusable(container, true)
                val containerQuestions = binding.hebergementLayout as LinearLayout
                val adapter = peopleHolder.adapter
                // Only the first row shows the hebergement question; every other row hides that
                // block.
                if (holder == 0) {
                    val proprietaireOuHebergeGratuit = item.proprietaireOuHebergeGratuit
                    val hebergementSwitch = binding.hebergementSwitch as SwitchButton
                    // A null answer leaves the switch's current selection as it is; the same holds
                    // for the four questions below.
                    if (proprietaireOuHebergeGratuit != null) {
                        hebergementSwitch.setItemSelected(proprietaireOuHebergeGratuit)
                    }
                    val ajoutEtoile = hebergementSwitch.labelText
                    // The endsWith check adds the " *" suffix only once, so a label "X" becomes "X
                    // *" and stays that way when the row is bound again.
                    if (!ajoutEtoile.endsWith(" *")) {
                        hebergementSwitch.setLabelTextWithVocalisation("$ajoutEtoile *")
                    }
                    // QuestionClickListener receives a question number: 0 here, and 1 to 4 for the
                    // questions below, so one listener type can tell the five switches apart.
                    hebergementSwitch.setOnClickListener(QuestionClickListener(item, peopleHolder, adapter, holder, 0))
                    containerQuestions.visibility = View.VISIBLE
                } else {
                    containerQuestions.visibility = View.GONE
                }
                val moinsSeizeAnsText = binding.moinsSeizeAnsText as TextView
                val allocationChomageLayout = binding.allocationChomageLayout as LinearLayout
                val arretMaladieLayout = binding.arretMaladieLayout as LinearLayout
                val sansEmploiLayout = binding.sansEmploiLayout as LinearLayout
                val allocationSpecifiqueSwitch = binding.allocationSpecifiqueSwitch as SwitchButton
                // When moinsSeizeAns is true the four question rows are hidden and only the
                // moinsSeizeAnsText message shows; the switches' listeners are not set up in that
                // case.
                if (item.moinsSeizeAns) {
                    sansEmploiLayout.visibility =
                        View.GONE
                    arretMaladieLayout.visibility =
                        View.GONE
                    allocationChomageLayout.visibility =
                        View.GONE
                    allocationSpecifiqueSwitch.visibility =
                        View.GONE
                    moinsSeizeAnsText.visibility = View.VISIBLE
                } else {
                    // Question 1
                    val sansEmploiEtRemunerationStage = item.sansEmploiEtRemunerationStage
                    val sansEmploiSwitch = binding.sansEmploiSwitch as SwitchButton
                    if (sansEmploiEtRemunerationStage != null) {
                        sansEmploiSwitch.setItemSelected(sansEmploiEtRemunerationStage)
                    }
                    // Each switch goes through ViewUtils.configureSwitch after its selection is
                    // restored and before its listener is attached, the same order for all four
                    // questions.
                    ViewUtils.configureSwitch(sansEmploiSwitch)
                    sansEmploiSwitch.setOnClickListener(QuestionClickListener(item, peopleHolder, adapter, holder, 1))
                    // Question 2
                    val ijPercues = item.ijPercues
                    val arretMaladieSwitch = binding.arretMaladieSwitch as SwitchButton
                    if (ijPercues != null) {
                        arretMaladieSwitch.setItemSelected(ijPercues)
                    }
                    ViewUtils.configureSwitch(arretMaladieSwitch)
                    arretMaladieSwitch.setOnClickListener(QuestionClickListener(item, peopleHolder, adapter, holder, 2))
                    // Question 3
                    val percoitAllocationChomage = item.percoitAllocationChomage
                    val allocationChomageSwitch = binding.allocationChomageSwitch as SwitchButton
                    if (percoitAllocationChomage != null) {
                        allocationChomageSwitch.setItemSelected(percoitAllocationChomage)
                    }
                    ViewUtils.configureSwitch(allocationChomageSwitch)
                    allocationChomageSwitch.setOnClickListener(QuestionClickListener(item, peopleHolder, adapter, holder, 3))
                    // Question 4
                    val percoitAllocationSolidariteSpecifique = item.percoitAllocationSolidariteSpecifique
                    if (percoitAllocationSolidariteSpecifique != null) {
                        allocationSpecifiqueSwitch.setItemSelected(percoitAllocationSolidariteSpecifique)
                    }
                    ViewUtils.configureSwitch(allocationSpecifiqueSwitch)
                    allocationSpecifiqueSwitch.setOnClickListener(QuestionClickListener(item, peopleHolder, adapter, holder, 4))
                    // UI
                    sansEmploiLayout.visibility = View.VISIBLE
                    arretMaladieLayout.visibility = View.VISIBLE
                    allocationChomageLayout.visibility = View.VISIBLE
                    allocationSpecifiqueSwitch.visibility = View.VISIBLE
                    moinsSeizeAnsText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The view-type parameter i is read only in mode 1; other modes build the same row type for
     * every position.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                // Mode 0 fills ItemHolder field by field with findViewById; these lookups are not
                // checked, unlike the ViewBindings lookups in the other modes.
                val view = LayoutInflater.from(parent.context).inflate(2131558792, parent, false)
                val itemHolder = ItemHolder(view)
                // Mapeia view to itemHolder:
                itemHolder.container = view.findViewById<LinearLayout>(2131363426)
                itemHolder.titleView = view.findViewById<TextView>(2131363286)
                itemHolder.leftIcon = view.findViewById<ImageView>(2131363289)
                itemHolder.subtitleView = view.findViewById<TextView>(2131363292)
                itemHolder.valueView = view.findViewById<TextView>(2131363287)
                itemHolder.rightIcon = view.findViewById<ImageView>(2131363288)
                // Devolve ao Adapter:
                return itemHolder
            }
            1 -> {
                return createPage(parent, i)
            }
            2 -> {
                val layoutInflater2 = LayoutInflater.from(parent.context)
                val view = layoutInflater2.inflate(2131558685, parent, false)
                // A missing required view fails at once with a NullPointerException naming the
                // resource, rather than later in the bind.
                val radioPrimary = ViewBindings.findChildViewById<RadioButton>(view, 2131363452)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363452)
                    )
                val relativeLayout = ViewPairBinding(12, view as RelativeLayout, radioPrimary)
                return MotifViewHolder(relativeLayout)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558686, parent, false)
                val dateText = ViewBindings.findChildViewById<TextView>(view, 2131362480)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362480)
                    )
                val hoursText = ViewBindings.findChildViewById<TextView>(view, 2131362781)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362781)
                    )
                val typeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362859)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362859)
                    )
                // This lookup's result is discarded; it only makes inflation fail when the view is
                // absent, and the same holds for the other unassigned lookups in this method.
                ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362910)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362910)
                    )
                val motifText = ViewBindings.findChildViewById<TextView>(view, 2131363205)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363205)
                    )
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363564)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363564)
                    )
                ViewBindings.findChildViewById<View>(view, 2131363573)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363573)
                    )
                val typeText = ViewBindings.findChildViewById<TextView>(view, 2131363808)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363808)
                    )
                // The new binding also replaces whatever data held, so after inflation data refers
                // to the most recently created row.
                this.data = ViewGroupBinding(view as ConstraintLayout, dateText, hoursText, typeIcon, motifText, typeText, 27)
                val binding = requireNotNull(this.data as ViewGroupBinding?)
                return RendezVousViewHolder(binding)
            }
            4 -> {
                // Mode 4 builds the row in code, with no inflation, using the Context kept in
                // helper rather than the parent's.
                val component = CustomRadioButtonComponent(helper as Context)
                return FspViewHolder(component)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558666, parent, false)
                ViewBindings.findChildViewById<LinearLayout>(view, 2131362453)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362453)
                    )
                ViewBindings.findChildViewById<LinearLayout>(view, 2131362454)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362454)
                    )
                val button = ViewBindings.findChildViewById<Button>(view, 2131362505)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362505)
                    )
                val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362773)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362773)
                    )
                val labelText = ViewBindings.findChildViewById<TextView>(view, 2131363273)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363273)
                    )
                ViewBindings.findChildViewById<View>(view, 2131363573)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363573)
                    )
                // The binding goes into data, and the holder gets this adapter and reads the
                // binding back from data straight away.
                this.data = TripleViewBinding(view as ConstraintLayout, button, layout, labelText, 10)
                return EntryViewHolder(this, this.data as TripleViewBinding)
            }
            else -> {
                // Else mode, mode 6 included: inflates the beneficiary question row and requires
                // every listed child view, including a few that are only checked.
                val view = LayoutInflater.from(parent.context).inflate(2131558669, parent, false)
                val allocationChomageLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361910)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361910)
                    )
                val allocationChomageSwitch = ViewBindings.findChildViewById<SwitchButton>(view, 2131361911)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361911)
                    )
                ViewBindings.findChildViewById<LinearLayout>(view, 2131361912)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361912)
                    )
                val allocationSpecifiqueSwitch = ViewBindings.findChildViewById<SwitchButton>(view, 2131361913)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361913)
                    )
                val arretMaladieLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361931)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361931)
                    )
                val arretMaladieSwitch = ViewBindings.findChildViewById<SwitchButton>(view, 2131361932)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131361932)
                    )
                val dateNaissanceText = ViewBindings.findChildViewById<TextView>(view, 2131362484)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362484)
                    )
                val itemContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362773)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362773)
                    )
                val hebergementLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362779)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362779)
                    )
                val hebergementSwitch = ViewBindings.findChildViewById<SwitchButton>(view, 2131362780)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362780)
                    )
                val moinsSeizeAnsText = ViewBindings.findChildViewById<TextView>(view, 2131363278)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363278)
                    )
                val prenomText = ViewBindings.findChildViewById<TextView>(view, 2131363411)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363411)
                    )
                ViewBindings.findChildViewById<LinearLayout>(view, 2131363450)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363450)
                    )
                val sansEmploiLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363526)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363526)
                    )
                val sansEmploiSwitch = ViewBindings.findChildViewById<SwitchButton>(view, 2131363527)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363527)
                    )
                ViewBindings.findChildViewById<View>(view, 2131363573)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363573)
                    )
                // The assembled binding is stored in data and passed on to BeneficiaireViewHolder
                // together with this adapter.
                this.data = BeneficiaireCssBinding(
                    view as ConstraintLayout, allocationChomageLayout, allocationChomageSwitch,
                    allocationSpecifiqueSwitch, arretMaladieLayout, arretMaladieSwitch, dateNaissanceText,
                    itemContainer, hebergementLayout, hebergementSwitch, moinsSeizeAnsText, prenomText,
                    sansEmploiLayout, sansEmploiSwitch, 2
                )
                return BeneficiaireViewHolder(this, this.data as BeneficiaireCssBinding)
            }
        }
    }

    /**
     * Mode 2 only: first() throws NoSuchElementException when no wrapper is flagged, so
     * hasSelection should be checked first; the result is the raw MotifP1RVTO that the selected
     * wrapper equals, or null when none matches.
     */
    fun findSelectedMotif(): MotifP1RVTO? {
        val selected = (this.data as ArrayList<*>).first { (it as MotifRDV).isSelected } as MotifRDV
        return (this.helper as ArrayList<*>).firstOrNull { selected.equals(it as MotifP1RVTO) } as MotifP1RVTO?
    }

    /**
     * Mode 2 checks the wrapper flags; every other mode casts items to BeneficiaireFSP rows, so
     * only mode 4 lists can be passed through it.
     */
    fun hasSelection(): Boolean {
        when (this.viewType) {
            2 -> {
                return (this.data as ArrayList<*>).any { (it as MotifRDV).isSelected }
            }
            else -> {
                return (this.items as ArrayList<*>).any { (it as BeneficiaireFSP).isSelected }
            }
        }
    }

    /**
     * Fills a page's data binding with three variables: the page entry (null past the end of the
     * list), the page index position / 2 (3 gives 1), and the owner kept in items.
     */
    fun bindPage(
        sectionHolder: ArgsViewModel,
        position: Int
    ) {
        val list = this.helper as ArrayList<*>
        val item = if (position < list.size) list[position] else null
        val stepPosition = position / 2
        val binding = sectionHolder.args
        binding.setVariable(5, item)
        binding.setVariable(4, stepPosition)
        binding.setVariable(1, this.items as ComponentManagerOwner?)
    }

    /**
     * The layout comes from provider.getItemTypeFor with the view type from getItemViewType, so
     * the reserved codes for null, Tagged and SectionFooter rows also go through the provider.
     */
    fun createPage(
        containerGroup: ViewGroup,
        viewType: Int
    ): ArgsViewModel {
        val layoutInflater = LayoutInflater.from(containerGroup.context)
        val flow = this.data as BaseDelegateAdapter
        return ArgsViewModel(
            DataBindingUtil.inflate<BindingMapper>(layoutInflater, flow.getItemTypeFor(viewType), containerGroup, false)
        )
    }

    /**
     * Section mode: the built page list replaces helper's content.
     */
    fun setItems(pages: List<*>) {
        // Section mode replaces the contents in place, so getItemCount and bindPage keep reading
        // the same list instance; this method sends no change notification itself.
        val pageList = this.helper as ArrayList<Any?>
        pageList.clear()
        pageList.addAll(pages)
    }

    /**
     * Mode 3: copies the new items into the existing list, sorts them with SortComparator(1), then
     * redraws everything; items must be the ArrayList that the mode 3 constructor created.
     */
    fun replaceItems(items: List<*>) {
        val itemList = this.items as ArrayList<Any?>
        itemList.clear()
        itemList.addAll(items)
        itemList.sortWith(SortComparator(1))
        notifyDataSetChanged()
    }
}
