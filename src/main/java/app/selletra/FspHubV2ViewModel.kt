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
 * ViewModel for the FSP (paper feuille de soins) hub entry-point screen (V2 flow).
 *
 * Shows two didactic pages.
 *
 * @param application Application context.
 */
class FspHubV2ViewModel(application: Application) : BaseSelleTraViewModel(application) {

    // Same two didactic pages as V1 ([FspHubViewModel]), but lands on a distinct
    // hub screen ([Screen.ECR_FSP_HUB_V2]).
    override fun buildItems(resources: Resources, context: Context): ArrayList<TutorialPage2> {
        // The pages and tags must match FspHubViewModel, or the V1 and V2 tutorials will no longer
        // be the same.
        return ArrayList<TutorialPage2>().apply {
            add(TutorialPage2(null, resources.getString(R.string.intro_fsp_list1), null, TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.DIDACTICIEL_P1)))
            add(TutorialPage2(null, resources.getString(R.string.intro_fsp_list2), null, TagFeuilleDeSoinPapier(FeuilleDeSoinPapierSuffix.DIDACTICIEL_P2)))
        }
    }

    override fun title(resources: Resources): String {
        return resources.getString(R.string.depot_doc_fsp_2)
    }

    // Same title as V1 ([FspHubViewModel]); only the navigation target differs.
    public override fun openScreen(args: Bundle?) {
        Navigator.getInstance().navigate(Screen.ECR_FSP_HUB_V2, args)
    }

    /**
     * startMode, priority and heightRatio are the same as in V1, so the versions differ only in
     * their target screen.
     */
    override val startMode: IntroChoice
        get() = IntroChoice.DEMARRER

    override val priority: Int
        get() = 1

    override val heightRatio: Float
        get() = 0.3f

}
