package app.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.base.CheckedChangeHandler
import app.clicks.ActionClickListener
import forms.AddressForm
import fr.ixneria.it.fragment.demandes.cmuc.ChampListener
import fr.ixneria.it.fragment.demandes.cmuc.ChampType
import fr.ixneria.it.fragment.demandes.cmuc.CmucFormHost
import fr.ixneria.it.widget.ChampSaisie
import fr.ixneria.it.widget.ChampSaisieCodePostal
import fr.ixneria.it.widget.ChampSaisieMontantFacture
import app.core.ViewFinder

/**
 * One class stands in for many roles; kind picks the role, and the six untyped slots mean
 * something different for each kind. Every method casts the slots to the types its own constructor
 * stored, so calling a method built for another kind fails with a ClassCastException.
 */
// Roles kept: the view bindings (six-slot constructor, inflate, inflateButtonLayout, getRoot), the plain AppComponent(kind) holders and kind 12 (address form).
class AppComponent(val kind: Int) : ViewBinding {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
    var quinary: Any? = null
    var senary: Any? = null

    /**
     * Generic form that fills all six slots directly. inflate passes 19 and
     * inflateButtonLayout passes 25, which getRoot then maps to a RelativeLayout root.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
        quinary = fifth
        senary = sixth
    }

    /**
     * Kind 12, the address block of the form. The form is registered as the fragment's current
     * form before the fields are configured, so the field listeners see it from the first event.
     */
    constructor(fragment: CmucFormHost, inflater: LayoutInflater, container: LinearLayout?) : this(12) {
        senary = fragment
        val root = inflater.inflate(2131558543, container, false) as ViewGroup
        primary = root
        secondary = root.findViewById<LinearLayout>(2131362519)
        val title = root.findViewById<TextView>(2131362521)
        val checkBox: CompoundButton? = root.findViewById<CheckBox>(2131362520)
        tertiary = checkBox
        val button: View? = root.findViewById<Button>(2131362513)
        quaternary = button
        val statusObserver = androidx.lifecycle.S_2(4, this)
        val form = AddressForm(fragment, inflater, statusObserver, null)
        quinary = form
        fragment.formHolder.currentForm = form
        root.addView(form.root as View)
        if (title != null) {
            title.text = fragment.getString(2131953478, fragment.labelArgument)
        }
        checkBox?.setOnCheckedChangeListener(CheckedChangeHandler(6, this))
        button?.setOnClickListener(ActionClickListener(17, this))
        val nameField = form.nameField as ChampSaisie?
        if (nameField != null) {
            nameField.configure(
                fragment.getString(2131953220),
                ChampListener(fragment, null, ChampType.CHAMP_NOM),
                true
            )
            (form.nameField as ChampSaisie).setMTailleMaxSaisie(300)
        }
        val addressField = form.addressField as ChampSaisie?
        if (addressField != null) {
            addressField.configure(
                fragment.getString(2131953160),
                ChampListener(fragment, null, ChampType.CHAMP_ADRESSE),
                true
            )
            (form.addressField as ChampSaisie).setMTailleMaxSaisie(300)
        }
        val postalCodeField: ChampSaisie? = form.postalCodeField as ChampSaisieCodePostal?
        postalCodeField?.configure(
            "Code postal",
            ChampListener(fragment, null, ChampType.CHAMP_CP),
            true
        )
        val cityField = form.cityField as ChampSaisie?
        if (cityField != null) {
            cityField.configure(
                fragment.getString(2131953250),
                ChampListener(fragment, null, ChampType.CHAMP_VILLE),
                true
            )
            (form.cityField as ChampSaisie).setMTailleMaxSaisie(300)
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AppComponent {
            val view = inflater.inflate(2131558450, parent, false)
            var missingId = 2131362017
            val layout = ViewFinder.findChildViewById(view, 2131362017) as LinearLayout?
            if (layout != null) {
                missingId = 2131362403
                if (ViewFinder.findChildViewById(view, 2131362403) as RelativeLayout? != null) {
                    missingId = 2131362652
                    val firstImage = ViewFinder.findChildViewById(view, 2131362652) as ImageView?
                    if (firstImage != null) {
                        missingId = 2131362819
                        val secondImage = ViewFinder.findChildViewById(view, 2131362819) as ImageView?
                        if (secondImage != null) {
                            missingId = 2131362879
                            if (ViewFinder.findChildViewById(view, 2131362879) as RelativeLayout? != null) {
                                missingId = 2131362965
                                if (ViewFinder.findChildViewById(view, 2131362965) as RelativeLayout? != null) {
                                    missingId = 2131363576
                                    if (ViewFinder.findChildViewById(view, 2131363576) != null) {
                                        missingId = 2131363872
                                        if (ViewFinder.findChildViewById(view, 2131363872) as TextView? != null) {
                                            missingId = 2131363873
                                            val firstText = ViewFinder.findChildViewById(view, 2131363873) as TextView?
                                            if (firstText != null) {
                                                missingId = 2131363875
                                                val secondText = ViewFinder.findChildViewById(view, 2131363875) as TextView?
                                                if (secondText != null) {
                                                    return AppComponent(
                                                        view as RelativeLayout, layout, firstImage, secondImage,
                                                        firstText, secondText, 19
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun inflateButtonLayout(inflater: LayoutInflater, parent: ViewGroup?): AppComponent {
            val view = inflater.inflate(2131558635, parent, false)
            var missingId = 2131362095
            val button = ViewFinder.findChildViewById(view, 2131362095) as Button?
            if (button != null) {
                missingId = 2131362187
                val amountField = ViewFinder.findChildViewById(view, 2131362187) as ChampSaisieMontantFacture?
                if (amountField != null) {
                    missingId = 2131362702
                    if (ViewFinder.findChildViewById(view, 2131362702) as TextView? != null) {
                        missingId = 2131362703
                        val scrollView = ViewFinder.findChildViewById(view, 2131362703) as NestedScrollView?
                        if (scrollView != null) {
                            missingId = 2131362927
                            val text = ViewFinder.findChildViewById(view, 2131362927) as TextView?
                            if (text != null) {
                                missingId = 2131362942
                                if (ViewFinder.findChildViewById(view, 2131362942) as TextView? != null) {
                                    missingId = 2131362947
                                    if (ViewFinder.findChildViewById(view, 2131362947) as TextView? != null) {
                                        missingId = 2131363254
                                        val imageButton = ViewFinder.findChildViewById(view, 2131363254) as ImageButton?
                                        if (imageButton != null) {
                                            return AppComponent(
                                                view as RelativeLayout, button, amountField, scrollView, text,
                                                imageButton, 25
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Kinds 7, 23, 26 and all unlisted kinds expect a ConstraintLayout in primary; the kinds from
     * 19 to 25 listed here expect a RelativeLayout.
     */
    override fun getRoot(): View {
        return when (kind) {
            7 -> primary as ConstraintLayout
            19 -> primary as RelativeLayout
            20 -> primary as RelativeLayout
            21 -> primary as RelativeLayout
            22 -> primary as RelativeLayout
            23 -> primary as ConstraintLayout
            24 -> primary as RelativeLayout
            25 -> primary as RelativeLayout
            26 -> primary as ConstraintLayout
            else -> primary as ConstraintLayout
        }
    }
}
