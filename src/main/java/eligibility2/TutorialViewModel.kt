/*
 * Supplies a tutorial screen for the CSS request and the action that starts the request flow.
 * buildItems returns five pages that share one drawable resource, each with its own title string
 * and screen tag. title and icon give the header. openScreen shows progress on the current
 * activity and sends an empty eligibility request, and the answer goes to the navigator's callback
 * rather than back here. The view model keeps no state of its own, so every call reads resources
 * or singletons anew.
 */
package eligibility2

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.base.TutorialItem
import app.core.DrawableUtils
import app.enummap.Navigator
import fr.ixneria.it.R
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityro.demandes.css.CSSEligibiliteRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.EvvovexScreen
import fr.ixneria.it.tools.TagC2S
import app.viewmodel.ApplicationViewModel

class TutorialViewModel(application: Application) : ApplicationViewModel(application) {
    override fun buildItems(resources: Resources, context: Context): ArrayList<TutorialItem> {
        // Pages are added in the order of their tags, DIDACTICIEL_P1 to P5, so page n carries tag
        // n. The third argument is null for every page.
        val pages = ArrayList<TutorialItem>()
        pages.add(TutorialItem(DrawableUtils.getDrawable(context, R.drawable.ic_didacticiel_android_larger), context.getString(R.string.didacticiel_suppress_documents_p1_title), null, TagC2S(EvvovexScreen.DIDACTICIEL_P1)))
        pages.add(TutorialItem(DrawableUtils.getDrawable(context, R.drawable.ic_didacticiel_android_larger), context.getString(R.string.didacticiel_suppress_documents_p2_title), null, TagC2S(EvvovexScreen.DIDACTICIEL_P2)))
        pages.add(TutorialItem(DrawableUtils.getDrawable(context, R.drawable.ic_didacticiel_android_larger), context.getString(R.string.didacticiel_suppress_documents_p3_title), null, TagC2S(EvvovexScreen.DIDACTICIEL_P3)))
        pages.add(TutorialItem(DrawableUtils.getDrawable(context, R.drawable.ic_didacticiel_android_larger), context.getString(R.string.didacticiel_suppress_documents_p4_title), null, TagC2S(EvvovexScreen.DIDACTICIEL_P4)))
        pages.add(TutorialItem(DrawableUtils.getDrawable(context, R.drawable.ic_didacticiel_android_larger), context.getString(R.string.didacticiel_suppress_documents_p5_title), null, TagC2S(EvvovexScreen.DIDACTICIEL_P5)))
        return pages
    }

    override fun title(resources: Resources): String {
        // Read through the application context; the resources passed in are not used.
        val title = getApplication<Application>().getString(R.string.css_evvovex_title)
        return title
    }

    override fun icon(context: Context): Drawable? {
        // The return type is nullable because Context.getDrawable is declared nullable.
        return context.getDrawable(R.drawable.ic_dematerialisation_2)
    }

    /**
     * args is never read; a new request object is built on every call.
     */
    public override fun openScreen(args: Bundle?) {
        // Taken from its singleton, so the callback passed below is the one shared by every caller
        // of the navigator.
        val navigator = Navigator.getInstance()
        // Nothing in this method hides the progress again, so it stays up until something on the
        // response path hides it.
        DataManager.instance.currentActivity.showProgress()
        // The response goes to the navigator's CSS eligibility handler; the screen it names opens
        // with the lists of the answer.
        ServiceCalls.sendRequest(true, CSSEligibiliteRequest(), ApiOperation.EVVOVEX_CSS_ELIGIBILITE, navigator.cssEligibiliteCallback, DataManager.instance.currentActivity)
    }
}
