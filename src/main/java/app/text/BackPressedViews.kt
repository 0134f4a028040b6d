/*
 * Stores the given OnBackPressedDispatcherOwner in this view's tag under the
 * R.id.tag_back_pressed_dispatcher_owner key.
 */
package app.text

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

/**
 * [View] extension for [OnBackPressedDispatcherOwner]
 */
fun View.setBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(R.id.tag_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
