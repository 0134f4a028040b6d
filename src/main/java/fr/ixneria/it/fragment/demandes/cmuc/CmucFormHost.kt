/*
 * Fragment that keeps the address form it shows in formHolder, along with a formComplete flag.
 * Every path recomputes that flag through refreshState: showing the form, an answer change, a
 * field edit through ChampListener, and refreshValidation.
 */
package fr.ixneria.it.fragment.demandes.cmuc

import android.view.View
import androidx.fragment.app.Fragment
import forms.AddressForm

/**
 * Screen that hosts the organisation form of a CMU-C request: formHolder keeps the address form
 * shown, labelArgument is the name put in its title.
 */
open class CmucFormHost : Fragment() {
    class FormHolder {
        @JvmField var currentForm: AddressForm? = null
    }

    @JvmField val formHolder = FormHolder()
    @JvmField var labelArgument: String? = null
    /** Whether the address form currently shown is fully filled. */
    @JvmField var formComplete = false

    /** Shows the address form and recomputes its state. */
    fun showForm() {
        formHolder.currentForm?.root?.visibility = View.VISIBLE
        refreshState()
    }

    fun refreshState() {
        // True only when a form is set and its isFilled returns true; with no form it is false.
        formComplete = formHolder.currentForm?.isFilled() == true
    }

    fun onAnswerChanged() {
        refreshState()
    }

    companion object {
        /** Runs each field's own check of the current form, then recomputes the state. */
        @JvmStatic
        fun refreshValidation(host: CmucFormHost) {
            // Each field's checks run before the state is recomputed; when no form is set, nothing
            // is checked.
            host.formHolder.currentForm?.validate()
            host.refreshState()
        }
    }
}
