/*
 * Binds an employer form whose views are spread over several root views: a date field, an action
 * button, two spinners, two text views, a name field and a phone field. The values come from an
 * EmployeurUiState item. setItem and setHandler store their input, set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under the lock. On an item change or full
 * invalidation it copies the employer's dates, spinner choices, name and phone into the views. The
 * handler is bound to no view; onClick reads it and asks the EmployeurFragment to show a help
 * message when one particular view is tapped.
 */
package app.binding

import android.view.View
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import app.callback.BindingContract
import app.depot.EmployeurAware
import app.depot.EmployeurFragment
import app.depot.EmployeurUiState
import app.message.base.DateBindingAdapters
import app.text.DateBindingAdapter
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.simulij.ui.model.SpinnerItemsIsParticulier
import fr.ixneria.it.simulij.ui.model.SpinnerItemsMaintientSalaire
import fr.ixneria.it.widget.ChampSaisieDateNew
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.ChampSaisieTelephoneNew
import java.time.LocalDate
import ui.binding.BindingMapper

/**
 * The eight slots hold these views: 0 is the name field, 1 the phone field, 2 the date field, 3
 * the action button, 4 and 6 the text views, and 5 and 7 the spinners. They are passed to the base
 * class in a different order from their slot numbers.
 */
class ChampsFormBinding private constructor(
    views: Array<View>,
    bindings: Array<Any?>,
) : InputFormBinding(
    views[0],
    bindings[2] as ChampSaisieDateNew,
    bindings[3] as ImageButton,
    bindings[7] as Spinner,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[5] as Spinner,
    bindings[0] as ChampSaisieNew,
    bindings[1] as ChampSaisieTelephoneNew
), BindingContract {
    var mDirtyFlags: Long
    val mClickListener: ClickActionListener

    init {
        mDirtyFlags = -1L

        dateField.setTag(null)
        actionButton.setTag(null)
        typeSpinner.setTag(null)
        titleView.setTag(null)
        labelView.setTag(null)
        optionSpinner.setTag(null)
        textField.setTag(null)
        phoneField.setTag(null)

        // Every root view is tagged with this binding under one fixed key, so the binding can be
        // found from any of them.
        for (view in views) {
            view.setTag(2131362474, this)
        }
        // The listener exists before invalidateAll, so the pending full bind has a listener to
        // attach to the action button.
        mClickListener = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    constructor(views: Array<View>) :
            this(views, mapFields(views))

    companion object {
        // Every root view is scanned into the same eight-slot array, so a view from any root lands
        // in its fixed slot. No ID map is passed.
        private fun mapFields(views2: Array<View>): Array<Any?> {
            val bindings = arrayOfNulls<Any>(8)
            for (index in views2.indices) {
                BindingMapper.mapField(views2[index], bindings, null, true)
            }
            return bindings
        }
    }

    /**
     * Nothing happens until a handler is set. The handler is then cast to EmployeurFragment, and
     * only a tap on the view with this one ID shows the help message.
     */
    override fun onClick(view: View, kind: Int) {
        val delegate =
            handler
        if (delegate != null) {
            val presenter = delegate as EmployeurFragment
            if (view.id == 2131362482) {
                presenter.delegate.showMessage("simulij-help-employers-help")
            }
        }
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val employer = item
        val date: Int
        var hint: String? = null
        var paymentModeSpinnerItem: SpinnerItemsIsParticulier? = null
        var date2: LocalDate? = null
        var date3: LocalDate? = null
        var date4: LocalDate? = null
        val date5: Int
        val maintainedSalarySpinnerItem: SpinnerItemsMaintientSalaire?
        val employerName: String?
        val phone: String?
        if (6L and flags != 0L) {
            // Without an employer, the name and the phone become null and both indices become 0.
            // The hint and the three dates keep their null starting values.
            if (employer != null) {
                date5 = employer.indexSalaireMaintenu
                hint = employer.dateHint
                maintainedSalarySpinnerItem = employer.salaireMaintenu
                date2 = employer.minDate
                val name = employer.nom
                date3 = employer.dateDernierJourTravaille
                phone = employer.telephone
                date4 = employer.maxDate
                // Despite its name, date holds the index of the payment-mode choice, and date5
                // holds the index of the maintained-salary choice.
                date = employer.indexpaiementCesuOuPajemploi
                paymentModeSpinnerItem = employer.paiementCesuOuPajemploi
                employerName = name
            } else {
                employerName = null
                date5 = 0
                maintainedSalarySpinnerItem = null
                phone = null
                date = 0
            }
        } else {
            // These defaults only satisfy definite assignment. The block that writes the views
            // uses the same mask 6, so they never reach a view.
            date5 = 0
            maintainedSalarySpinnerItem = null
            date = 0
            employerName = null
            phone = null
        }

        if (6L and flags != 0L) {
            dateField.setHint(hint)
            // The date field gets the last worked day, together with the employer's minimum and
            // maximum dates.
            DateBindingAdapter.setDateValue(dateField, date3, date2, date4)
            DateBindingAdapters.setEnumValue(
                typeSpinner,
                paymentModeSpinnerItem,
                SpinnerItemsIsParticulier::class.java,
            )
            val typeContext = typeSpinner.context
            // The spinner's content description follows the payment-mode index. Indices 0, 1 and 2
            // each pick their own string, and any other value, such as 3 or -1, falls back to a
            // fourth string.
            typeSpinner.contentDescription = if (date != 0) {
                if (date != 1) {
                    if (date != 2) {
                        typeContext.getString(2131954269)
                    } else {
                        typeContext.getString(2131954270)
                    }
                } else {
                    typeContext.getString(2131954271)
                }
            } else {
                typeContext.getString(2131954272)
            }
            DateBindingAdapters.setEnumValue(
                optionSpinner,
                maintainedSalarySpinnerItem,
                SpinnerItemsMaintientSalaire::class.java,
            )
            val spinnerView = optionSpinner
            val description: String
            // The same four-way choice applies to the maintained-salary spinner: 0, 1 and 2 have
            // their own strings, and every other index shares one.
            description = if (date5 != 0) {
                if (date5 != 1) {
                    if (date5 != 2) {
                        spinnerView.context.getString(2131954278)
                    } else {
                        spinnerView.context.getString(2131954279)
                    }
                } else {
                    spinnerView.context.getString(2131954280)
                }
            } else {
                spinnerView.context.getString(2131954281)
            }

            spinnerView.contentDescription = description
            val saisie = textField.saisie
            // A null name or phone is compared as "". The field is rewritten only when its current
            // input differs, so an equal value leaves what the user typed untouched.
            val name2 = if (employerName != null) employerName else ""
            if (saisie != name2) {
                textField.setText(name2)
            }
            val saisie2 = phoneField.saisie
            val phone2 = if (phone != null) phone else ""
            if (saisie2 != phone2) {
                phoneField.setText(phone2)
            }
        }
        // The click listener is attached only on a full invalidation (bit 4).
        if (4L and flags != 0L) {
            actionButton.setOnClickListener(mClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun onFieldChange(i: Int, i2: Int, any: Any?): Boolean {
        return false
    }

    /**
     * Variable ID 1 routes to setHandler and ID 5 to setItem. Any other ID returns false.
     */
    override fun setVariable(i: Int, any: Any?): Boolean {
        var variable = true
        if (1 == i) {
            setHandler(any as EmployeurAware?)
        } else if (5 == i) {
            setItem(any as EmployeurUiState?)
        } else {
            variable = false
        }
        return variable
    }

    /**
     * Bit 1 is never read by executeBindings, so a new handler changes no view; it only affects
     * later clicks.
     */
    override fun setHandler(delegate: EmployeurAware?) {
        handler = delegate
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun setItem(employer: EmployeurUiState?) {
        item = employer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * Assigning 4 replaces all other bits. Because 4 also passes the mask 6, the next pass
     * refreshes every field and reattaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
