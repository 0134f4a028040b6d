/*
 * Shows an information screen through ImageTextRowBinding, styles fixed character ranges of its
 * label, and hands clicks on its two clickable views to MessagerieClickListener with codes 0 and
 * 1. onCreateView inflates and binds the layout and locks the parent activity's drawer.
 * onViewCreated then reads the binding stored there, so it relies on onCreateView having run
 * first. The binding is released in onDestroy.
 */
package app.base

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ImageTextRowBinding
import fr.ixneria.it.activity.ParentActivity

class InfoFragment : ExtraButtonFragment() {

    private var binding: ImageTextRowBinding? = null

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val inflate = inflater.inflate(R.layout.information_layout, container, false)
        // Kept until onDestroy because onViewCreated reads the same binding to style and wire the
        // views.
        binding = ImageTextRowBinding.bind(inflate)

        // A null activity skips the drawer lock, but a non-null host that is not a ParentActivity
        // makes this cast throw ClassCastException.
        val activity = this.activity as ParentActivity?
        activity?.setDrawerLocked(true)

        return binding!!.root
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentBinding = binding as ImageTextRowBinding
        // Both spans use fixed offsets into the label text, so setSpan throws
        // IndexOutOfBoundsException unless the text is at least 110 characters long, the end of
        // the second range.
        val spannableStringBuilder = SpannableString(currentBinding.label.text)
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0, 39, 0
        )
        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.ResultMessageValid
            )
        )
        spannableStringBuilder.setSpan(
            foregroundColorSpan,
            70, 110, 0
        )
        binding!!.label.text = spannableStringBuilder
        // The fragment plus an integer code tell MessagerieClickListener which view was pressed: 0
        // for the action button, 1 for the icon.
        val actionClickListener = MessagerieClickListener(this, 0)
        binding!!.actionButton.setOnClickListener(actionClickListener)
        val verifierClickListener = MessagerieClickListener(this, 1)
        binding!!.icon.setOnClickListener(verifierClickListener)
    }
}
