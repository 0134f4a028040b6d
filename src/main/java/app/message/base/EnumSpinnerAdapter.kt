/*
 * Fills a spinner from the constants of an enum class, with an empty entry at position 0. The
 * visible text and content description for each constant come from string resources looked up by
 * name. Both maps are filled once at construction. The getView and getDropDownView overrides then
 * share one lookup pattern: position 0 is styled as a hint in the closed spinner and is collapsed
 * out of the drop-down list.
 */
package app.message.base

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import java.util.ArrayList

@Suppress("KDocMissingDocumentation")
class EnumSpinnerAdapter(context: Context, cls: Class<out Enum<*>>) : ArrayAdapter<Enum<*>?>(context, R.layout.view_spinner_item, enumItems(cls)) {
    private val itemLayoutResId = R.layout.view_spinner_item
	private val dropDownLayoutResId = android.R.layout.simple_spinner_dropdown_item
	private val textViewResId = android.R.id.text1
	private val itemDescriptionResId = R.style.ItemDescriptionStyle

	/**
	 * Each constant needs a string resource named enum_<class simple name>_<constant name>, both
	 * in lower case, for example enum_color_red for Color.RED. If that resource is missing,
	 * getIdentifier returns 0 and getString fails while the adapter is being built.
	 */
	private val labels: HashMap<Enum<*>, String> = cls.enumConstants?.associateBy({ it }, { code ->
		val clsName : String = cls.simpleName.lowercase()
		val resName : String = code.name.lowercase()
		val key = "enum_${clsName}_${resName}"
		val id = context.resources.getIdentifier(key, "string", context.packageName)
		context.getString(id)
	})?.toMap(HashMap())
		?: hashMapOf()

	/**
	 * Uses the same naming scheme with a contentdescription segment, for example
	 * enum_color_contentdescription_red.
	 */
	private val contentDescriptions: HashMap<Enum<*>, String> = cls.enumConstants?.associateBy({ it }, { code ->
		val clsName : String = cls.simpleName.lowercase()
		val resName : String = code.name.lowercase()
		val key = "enum_${clsName}_contentdescription_$resName"
		val id = context.resources.getIdentifier(key, "string", context.packageName)
		context.getString(id)
	})?.toMap(HashMap())
		?: hashMapOf()

	private val nullItemLabel: String = context.getString(R.string.enum_null)

	init {
		setDropDownViewResource(dropDownLayoutResId)
	}

	private fun getTextView(convertView: View): TextView {
		return try {
			// textViewResId is fixed to text1, so only the findViewById branch runs here.
			if (textViewResId == 0) convertView as TextView
			else convertView.findViewById<View>(textViewResId) as TextView
		} catch (e: ClassCastException) {
			Log.e("ArrayAdapter", "You must supply a resource ID for a TextView")
			throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
		} catch (e: NullPointerException) {
			throw RuntimeException("Failed to find view with ID " + convertView.context.resources.getResourceName(textViewResId) + " in item layout")
		}
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		val inflater = LayoutInflater.from(context)
		var cv = convertView
		// A recycled view with height 0 is the collapsed first row, so it is not reused and a
		// fresh row is inflated instead.
		if (cv?.height == 0) cv = null

		if(cv == null) cv = inflater.inflate(dropDownLayoutResId, parent, false)
		val textView = getTextView(cv)
		val code = getItem(position)

		// The null entry shows nullItemLabel, and a constant with no entry in labels shows an
		// empty string.
		val text: String = code ?.let { labels[code] ?: "" } ?: run { nullItemLabel }
		textView.text = text
		var description = code?.let { contentDescriptions[code] } ?: run { "" }
		textView.contentDescription = description

		// l'élément vide en tête n'apparaît pas dans la liste déroulante
		if(position == 0) {
			// A height of 0 together with GONE hides the empty entry from the drop-down list. The
			// check at the start of this method keeps such a view from being recycled.
			cv.visibility = View.GONE
			cv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
		}
		return cv
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val inflater = LayoutInflater.from(context)
		val cv = convertView ?: inflater.inflate(itemLayoutResId, parent, false)
		val textView = getTextView(cv)
		val code = getItem(position)

		val text: String = code ?. let { labels[code] ?: "" } ?: run { nullItemLabel }
		textView.text = text
		var description = code?.let { contentDescriptions[code] } ?: run { "" }
		textView.contentDescription = description

		// Only the empty first entry takes the description style in the closed spinner.
		if(position == 0) TextViewCompat.setTextAppearance(textView, itemDescriptionResId)

		return cv
	}
}

// valeurs de l'énumération précédées d'un élément vide
private fun enumItems(cls: Class<out Enum<*>?>): MutableList<Enum<*>?> {
	// Puts null at index 0, so constant i appears at adapter position i + 1. A class with no
	// constants yields just [null].
	val list = cls.enumConstants?.toMutableList() ?: ArrayList()
	list.add(0, null)
	return list
}
