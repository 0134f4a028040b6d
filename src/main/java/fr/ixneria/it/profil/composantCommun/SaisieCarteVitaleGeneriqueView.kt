package fr.ixneria.it.profil.composantCommun

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import fr.ixneria.it.R
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.widget.ChampSaisieCarteVitale1New
import fr.ixneria.it.widget.ChampSaisieCarteVitale2New

/**
 * Vue générique de saisie de la carte vitale
 */
class SaisieCarteVitaleGeneriqueView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /** The views of composant_saisie_carte_vitale_generique. */
    class Binding(val root: ConstraintLayout, val vitale1View: ChampSaisieCarteVitale1New, val vitale2View: ChampSaisieCarteVitale2New)

    /*
        Attributs
     */
    val binding: Binding
    /**
     * Vitale 2 is the default mode; it decides which of the two fields getSaisie, setSaisie and
     * setMessageErreur use.
     */
    var isVitale2 = true
        private set

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.composant_saisie_carte_vitale_generique, null, false)

        // controls
        val ivSaisie = view.find<ImageView>(R.id.iv_saisie)
        val vTexte = view.find<TextView>(R.id.v_texte)
        val csCV1 = view.find<ChampSaisieCarteVitale1New>(R.id.cs_CV1)
        val csCV2 = view.find<ChampSaisieCarteVitale2New>(R.id.cs_CV2)

        // binding
        binding = Binding(view as ConstraintLayout, csCV1, csCV2)
        this.isVitale2 = true

        this.addView(view)
    }

    // region Getters / Setters
    /**
     * Récupérer la saisie depuis le champ de saisie
     * @return numero vitale
     */
    fun getSaisie(): String {
        // Throws if the active field returns null. The Vitale 2 value comes back without its
        // prefix.
        return if (isVitale2) (binding.vitale2View as ChampSaisieCarteVitale2New).saisieSansPrefixe!! else (binding.vitale1View as ChampSaisieCarteVitale1New).saisie!!
    }

    /**
     * Définir si c'est une vitale2
     * @param _isVitale2 true si c'est une vitale2, false sinon
     */
    fun setIsVitale2(_isVitale2: Boolean) {
        isVitale2 = _isVitale2

        // Only the chosen field is made visible; the other field's visibility is left as it was.
        if (_isVitale2) {
            (binding.vitale2View as ChampSaisieCarteVitale2New).visibility = View.VISIBLE
        } else {
            (binding.vitale1View as ChampSaisieCarteVitale1New).visibility = View.VISIBLE
        }
    }

    /**
     * Afficher une erreur sur le champ de saisie de la carte vitale
     * @param msgErreur message d'erreur
     */
    fun setMessageErreur(msgErreur: String) {
        if (isVitale2) {
            val csCV2 = binding.vitale2View as ChampSaisieCarteVitale2New
            csCV2.setEnErreur(true, csCV2.layoutSaisie)
            // The same text is passed for both message arguments.
            csCV2.afficherMessageErreur(msgErreur, msgErreur)
        } else {
            val csCV1 = binding.vitale1View as ChampSaisieCarteVitale1New
            csCV1.setEnErreur(true, csCV1.layoutSaisie)
            csCV1.afficherMessageErreur(msgErreur, msgErreur)
        }
    }

    /**
     * Définir le prefixe de la vitale2
     * @param prefixeVitale2 Prefixe de la vitale2
     */
    fun setPrefixeVitale2(prefixeVitale2: String) {
        val csCV2 = binding.vitale2View as ChampSaisieCarteVitale2New
        // The prefix is set only once; a non-empty prefix already on the field is never replaced.
        if (!AppUtils.isNotEmpty(csCV2.mPrefixe)) {
            csCV2.mPrefixe = prefixeVitale2
        }
    }

    /**
     * Définir la saisie dans le champ de saisie
     * @param numeroVitale numéro vitale saisi
     */
    fun setSaisie(numeroVitale: String) {
        if (isVitale2) {
            (binding.vitale2View as ChampSaisieCarteVitale2New).setText(numeroVitale)
        } else {
            (binding.vitale1View as ChampSaisieCarteVitale1New).setText(numeroVitale)
        }
    }

    // endregion
}

// Recherche une vue enfant obligatoire du layout
private fun <T : View> View.find(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
