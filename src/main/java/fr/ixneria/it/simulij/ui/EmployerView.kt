/*
 * Custom layout that inflates an employer form, binds an EmployeurUiState and an EmployeurAware
 * handler to it, and reports edits. After inflation, text and spinner listeners built with this
 * view are attached to the fields. onFieldsChanged rebuilds the state from the fields and passes
 * it on only when it differs from the bound item. The binding and the change listener are both
 * held through weak references. The binding accessors fail before onFinishInflate has run.
 */
package fr.ixneria.it.simulij.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.DataBindingUtil
import app.coordonnees.CommuneSelectionListener
import app.binding.InputFormBinding
import app.depot.EmployeurUiState
import app.depot.EmployerViewHolder
import app.depot.EmployeurAware
import app.depot.JobAware
import fr.ixneria.it.simulij.ui.model.SpinnerItemsIsParticulier
import fr.ixneria.it.simulij.ui.model.SpinnerItemsMaintientSalaire
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.util.Calendar
import listeners.EmployerChangeDispatcher
import messagerie.ui.DispatchingTextWatcher
import text.TextWatchers

class EmployerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(
        context,
        attrs,
    ) {
    private val bindingListener = EmployerViewHolder(this)
    private lateinit var _binding: WeakReference<InputFormBinding>
    private var onChangeListenerRef: WeakReference<JobAware?>? = null
    /**
     * Fails with the lateinit error before onFinishInflate, or with IllegalStateException once the
     * weakly held binding has been collected; handler, item and bind inherit both failures.
     */
    private val binding
        get() =
            _binding.get() ?: throw IllegalStateException()

    var handler: EmployeurAware?
        get() = binding.handler
        set(value) {
            // Assigns only on a real change, so setting an equal value leaves the binding
            // untouched.
            if (value != binding.handler) binding.handler = value
        }
    var item: EmployeurUiState?
        get() = binding.item
        set(value) {
            if (value != binding.item) binding.item = value
        }

    private var ready = false
    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = LayoutInflater.from(context)
        // Inflates the form and attaches it directly under this view.
        _binding =
            WeakReference(
                DataBindingUtil.inflate<InputFormBinding>(inflater, R.layout.signal_depot_employer, this, true),
            )
        val b = binding
        b.addOnRebindCallback(bindingListener)

        // The first argument picks the behaviour of the shared listener class
        val textWatcher = DispatchingTextWatcher(10, this)
        TextWatchers.addTo(b.textField, textWatcher)
        TextWatchers.addTo(b.phoneField, textWatcher)
        TextWatchers.addTo(b.dateField, textWatcher)

        val selectionListener = CommuneSelectionListener(2, this)
        b.typeSpinner.setOnItemSelectedListener(selectionListener)
        b.optionSpinner.setOnItemSelectedListener(selectionListener)
    }

    /**
     * The item as the form now reads it (text watcher kind 10, spinner listener kind 2), handed to
     * the change listener when it differs from the bound one.
     */
    fun onFieldsChanged() {
        // With no bound item there is nothing to compare against, so edits are ignored.
        val current = item ?: return
        val b = binding
        // The date is kept only when the field holds text. Calendar.MONTH is zero-based, so March
        // reads 2 and becomes 3 for LocalDate.
        val date = b.dateField.calendar.takeIf { !b.dateField.saisie.isNullOrEmpty() }
            ?.let { LocalDate.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)) }
        // copy keeps every other field of the current item; empty text fields become "".
        val edited = current.copy(
            nom = b.textField.saisie ?: "",
            telephone = b.phoneField.saisie ?: "",
            dateDernierJourTravaille = date,
            paiementCesuOuPajemploi = b.typeSpinner.selectedItem as SpinnerItemsIsParticulier?,
            salaireMaintenu = b.optionSpinner.selectedItem as SpinnerItemsMaintientSalaire?,
        )
        // Only a listener that is an EmployerChangeDispatcher is notified; any other JobAware, or
        // a collected one, is skipped.
        if (edited != current) (onChangeListener as? EmployerChangeDispatcher)?.onChanged(edited)
    }

    var onChangeListener: JobAware?
        get() = onChangeListenerRef?.get()
        set(value) {
            // Held weakly, so this view does not keep the listener alive; the getter returns null
            // once it is collected.
            onChangeListenerRef = WeakReference(value)
        }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Lets module code reach the binding, with the same failure rules as the private getter.
         */
        internal val EmployerView.bind: InputFormBinding
            get() = binding
    }
}
