/*
 * Runs one of several deferred actions as a Runnable, so the work can be posted to a handler or
 * executor. The integer type picks the branch in run(). That branch casts target and payload to
 * the types it expects and reuses the int field as a position, request code, scroll offset,
 * sequence id or error code. A type/argument mismatch fails with ClassCastException when the
 * action runs, not when it is built.
 */
package app.depot

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable

class DispatchRunnable(val target: Any, val timestamp: Int, val payload: Any, val type: Int) : Runnable {

    /**
     * Same fields with payload and timestamp swapped in the parameter list. Callers can pass
     * either order, and the named arguments decide which value lands where.
     */
    constructor(target: Any, payload: Any, timestamp: Int, type: Int) : this(target, timestamp, payload, type)

    override fun run() {
        when (type) {
            0 -> {
                // Focus the text input of the row at the given position
                if ((target as EmployeurFragment).binding != null) {
                    val itemView = (payload as RecyclerView).J(timestamp)?.a
                    // A row that is not currently laid out yields null, and then nothing gains
                    // focus.
                    if (itemView != null) {
                        val input: View? = itemView.findViewById<TextView>(R.id.layout_last_working_day_expandable_multiline_edittext_input)
                        input?.requestFocus()
                    }
                }
            }
            1 -> {
                val listener = (target as E5.b_2).c as X1.d_2
                // The payload must be Serializable or the cast throws.
                listener.j(timestamp, payload as Serializable)
            }
            2 -> {
                // Deliver the result to its registered callback, or keep it pending
                val result = (payload as f.a_2).a
                val registry = target as c.g_2
                // Here timestamp serves as the lookup key. If no key is mapped to it, the result
                // is dropped.
                val key = registry.a.get(timestamp) as String?
                if (key != null) {
                    val callbackAndContract = registry.e_3.get(key) as e.e_2?
                    if (callbackAndContract?.a == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        val callback = callbackAndContract.a as e.b_2
                        // The callback runs only when this remove returns true.
                        if (registry.d.remove(key)) {
                            callback.d(result)
                        }
                    }
                }
            }
            3 -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (target as c.g_2).a(timestamp, 0, intent)
            }
            4 -> {
                // Switch the header between its expanded and collapsed look
                val activity = target as BaseActivity
                // Here timestamp is the bar's vertical offset, which is zero or negative. Example:
                // range 300 and toolbar 56 give a limit of 244. An offset of -100 takes the
                // expanded branch, and -250 takes the collapsed one.
                if (Math.abs(timestamp) <= (payload as AppBarLayout).totalScrollRange - activity.toolbar.height) {
                    // headerStateApplied forces the first pass through either branch to apply the
                    // look even if expanded already matches.
                    if (!activity.expanded || !activity.headerStateApplied) {
                        activity.titleView.visibility = if (activity.titleAlwaysVisible) View.VISIBLE else View.INVISIBLE
                        activity.largeTitleView.visibility = if (!activity.titleAlwaysVisible) View.VISIBLE else View.INVISIBLE
                        activity.titleView.setTextColor(activity.resources.getColor(2131100608))
                        // A fixed icon is set first, then replaced when a custom expanded icon
                        // exists.
                        activity.navigationIconView.setImageResource(2131231449)
                        val expandedNavigationIcon = activity.expandedNavigationIcon
                        if (expandedNavigationIcon != null) {
                            activity.navigationIconView.setImageResource(expandedNavigationIcon)
                        }
                        val expandedActionIcon = activity.expandedActionIcon
                        if (expandedActionIcon != null) {
                            activity.actionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, expandedActionIcon, 0)
                        }
                        activity.expanded = true
                        activity.headerStateApplied = true
                    }
                } else {
                    if (activity.expanded || !activity.headerStateApplied) {
                        activity.titleView.visibility = View.VISIBLE
                        activity.largeTitleView.visibility = View.GONE
                        activity.titleView.setTextColor(activity.resources.getColor(2131099694))
                        val collapsedNavigationIcon = activity.collapsedNavigationIcon
                        if (collapsedNavigationIcon != null) {
                            activity.navigationIconView.setImageResource(collapsedNavigationIcon)
                        }
                        val collapsedActionIcon = activity.collapsedActionIcon
                        if (collapsedActionIcon != null) {
                            activity.actionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, collapsedActionIcon, 0)
                        }
                        activity.headerStateApplied = true
                    }
                    // Cleared even when the look was already collapsed, so the flag always follows
                    // the offset.
                    activity.expanded = false
                }
            }
            5 -> (target as androidx.camera.core.impl.m_2).c(timestamp, payload as O2.a_2)
            6 -> (target as androidx.camera.core.impl.m_2).b(timestamp, payload as androidx.camera.core.impl.x_2)
            // timestamp is passed as the aborted capture sequence id.
            7 -> ((target as t.j_2).b as CameraCaptureSession.CaptureCallback)
                .onCaptureSequenceAborted(payload as CameraCaptureSession, timestamp)
            else -> ((target as t.p_2).b as CameraDevice.StateCallback).onError(payload as CameraDevice, timestamp)
        }
    }
}
