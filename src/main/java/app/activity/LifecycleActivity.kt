package app.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.B_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.z_2
import app.core.KeyEventHelper
import app.view.AccountCallback

/**
 * lifecycle 등록과 키 이벤트 디스패치를 제공하는 Activity의 기반 클래스.
 */
abstract class LifecycleActivity : Activity(), z_2, AccountCallback {

    val lifecycleRegistry = B_2(this)

    /**
     * 상위 Activity의 기본 키 이벤트 디스패치를 그대로 수행한다.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        // Calls the platform dispatch directly and skips the helper path in dispatchKeyEvent, so a
        // caller can fall back to default handling without going through that path again.
        return super.dispatchKeyEvent(event)
    }

    /**
     * 뷰 계층보다 먼저 처리되지 않은 키 이벤트를 헬퍼를 통해 디스패치한다.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        // A true result means the event was consumed before the view hierarchy, so nothing further
        // is dispatched.
        if (KeyEventHelper.dispatchBeforeHierarchy(decor, event)) return true
        return KeyEventHelper.dispatchKeyEvent(this, decor, this, event)
    }

    /**
     * 뷰 계층보다 먼저 처리되지 않은 단축키 이벤트를 기본 처리로 넘긴다.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        if (KeyEventHelper.dispatchBeforeHierarchy(decor, event)) return true
        return super.dispatchKeyShortcutEvent(event)
    }

    /**
     * Activity를 닫는다. 기본 구현은 [Activity.finish]를 호출한다.
     */
    open fun closeActivity() {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = b0_2.b
        e0_2.j(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The registry is moved to CREATED before the platform saves state, and only then is the
        // state written.
        lifecycleRegistry.R(q_2.CREATED)
        super.onSaveInstanceState(outState)
    }
}
