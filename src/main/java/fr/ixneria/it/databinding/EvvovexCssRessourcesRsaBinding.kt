/*
 * Gives typed access to the views of the evvovex_css_ressources_rsa layout. inflate creates the
 * tree, the constructor finds each view once, and getRoot hands back the root. Both labelRsa and
 * labelNonRsa are looked up, so the layout must hold both, whichever one the screen shows.
 */
package fr.ixneria.it.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.widget.SwitchButton

/**
 * Vues de l'écran evvovex_css_ressources_rsa : question "toujours au RSA ?" ou message pour un
 * non-allocataire, texte de modification et bouton continuer.
 */
class EvvovexCssRessourcesRsaBinding private constructor(private val rootView: View) : ViewBinding {
    val buttonContinuer: MaterialButton = rootView.findViewById(R.id.button_continuer)
    val labelRsa: TextView = rootView.findViewById(R.id.label_rsa)
    val labelNonRsa: TextView = rootView.findViewById(R.id.label_non_rsa)
    val switchQuestionRsa: SwitchButton = rootView.findViewById(R.id.switch_question_rsa)
    val textRessourcesRsaDetails: TextView = rootView.findViewById(R.id.text_ressources_rsa_details)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is added to parent only when attachToParent is true and parent is not null;
         * otherwise the caller must attach it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EvvovexCssRessourcesRsaBinding {
            val root = inflater.inflate(R.layout.evvovex_css_ressources_rsa, parent, false)
            if (attachToParent) parent?.addView(root)
            return EvvovexCssRessourcesRsaBinding(root)
        }
    }
}
