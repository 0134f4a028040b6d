package app.message.base

import android.content.Context

import androidx.annotation.StringRes

object DialogHelper {
    /**
     * The dialog cannot be cancelled by back or outside taps, so the user must pick a button.
     */
    fun showConfirmDialog(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        onPositiveClick: (Any) -> Unit
    ) {
        val dismissCallback = CloseDialogFunction
        val title = context.getString(titleRes)
        val message = context.getString(messageRes)
        val builder = A0.f_2(context)
        val params = builder.c as h.i
        params.d = title
        params.f = message
        params.m = false
        // The positive callback receives the dialog and must dismiss it itself if needed.
        builder.l(
            context.getString(positiveRes),
            DialogClickListener(type = 0, callback = onPositiveClick)
        )
        // negative button label
        builder.k(
            context.getString(2131951778),
            DialogClickListener(
                type = 1,
                callback = dismissCallback
            )
        )
        val alertDialog = builder.d()
        alertDialog.show()
    }
}
