/*
 * Serves two click roles for an AccountsAdapter row, chosen by which secondary constructor is
 * called: (state, helper, item) sets kind 0 and (helper, state, item) sets kind 1, so swapping
 * argument order changes behaviour. Kind 0 logs a SUPPRESSION_PROFIL tag and shows a
 * non-cancelable dialog, with DialogClickHandler on the positive button and PvdDialogClickListener
 * on the negative one. Kind 1, installed by ItemLongClickListener, clears item.visible when the
 * click is outside the row's image view and refreshes the adapter.
 */
package app.gluten.view

import android.content.Context
import android.view.View
import app.base.DialogClickHandler
import app.garsatix.PvdDialogClickListener
import app.form.SortableItem
import beneficiaire.ui.AccountsAdapter
import fr.ixneria.it.R
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.TagConnexion
import dialog.AlertDialogBuilder

internal class ItemClickListener private constructor(
    private val kind: Int,
    private val helper: RelativeRowHolder,
    private val state: AccountsAdapter,
    private val item: SortableItem,
) : View.OnClickListener {
    constructor(
        state: AccountsAdapter,
        helper: RelativeRowHolder,
        item: SortableItem
    ) : this(0, helper, state, item)

    constructor(
        helper: RelativeRowHolder,
        state: AccountsAdapter,
        item: SortableItem
    ) : this(1, helper, state, item)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Assumes the adapter's host is a Context; any other host throws ClassCastException.
                val builder = AlertDialogBuilder(state.host as Context)
                val context = state.host as Context
                AppUtils2.trackTag(
                    TagConnexion(
                        ConnexionSuffix.SUPPRESSION_PROFIL
                    ), context
                )
                builder.setMessage(context.getString(R.string.gluten_supprimer_mes_infos))
                builder.setCancelable(false)
                builder.setPositiveButton(
                    context.getString(R.string.Popup_Fin),
                    DialogClickHandler(9, helper)
                )
                builder.setNegativeButton(
                    context.getString(R.string.Menu_Modification_AMC_Retour),
                    PvdDialogClickListener(
                        7, state, item
                    )
                )
                builder.create().show()
            }
            else -> {
                if (view !== helper.holder.imageView) {
                    val listView = state.listView
                    // Removing the list view's listener before update means further clicks on it
                    // do nothing until another long click installs a new one.
                    listView.setOnClickListener(null)
                    item.visible = false
                    state.update()
                }
            }
        }
    }
}
