/*
 * Feeds a RecyclerView with rows of one layout family, picked once by the viewType given at
 * construction: menu action rows or checked-change rows backed by a list, or illustrated text rows
 * backed by a TutorialPage. getItemCount, onCreateViewHolder and onBindViewHolder all branch on
 * that same viewType and cast items to List or TutorialPage to match, so viewType and the kind of
 * items must agree. For tutorial pages, onCreateViewHolder finds the icon, text, guideline and
 * container views once per holder, and onBindViewHolder fills them from the page at the given
 * position.
 */
package adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewHolder
import app.base.TutorialPage
import fr.ixneria.it.R
import fr.ixneria.it.activity.ParentActivity
import text.StringUtils

/**
 * Adapteur des listes du menu et des pages de texte illustré
 */
class TutorialPagerAdapter private constructor(
// region private variables
        private val viewType: Int, private val items: Any
// endregion
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps only viewType and the list; the list casts elsewhere hold only when viewType is 0 or
     * 1.
     */
    constructor(viewType: Int, context: Context?, items: ArrayList<*>) : this(viewType, items)

    /**
     * Fixes DEFAULT_VIEW_TYPE, so each row shows one entry of tutorialPage.pages.
     */
    constructor(tutorialPage: TutorialPage, activity: ParentActivity) : this(DEFAULT_VIEW_TYPE, tutorialPage)

    // region Attributes
    override fun getItemCount(): Int = when (viewType) {
        // List-backed types count list elements; otherwise a TutorialPage with 3 pages gives 3
        // rows.
        MENU_ACTION_VIEW_TYPE -> (items as List<*>).size
        CHECKED_CHANGE_VIEW_TYPE -> (items as List<*>).size
        else -> (items as TutorialPage).pages.size
    }
    // endregion

    // region override methods
    /**
     * {@inheritDoc}
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            MENU_ACTION_VIEW_TYPE -> {
                val viewHolder = holder as MenuAction
                StringUtils.checkItem((items as List<*>)[position])
                throw NullPointerException()
            }
            CHECKED_CHANGE_VIEW_TYPE -> {
                val viewHolder = holder as CheckedChangeListener
                StringUtils.checkItem((items as List<*>)[position])
                throw NullPointerException()
            }
            else -> {
                // Alignment and guideline percent come from the TutorialPage, so they are the same
                // for every page; only icon and text vary by position.
                val viewHolder = holder as ItemViewHolder
                val tutorialPage = items as TutorialPage
                val page = tutorialPage.pages[position]
                val icon = page.icon
                viewHolder.icon.setImageDrawable(icon)
                // Page text is parsed as HTML, so its markup shows as styled text in the title
                // view.
                val html = Html.fromHtml(page.text)
                viewHolder.titleText.text = html
                viewHolder.container.gravity = tutorialPage.alignment
                viewHolder.guideline.setGuidelinePercent(tutorialPage.guidelinePercent)
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Branches on the adapter's viewType, not the type argument, so every holder created has
        // the same kind.
        return when (viewType) {
            MENU_ACTION_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.menu_action_list_item, parent, false)
                val viewHolder = MenuAction(view)
                viewHolder
            }
            CHECKED_CHANGE_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.menu_intro_list_item, parent, false)
                val viewHolder = CheckedChangeListener(view)
                viewHolder
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.text_with_image_item, parent, false)
                val holder = ItemViewHolder(view)
                holder.icon = view.findViewById(R.id.icon_TutorialPagerAdapter)
                holder.titleText = view.findViewById(R.id.titleText_TutorialPagerAdapter)
                holder.guideline = view.findViewById(R.id.guideline_TutorialPagerAdapter)
                holder.container = view.findViewById(R.id.verticalContainer_TutorialPagerAdapter)
                holder
            }
        }
    }
    // endregion

    companion object {
        private const val MENU_ACTION_VIEW_TYPE = 0
        private const val CHECKED_CHANGE_VIEW_TYPE = 1
        private const val DEFAULT_VIEW_TYPE = 2
    }
}
