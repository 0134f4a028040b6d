package fr.ixneria.it.profil.composantCommun

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import callback.ValueCallback
import fr.ixneria.it.R
import fr.ixneria.it.widget.SwitchButton
import app.host.TelemetryHolder

/**
 * View générique de consentement pour la modifications d'autorisations
 */
class ModifierAutorisationsEmailGeneriqueView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /*
        Attributs
     */
    val binding: TelemetryHolder
    // Internal, so its JVM setter name does not clash with setOnCheckedChangeListener below.
    internal var onCheckedChangeListener: ((Any?) -> Any?)? = null

    init {
        // The layout is inflated without a parent so its own root is kept and then added as the
        // single child of this view; find throws if any expected child is missing.
        val view = LayoutInflater.from(context).inflate(R.layout.composant_modifier_autorisations_generique_email, null, false)

        // controls
        val tv_titre = view.find<TextView>(R.id.tv_titre)
        val tv_info = view.find<TextView>(R.id.tv_info)
        val tv_description = view.find<TextView>(R.id.tv_description)
        val tv_consentement = view.find<TextView>(R.id.tv_consentement)
        val sw_consentement = view.find<SwitchButton>(R.id.sw_consentement)

        // binding
        this.binding = TelemetryHolder(view as ConstraintLayout, tv_consentement, sw_consentement, 19)

        this.addView(view)

        // Runs after the binding is built, because setUrlConsentement writes into
        // binding.secondary.
        this.setUrlConsentement(context.getString(R.string.libelle_email_url))

        // utilisation d'un lien cliquable dans une phrase
        tv_consentement.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod only makes the links tappable by touch; this also exposes the
        // clickable spans to accessibility services.
        ViewCompat.enableAccessibleClickableSpanSupport(tv_consentement)

        sw_consentement.setOnClickListener {
            // With no listener set, a tap on the switch still toggles it but nobody is notified.
            onCheckedChangeListener?.let { listener ->
                val autorisationEmail = (binding.tertiary as SwitchButton).isItemSelected
                listener.invoke(autorisationEmail)
            }
        }
    }

    // région IHM - TextView info et switch
    /**
     * Définir la valeur du switcher
     * @param emailAutorisee si l'email est autorisé ou non
     */
    fun setEmailAutorisation(emailAutorisee: Boolean) {
        (binding.tertiary as SwitchButton).setItemSelected(emailAutorisee)
    }
    // endregion
    // region Custom listener
    /**
     * Custom listener
     * @param listener listener de changement de valeur du switcher
     */
    fun setOnCheckedChangeListener(listener: (Any?) -> Any?) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onCheckedChangeListener = listener
    }
    // endregion
    // region URL consentement
    /**
     * Définir l'url de consentement
     * @param url lien vers la page de consentement
     */
    fun setUrlConsentement(url: String) {
        val stringLibelleEmail: String = this.context.getString(R.string.modifier_autorisations_libelle_email, url)

        // The two-argument fromHtml only exists from API 24; older devices fall back to the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (binding.secondary as TextView).text = Html.fromHtml(stringLibelleEmail, Html.FROM_HTML_MODE_LEGACY)
        } else {
            (binding.secondary as TextView).text = Html.fromHtml(stringLibelleEmail)
        }
    }
    // endregion
}

// Recherche une vue enfant obligatoire du layout
private fun <T : View> View.find(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
