/*
 * The base of tutorial view models: subclasses supply the pages, title, icon and the screen to
 * open, and may override startMode, priority and heightRatio. getTutorial gathers all of these
 * into one TutorialPage, while handleArguments and returnTo are the two exits.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.AndroidViewModel
import app.base.TutorialPage
import app.base.TutorialPage2
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.tools.IntroChoice

/**
 * View model of a tutorial (didacticiel): its pages, title and icon, and the screen that the
 * start button opens.
 */
abstract class ApplicationViewModel(application: Application) : AndroidViewModel(application) {

    abstract fun buildItems(resources: Resources, context: Context): ArrayList<TutorialPage2>

    abstract fun title(resources: Resources): String

    abstract fun icon(context: Context): Drawable?

    protected abstract fun openScreen(args: Bundle?)

    /**
     * COMPRIS unless a subclass overrides it; getIntroChoice only returns this value.
     */
    open val startMode: IntroChoice
        get() = IntroChoice.COMPRIS

    /** Gravity of the page texts. */
    open val priority: Int
        get() = Gravity.CENTER

    /** Position of the illustration guideline, as a fraction of the height. */
    open val heightRatio: Float
        get() = 0.5f

    fun getTutorial(): TutorialPage {
        // getApplication gives the application context, which lives as long as this view model,
        // unlike an activity.
        val context = getApplication<Application>()
        // TutorialPage receives the title, the icon, the pages, the text gravity and the guideline
        // ratio in that order; by default the text is centred and the guideline sits at half the
        // height.
        return TutorialPage(title(context.resources), icon(context), buildItems(context.resources, context), priority, heightRatio)
    }

    fun getIntroChoice(): IntroChoice = startMode

    /** The start (or skip) button opens the screen with the tutorial's arguments. */
    fun handleArguments(args: Bundle?) = openScreen(args)

    /** The "later" button leaves the tutorial. */
    fun returnTo(activity: ParentActivity) = activity.onBackPressed()
}
