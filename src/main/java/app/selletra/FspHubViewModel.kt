package app.selletra

import app.base.TutorialPage2
import app.enummap.Navigator
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.IntroChoice
import fr.ixneria.it.tools.Screen
import fr.ixneria.it.tools.TagFeuilleDeSoinPapier

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import java.util.ArrayList

/**
 * ViewModel for the FSP (paper feuille de soins) hub entry-point screen (V1 flow).
 *
 * Shows two didactic pages.
 *
 * @param application Application context.
 */
class FspHubViewModel(application: Application) : BaseSelleTraViewModel(application) {

    // Two didactic pages, each tagged with its page suffix.
    override fun buildItems(resources: Resources, context: Context): ArrayList<TutorialPage2> {
        return ArrayList<TutorialPage2>().apply {
            // Both tags use 0 as their second value; the suffix is the only thing that tells the
            // pages apart.
            add(TutorialPage2(null, resources.getString(R.string.intro_fsp_list1), null, TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.DIDACTICIEL_P1)))
            add(TutorialPage2(null, resources.getString(R.string.intro_fsp_list2), null, TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.DIDACTICIEL_P2)))
        }
    }

    /**
     * This replaces the base SelleTra title with the FSP hub title.
     */
    override fun title(resources: Resources): String {
        return resources.getString(R.string.depot_doc_fsp_2)
    }

    // FSP has its own dedicated hub screen, overriding the shared SelleTra selection screen.
    public override fun openScreen(args: Bundle?) {
        Navigator.getInstance().navigate(Screen.ECR_FSP_HUB, args)
    }

    /**
     * startMode, priority and heightRatio are the same as in FspHubV2ViewModel; keep them in sync
     * when changing either one.
     */
    override val startMode: IntroChoice
        get() = IntroChoice.DEMARRER

    override val priority: Int
        get() = 1

    /**
     * 0.3f is a ratio, not pixels, which the name heightRatio suggests.
     */
    override val heightRatio: Float
        get() = 0.3f
}
