/*
 * Binds a list of BeneficiaireItem rows into a RecyclerView: a title or a fallback string
 * resource, an icon, an optional date and a checkmark that tracks selection. onBindViewHolder
 * fills each row, builds its spoken text with buildContentDescription and attaches an
 * ItemClickListener. buildContentDescription can add a summary of the selected items from
 * buildAllSummaries. announceItem reuses it to refresh a row's text and send accessibility events.
 * The items list and the hasEmptyLabel flag are shared across binds, so what one row shows can
 * depend on rows bound before it.
 */
package app.attestation2

import androidx.recyclerview.widget.RecyclerView
import text.StringUtils
import app.form.BeneficiaireItem
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList

internal class ItemListAdapter(private val context: Context, @JvmField val items: ArrayList<BeneficiaireItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var pendingPosition = 0
  @JvmField var selectedItem: BeneficiaireItem? = null
  /**
   * Set when any empty-title row binds and never cleared here, so every titled row bound
   * afterwards shows its divider.
   */
  private var hasEmptyLabel = false

  private class ItemViewHolder private constructor(val binding: ItemRowBinding) : RecyclerView.ViewHolder(
    binding.root
  ) {
    companion object {

      fun from(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
          ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
      }
    }
  }

  override fun getItemCount(): Int {
    return this.items.size
  }

  /**
   * Ids equal positions, so an item that moves to another position gets a different id.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    var contentDescription: StringBuilder?
    val holder = viewHolder as ItemViewHolder
    val item = items[position]
    val labelText = item.title
    val isEmpty = TextUtils.isEmpty(labelText)
    val imageId = item.imageRes
    val binding = holder.binding
    // An empty title shows a fixed string resource instead, hides the date and divider, and builds
    // the description with isEmpty set to true.
    if (isEmpty) {
      this.hasEmptyLabel = true
      binding.title.setText(2131954453)
      val title = binding.title.text as String
      contentDescription = buildContentDescription(
        title, item.isSelected, true, position
      )
      binding.icon.setImageResource(imageId)
      val textField = binding.date
      // Hidden here because a recycled view may still be showing the date of an earlier row.
      if (textField.visibility == View.VISIBLE) {
        textField.visibility = View.GONE
      }
      val divider = binding.divider
      if (divider.visibility == View.VISIBLE) {
        divider.visibility = View.GONE
      }
    } else {
      binding.title.text = labelText
      binding.icon.setImageResource(imageId)
      val detailText = item.date
      val textField = binding.date
      // Without a date the description stays null, which clears the container's description at the
      // shared assignment below.
      if (detailText == null) {
        textField.visibility = View.GONE
        contentDescription = null
      } else {
        if (textField.visibility != View.VISIBLE) {
          textField.visibility = View.VISIBLE
        }
        textField.text = detailText
        // The label is the title, a comma and the date reformatted from dd/MM/yyyy to dd MMMM
        // yyyy, so 12/03/2024 becomes 12 March 2024 under an English locale. A date that fails to
        // parse raises a DateTimeException and leaves an empty date part; any other exception
        // propagates.
        contentDescription = buildContentDescription(
          StringBuilder().append(binding.title.text.toString()).append(", ").append(
            try {
              val inputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
              val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
              val date = LocalDate.parse(detailText, inputFormatter)
              date.format(outputFormatter)
            } catch (e: Exception) {
              if (e is DateTimeException) ""
              else throw e
            },
          ).toString(),
          item.isSelected, false, position
        )
      }
      val divider = binding.divider
      // Titled rows show the divider only after this adapter has bound an empty-title row.
      if (this.hasEmptyLabel) {
        divider.visibility = View.VISIBLE
      } else {
        divider.visibility = View.GONE
      }
    }
    binding.container.contentDescription = contentDescription
    val selected = items[position].isSelected
    val textField = binding.date
    val title = binding.title
    val check = binding.checkmark
    val icon = binding.icon
    // With an icon, the checkmark and icon swap, and INVISIBLE keeps each one's space so the
    // row does not shift. Without an icon, the checkmark width and bold text follow selection. The
    // width test skips the work when that state is already applied.
    if (selected) {
      if (icon != null) {
        check.visibility = View.VISIBLE
        icon.visibility = View.INVISIBLE
      } else if (check.layoutParams.width == 0) {
        check.layoutParams.width = context.resources.getDimension(2131165483).toInt()
        title.setTypeface(null, Typeface.BOLD)
        textField.setTypeface(null, Typeface.BOLD)
      }
    } else {
      if (icon != null) {
        check.visibility = View.INVISIBLE
        icon.visibility = View.VISIBLE
      } else if (check.layoutParams.width != 0) {
        check.layoutParams.width = 0
        title.setTypeface(null, Typeface.NORMAL)
        textField.setTypeface(null, Typeface.NORMAL)
      }
    }
    val view = viewHolder.itemView
    // Empty-title rows and titled rows in a list of several get an ItemClickListener, through
    // overloads that differ in argument order. A lone titled item is marked selected and loses its
    // click listener.
    if (TextUtils.isEmpty(labelText)) {
      view.setOnClickListener(ItemClickListener(this, item, position, view))
    } else if (items.size == 1) {
      items[0].selected = true
      view.setOnClickListener(null)
    } else {
      view.setOnClickListener(ItemClickListener(this, position, item, view))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ItemViewHolder.from(parent)
  }

  /**
   * Builds the spoken text in this order: a prefix string resource, the label, and a selected or
   * unselected string. A position string follows, formatted with the one-based position and the
   * item count, so position 2 of 5 items passes 3 and 5.
   */
  private fun buildContentDescription(
    label: String,
    isSelected: Boolean,
    isEmpty: Boolean,
    position: Int,
  ): StringBuilder {
    val stringBuilder = StringBuilder()
    stringBuilder.append(context.resources.getString(2131952938))
    stringBuilder.append(label)
    if (isSelected) {
      stringBuilder.append(", ${context.resources.getString(2131954205)}")
    } else {
      stringBuilder.append(", ${context.resources.getString(2131953802)}")
    }
    stringBuilder.append(", ${context.resources.getString(2131953334, position + 1, items.size)}")
    // For a titled row, the first unselected item ends the scan, and the summary is appended only
    // if some item is selected. If every item is selected, control falls through to append the
    // empty-title string instead. With selections true, false, true, index 1 stops the scan, index
    // 0 is found selected, and the summary covers items 0 and 2.
    if (!isEmpty) {
      for (i in 0 until items.size) {
        if (!items[i].isSelected) {
          for (i in 0 until items.size) {
            if (items[i].isSelected) {
              stringBuilder.append(context.resources.getString(2131952717))
              val buildAllSummaries = buildAllSummaries()
              stringBuilder.append(buildAllSummaries)
              break
            }
          }
          return stringBuilder
        }
      }
      stringBuilder.append(context.resources.getString(2131952717))
      stringBuilder.append(context.resources.getString(2131954453))
    } else if (isSelected) {
      stringBuilder.append(context.resources.getString(2131952717))
      val buildAllSummaries = buildAllSummaries()
      stringBuilder.append(buildAllSummaries)
    } else {
      for (i in 0 until items.size) {
        if (items[i].isSelected) {
          stringBuilder.append(context.resources.getString(2131952717))
          val buildAllSummaries = buildAllSummaries()
          stringBuilder.append(buildAllSummaries)
          break
        }
      }
    }
    return stringBuilder
  }

  /**
   * Builds the description again from the item's current state, sets it on the given view and
   * focuses it. It then sends selected and focused events so an accessibility service reads the
   * new text.
   */
  fun announceItem(item: BeneficiaireItem, position: Int, member: View, isEmpty: Boolean) {
    val label: String = if (TextUtils.isEmpty(item.title)) {
      context.resources.getString(2131954453)
    } else {
      item.title as String
    }
    checkNotNull(label)
    val contentDescription = buildContentDescription(label, item.isSelected, isEmpty, position)
    member.contentDescription = contentDescription
    member.requestFocus()
    member.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    member.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  /**
   * Makes one line per selected item that has a non-empty title and a date, in list order, each
   * ended with a newline. Selected items without a date add nothing, and with none qualifying the
   * result is empty.
   */
  private fun buildAllSummaries(): String {
    var summary = ""
    for (item in items) {
      if (item.isSelected) {
        val title = item.title
        if (TextUtils.isEmpty(title)) {
          continue
        }
        val formattedDate = item.date
        if (formattedDate != null) {
          val line = buildString {
            append(title)
            append(", ")
            append(formattedDate.let { dateStr ->
              try {
                val inputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
                LocalDate.parse(dateStr, inputFormatter).format(outputFormatter)
              } catch (e: Exception) {
                if (e is DateTimeException) ""
                else throw e
              }
            })
          }
          summary = StringUtils.concat(summary, line) + "\n"
        }
      }
    }
    return summary
  }
}
