package app.binding

import android.view.View

/** Holds the login field of the password screen. */
class PasswordBinding(@JvmField val loginField: View)
