/*
 * ArrayAdapter for code/label items that inflates row_libelle only when no view is recycled,
 * caching the label TextView in a LibelleHolder kept as the view's tag. Rows show the label
 * because displayMode is fixed to LIBELLE. Each row also gets a spoken description built from its
 * position, the label and acronym expansion.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import fr.ixneria.it.R
import fr.ixneria.it.entityto.CodeLibelleTO
import fr.ixneria.it.tools.AttachmentUtils

class LibelleArrayAdapter(private val context: Context, objects: List<CodeLibelleTO>) :
    ArrayAdapter<CodeLibelleTO>(context, R.layout.row_libelle, objects) {
    private val mInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val displayMode = DisplayMode.LIBELLE
    /**
     * The total used in spoken positions is captured once at construction and does not follow
     * later changes to the adapter's contents.
     */
    private val count: Int = objects.size

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val convertView = view ?: mInflater.inflate(R.layout.row_libelle, parent, false).apply row@{
            val holder = LibelleHolder().apply {
                label = this@row.findViewById(R.id.item_layout_label)
            }
            val layout = findViewById<View>(2131363931) as LinearLayout
            tag = holder
        }

        val holder = convertView.tag as LibelleHolder

        if (displayMode == DisplayMode.LIBELLE) {
            holder.label!!.text = getItem(i)!!.libelle
        } else {
            holder.label!!.text = getItem(i)!!.code
        }

        val finalDescription = AttachmentUtils.expandAcronyms(context,
            context.getString(R.string.special_position_n_sur_x, i + 1, count) +
                    ", " + getItem(i)!!.libelle
        )

        // Slashes become commas and markers such as (s) or (E) become spaces, so a label
        // "Ami(e)/Parent" ends as "Ami ,Parent".
        holder.label!!.contentDescription =
            finalDescription.replace("/", ",", false)
                .replace(
                    "\\(s\\)|\\(e\\)|\\(S\\)|\\(E\\)".toRegex(),
                    " "
                )

        return convertView
    }
}
