package app.context

import android.content.Context

/**
 * Holds a reference to a [Context].
 */
class ContextHolder(val context: Context)
