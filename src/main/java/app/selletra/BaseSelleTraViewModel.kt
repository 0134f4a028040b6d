package app.selletra

import app.viewmodel.ApplicationViewModel
import app.enummap.Navigator
import fr.ixneria.it.tools.Screen

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle

/**
 * Base ViewModel for the document-deposit (SelleTra) feature.
 *
 * Declares the shared icon and the default title used by the entry-point ViewModels
 * ([SelleTraListViewModel], [FspHubViewModel], [FspHubV2ViewModel]) and implements the
 * default navigation target (ECR_DEMANDE_DEPOT_DOC_SELECTION_DOCUMENT).
 *
 * @param application Application context.
 */
abstract class BaseSelleTraViewModel(application: Application) : ApplicationViewModel(application) {

    /**
     * This is final, so the FSP hub subclasses cannot change it and all SelleTra entry points show
     * this icon.
     */
    final override fun icon(context: Context): Drawable? {
        return context.getDrawable(R.drawable.intro_grid_loupe_40)
    }

    /**
     * The FSP hubs override this title; SelleTraListViewModel keeps it.
     */
    override fun title(resources: Resources): String {
        return resources.getString(R.string.selletra_list_4)
    }

    /**
     * This is the default target; the FSP hubs override it to open their own hub screens.
     */
    public override fun openScreen(args: Bundle?) {
        Navigator.getInstance().navigate(Screen.ECR_DEMANDE_DEPOT_DOC_SELECTION_DOCUMENT, args)
    }
}
