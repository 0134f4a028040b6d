/*
 * Gathers the twelve views of the organisation search screen into one object. Each view is looked
 * up once by id under a given root, so callers reach it as a typed property instead of calling
 * findViewById again. The private constructor leaves bind as the only way to build it, and bind
 * must get a root whose layout holds all twelve ids.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.R
import fr.ixneria.it.widget.Boutons
import fr.ixneria.it.widget.ChampSaisieRecherche

/**
 * Vues de l'écran org_view de recherche d'un organisme (par organisme, ville ou département).
 */
class CauseViews private constructor(
    val root: View,
    val backIcon: ImageView,
    val scopeTitle: TextView,
    val scopeSubtitle: TextView,
    val scopeButtons: Boutons,
    val searchField: ChampSaisieRecherche,
    val minLengthText: TextView,
    val noResultText: TextView,
    val resultCount: TextView,
    val loadingLayout: LinearLayout,
    val resultsList: RecyclerView,
    val submitButton: MaterialButton
) {
    companion object {
        /**
         * The arguments follow the constructor's order, and each lookup takes its view type from
         * the parameter it fills.
         */
        fun bind(root: View) = CauseViews(
            root,
            root.findViewById(R.id.org_back_icon),
            root.findViewById(R.id.org_scope_title),
            root.findViewById(R.id.org_scope_subtitle),
            root.findViewById(R.id.org_scope_buttons),
            root.findViewById(R.id.org_search_field),
            root.findViewById(R.id.org_min_length),
            root.findViewById(R.id.org_no_result),
            root.findViewById(R.id.org_result_count),
            root.findViewById(R.id.org_loading),
            root.findViewById(R.id.org_results),
            root.findViewById(R.id.org_submit)
        )
    }
}
