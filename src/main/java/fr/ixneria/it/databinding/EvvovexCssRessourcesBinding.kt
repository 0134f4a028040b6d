/*
 * Gives typed access to the views of the evvovex_css_ressources layout. inflate builds the view
 * tree, the private constructor finds each view once by id, and callers then use the fields and
 * getRoot. The consent radio component, the texts and the collapsible details block all come from
 * the same root, so they belong to one inflated tree.
 */
package fr.ixneria.it.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.widget.CustomRadioButtonComponent

/**
 * Vues de l'écran evvovex_css_ressources : consentement à la récupération des ressources, texte
 * de modification, bloc de détails repliable et bouton continuer.
 */
class EvvovexCssRessourcesBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each lookup runs once, while the binding is built. A layout missing one of these ids
     * therefore fails at construction, not when the field is first used.
     */
    val buttonContinuer: MaterialButton = rootView.findViewById(R.id.button_continuer)
    val customRadioButtonConsentementRessources: CustomRadioButtonComponent = rootView.findViewById(R.id.custom_radio_button_consentement_ressources)
    val textRessourcesDescription: TextView = rootView.findViewById(R.id.text_ressources_description)
    val layoutAutresRessources: View = rootView.findViewById(R.id.layout_autres_ressources)
    val imageviewRessources: ImageView = rootView.findViewById(R.id.imageview_ressources)
    val textRessourcesDetailsIntroduction: TextView = rootView.findViewById(R.id.text_ressources_details_introduction)
    val textRessourcesDetailsTitle: TextView = rootView.findViewById(R.id.text_ressources_details_title)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The inflater is always called with attachToParent false, so it can still take layout
         * parameters from parent. The root is added by hand only when asked. If parent is null,
         * attachToParent true adds nothing and the root comes back unattached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EvvovexCssRessourcesBinding {
            val root = inflater.inflate(R.layout.evvovex_css_ressources, parent, false)
            if (attachToParent) parent?.addView(root)
            return EvvovexCssRessourcesBinding(root)
        }
    }
}
