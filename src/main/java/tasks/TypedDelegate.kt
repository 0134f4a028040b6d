package tasks

import A.T_2
import A.s_2
import Ab.N_2
import D2.q_2
import E6.J5_2
import E6.K5_2
import E6.X5_2
import E6.e8_2
import E6.y8_2
import F.m_2
import F.n_2
import F6.M2_2
import F6.v3_2
import I3.I_2
import Q2.l_2
import okhttp3.Route
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.internal.delimiterOffset
import okhttp3.internal.platform.Platform
import okhttp3.internal.toCanonicalHost
import okhttp3.internal.trimSubstring
import W1.j_2
import X.u_2
import X.v_2
import Z1.C_2
import Z1.L_2
import Z1.M_2
import Z1.m0_2
import pdf.renderer.ChoixOcAdapter
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.Q_2
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.y
import fennovik.BeneficiaireItem
import app.fennovik.FennoVikFragment
import app.fennovik.FennoVikViewModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import app.capture.DialogHelper
import app.capture.DispatchRunnable
import fr.ixneria.it.activity.ParentActivity
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.DialogType
import fr.ixneria.it.widget.CustomRadioButtonComponent
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import java.io.IOException
import java.net.CookieHandler
import java.nio.Buffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import otp.OtpListener
import app.view.J_2
import app.view.k0_2
import app.view.p_2
import app.list.RadioChoiceAdapter
import s1.o_2
import settings.SettingsFragment
import app.camera.o0_2

class TypedDelegate : Z9.g_2, T3.a_2, p_2, O4.d_2, o_2, e8_2, O7.a_2, ic.a_2, l_2, CookieJar, F.c_2, OtpListener, j_2,
    m0_2, y
{
    // Selects which of the merged behaviours applies to the held delegate.
    val kind: Int
    // The runtime type of delegate depends on kind. Each method casts it, so calling a method
    // meant for another kind throws ClassCastException.
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun B(t: Throwable) {
        when (kind) {
            // This branch never returns normally.
            17 -> {
                delegate as S.o_2
                v3_2.f("In-progress recording shouldn't be null", false)
                throw NullPointerException()
            }
            else -> (delegate as u_2).a(0, "Unable to acquire InputBuffer.", t)
        }
    }

    // Returns the bounding box of the points. For example, (2,5) and (7,1) give Rect(2,1,7,5). An
    // empty array leaves left/top at Int.MAX_VALUE and right/bottom at Int.MIN_VALUE.
    override fun C(): Rect? {
        val points = (delegate as y8_2).e
        if (points != null) {
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            for (index in points.indices) {
                val point = points[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun E(): String? {
        return (delegate as y8_2).c
    }

    override fun F(): Int {
        return (delegate as y8_2).f
    }

    override fun H(option: androidx.camera.core.impl.c_2): Any? {
        return a0.f_2.t(this, option)
    }

    override fun I(): Array<Point>? {
        return (delegate as y8_2).e
    }

    // Forwarded only when a listener is set on the view.
    override fun onOtpCompleted() {
        val otpListener = (delegate as CustomOtpView).otpListener
        otpListener?.onOtpCompleted()
    }

    override fun L(): Set<*> {
        return a0.f_2.r(this)
    }

    override fun S(index: Int): View? {
        return (delegate as L_2).u(index)
    }

    override fun T(event: K3.e_2, posX: Int, posY: Int): I_2? {
        // A tap is logged only when both flags are enabled. The result is always null.
        if (M2_2.a(c4.a_2.e, "heatmap") && M2_2.a(c4.a_2.e, "heatmap_compose")) {
            val message = "Tap " + event.a.javaClass.simpleName + ", " + posX + ", " + posY
            (delegate as q4.e_2).a(message)
        }
        return null
    }

    override fun V(): Int {
        return (delegate as L_2).E()
    }

    override fun W(option: androidx.camera.core.impl.c_2): Set<*> {
        return a0.f_2.k(this, option)
    }

    override fun a_3(): Ab.c_2 {
        return delegate as Ab.p_2
    }

    // Right edge plus the decoration inset and the right margin. For example, right 100, b.right 4
    // and margin 8 give 112.
    override fun a0(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as M_2
        return view.right + (view.layoutParams as M_2).b.right + layoutParams.rightMargin
    }

    override fun b(): String {
        return "network"
    }

    override fun c(result: Any?) {
        when (kind) {
            // This branch always ends by throwing AssertionError.
            17 -> {
                A6.g_2.a("Recorder", "Encodings end successfully.")
                val state = (delegate as S.o_2).w
                throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
            }
            else -> {
                val inputBuffer = result as v_2
                val encoder = delegate as u_2
                val timestamp = n6.g_2.r()
                // The submitted flag is checked both before and after the timestamp is stored, so
                // a buffer that is already submitted or cancelled is rejected with
                // IllegalStateException and nothing is queued.
                if (inputBuffer.f.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // The presentation timestamp must be non-negative before it is stored on the
                // buffer.
                v3_2.b(timestamp >= 0L)
                inputBuffer.g = timestamp
                val submitted = inputBuffer.f
                if (submitted.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                inputBuffer.h = true
                val completer = inputBuffer.e
                val buffer: Buffer = inputBuffer.c
                // getAndSet makes the queue call happen at most once per buffer; if queueing
                // throws IllegalStateException, the completer is failed instead and the exception
                // does not escape.
                if (!submitted.getAndSet(true)) {
                    try {
                        // The end-of-buffer flag argument is always 4 here, because h was set to
                        // true just above; the buffer's current position and limit give the offset
                        // and size that are queued.
                        inputBuffer.a.queueInputBuffer(inputBuffer.b, buffer.position(), buffer.limit(), inputBuffer.g, if (inputBuffer.h) 4 else 0)
                        completer.b(null)
                    } catch (e: IllegalStateException) {
                        completer.d(e)
                    }
                }
                val future = n_2.e(inputBuffer.d)
                val callback = O2.a_2(13, this)
                future.a(m_2(0, future, callback), encoder.h)
            }
        }
    }

    override fun onOtpChanged(otp: String) {
        val otpListener = (delegate as CustomOtpView).otpListener
        otpListener?.onOtpChanged(otp)
    }

    override fun e0(position: Int, choice: Int) {
        val fragment = delegate as FennoVikFragment
        val viewModel = fragment.viewModel
        // The pending flag is read before it is cleared, because it later decides whether the
        // delayed runnable is posted.
        val hadPendingChange = viewModel.hasPendingChange
        if (hadPendingChange) {
            viewModel.hasPendingChange = false
        }
        FennoVikViewModel.applyChoice(viewModel.beneficiaires[position] as BeneficiaireItem, choice)
        val fennoVikAdapter: ChoixOcAdapter = fragment.beneficiaireAdapter
        val choiceAdapter: C_2 = (fennoVikAdapter.childAdapters as ArrayList<*>)[position] as RadioChoiceAdapter
        val size = (fragment.viewModel.beneficiaires[position] as BeneficiaireItem).choices.size
        // Rebinds every choice row of this beneficiary, from 0 to the number of choices.
        choiceAdapter.a.c(0, size, null)
        val binding: o0_2 = fragment.binding!!
        val hasPendingChange = fragment.viewModel.hasPendingChange
        (binding.d as CustomRadioButtonComponent).setCheckedWithoutListener(hasPendingChange)
        if (hadPendingChange) {
            val binding2: o0_2 = fragment.binding!!
            (binding2.b as RelativeLayout).postDelayed(DispatchRunnable(15, fragment), 500L)
        }
        fragment.updateValidateButton()
    }

    override fun f(value: s_2) {
        a0.f_2.c(this, value)
    }

    // Parses the Cookie/Cookie2 headers returned by the cookie handler into cookies.
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        var cookies: List<Cookie> = emptyList()
        val cookieHeaders: Map<String, List<String>>
        try {
            cookieHeaders = (delegate as CookieHandler).get(url.toUri(), emptyMap<String, List<String>>())
        } catch (e: IOException) {
            val redactedUrl = url.resolve("/...")!!
            val message = "Loading cookies failed for $redactedUrl"
            Platform.get().log(message, Platform.WARN, e)
            return cookies
        }
        var list: MutableList<Cookie>? = null
        for ((key, value) in cookieHeaders) {
            if (!"Cookie".equals(key, true) && !"Cookie2".equals(key, true)) {
                continue
            }
            if (value.isNotEmpty()) {
                for (header in value) {
                    if (list == null) {
                        list = ArrayList()
                    }
                    val headerCookies = ArrayList<Cookie>()
                    val length = header.length
                    var pos = 0
                    while (pos < length) {
                        val pairEnd = header.delimiterOffset(";,", pos, length)
                        val equalsSign = header.delimiterOffset('=', pos, pairEnd)
                        val name = header.trimSubstring(pos, equalsSign)
                        // Names starting with "$" are skipped. A pair without "=" gets an empty
                        // value, and a quoted value such as "\"x\"" becomes x.
                        if (!name.startsWith("$")) {
                            var cookieValue = if (equalsSign < pairEnd) header.trimSubstring(equalsSign + 1, pairEnd) else ""
                            if (cookieValue.startsWith("\"") && cookieValue.endsWith("\"")) {
                                cookieValue = cookieValue.substring(1, cookieValue.length - 1)
                            }
                            // Untrimmed names or values, or a host that toCanonicalHost cannot
                            // canonicalise, throw IllegalArgumentException, so the whole parse
                            // fails rather than dropping one cookie.
                            if (name.trim() != name) {
                                throw IllegalArgumentException("name is not trimmed")
                            }
                            if (cookieValue.trim() != cookieValue) {
                                throw IllegalArgumentException("value is not trimmed")
                            }
                            val domain = url.host
                            val canonicalDomain = domain.toCanonicalHost()
                                ?: throw IllegalArgumentException("unexpected domain: $domain")
                            headerCookies.add(Cookie.Builder().name(name).value(cookieValue).domain(canonicalDomain).build())
                        }
                        // Parsing resumes one character after pairEnd, so each delimiter is
                        // consumed once.
                        pos = pairEnd + 1
                    }
                    list.addAll(headerCookies)
                }
            }
        }
        // The list stays null when no Cookie header has a value, so the result is then the empty
        // list rather than an unmodifiable wrapper.
        if (list != null) {
            cookies = Collections.unmodifiableList(list)
        }
        return cookies
    }

    override fun g(): Int {
        return (delegate as y8_2).a
    }

    override fun h0(option: androidx.camera.core.impl.c_2): P_2 {
        return a0.f_2.i(this, option)
    }

    override fun i(option: androidx.camera.core.impl.c_2): Boolean {
        return a0.f_2.a(this, option)
    }

    override fun i0(option: androidx.camera.core.impl.c_2, value: Any?): Any? {
        return a0.f_2.u(this, option, value)
    }

    override fun j(view: View): Boolean {
        val swipeDismissBehavior = delegate as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.w(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = swipeDismissBehavior.d
            // The view slides out by its own width, to the left when direction is 0 under RTL or 1
            // under LTR, and to the right otherwise.
            J_2.k(view, if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    // Synchronised because the set is shared. It removes the route from the LinkedHashSet created
    // for kind 20.
    @Synchronized
    fun j0(route: Route) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    // Every cookie is sent under a single Set-Cookie key; an IOException from the handler is
    // logged and not rethrown.
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieStrings = ArrayList<String>()
        for (cookie in cookies) {
            cookieStrings.add(cookie.toString())
        }
        val headers = mapOf("Set-Cookie" to cookieStrings)
        try {
            (delegate as CookieHandler).put(url.toUri(), headers)
        } catch (e: IOException) {
            val redactedUrl = url.resolve("/...")!!
            val message = "Saving cookies failed for $redactedUrl"
            Platform.get().log(message, Platform.WARN, e)
        }
    }

    fun k0() {
        a0.f_2.O((x() as q0_2).i0(y.w, null))
    }

    // The first preference key is written only when enabled. The second key is always written with
    // the new value, and commit writes synchronously before the menu is rebuilt.
    override fun l(value: Any?) {
        val enabled = value as Boolean
        val fragment = delegate as SettingsFragment
        if (enabled) {
            val message = DataManager.instance.activity.getString(2131953156)
            DialogHelper.showDialog(DialogType.AIDE, message, null, null)
            fragment.preferencesManager.getPreferences().edit().putBoolean(fragment.B().getString(2131953949), enabled).commit()
        }
        fragment.preferencesManager.getPreferences().edit().putBoolean(fragment.B().getString(2131953948), enabled).commit()
        (DataManager.instance.activity as ParentActivity).buildMenuItems()
    }

    override fun m(view: View, insets: k0_2): k0_2 {
        when (kind) {
            5 -> {
                val collapsingToolbarLayout = delegate as CollapsingToolbarLayout
                val newInsets = if (collapsingToolbarLayout.fitsSystemWindows) insets else null
                // The stored insets change, and layout is requested, only when the value differs;
                // they are null when fitsSystemWindows is off.
                if (!Objects.equals(collapsingToolbarLayout.y0, newInsets)) {
                    collapsingToolbarLayout.y0 = newInsets
                    collapsingToolbarLayout.requestLayout()
                }
                return insets.a.c()
            }
            else -> {
                val dialog = delegate as Q6.j_2
                val previousCallback = dialog.Y
                // The old callback is removed before it is replaced. The contains check keeps the
                // new callback from being registered twice.
                if (previousCallback != null) {
                    dialog.f.W.remove(previousCallback)
                }
                val edgeToEdgeCallback = Q6.i(dialog.i, insets)
                dialog.Y = edgeToEdgeCallback
                edgeToEdgeCallback.e(dialog.window)
                val behavior = dialog.f
                val currentCallback = dialog.Y
                val callbacks = behavior.W
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback)
                }
                return insets
            }
        }
    }

    override fun o(option: androidx.camera.core.impl.c_2, priority: P_2): Any? {
        return a0.f_2.v(this, option, priority)
    }

    override fun p(): Int {
        val layoutManager = delegate as L_2
        return layoutManager.n - layoutManager.F()
    }

    override fun q(): String? {
        return (delegate as y8_2).b
    }

    override fun toString(): String {
        return when (kind) {
            11 -> super.toString() + "{fragment=" + (delegate as Q2.j_2) + "}"
            12 -> super.toString() + "{fragment=" + (delegate as Q2.s_2) + "}"
            else -> super.toString()
        }
    }

    override fun x(): Q_2 {
        return q0_2.c
    }

    // Left edge minus the decoration inset and the left margin. For example, left 20, b.left 4 and
    // margin 8 give 8.
    override fun z(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as M_2
        return view.left - (view.layoutParams as M_2).b.left - layoutParams.leftMargin
    }

    override fun zza(): q_2 {
        val builder = o0_2(2)
        // The type is chosen by P7.a_2.c(): TYPE_THICK when it is true, TYPE_THIN otherwise.
        builder.d = if (P7.a_2.c()) J5_2.TYPE_THICK else J5_2.TYPE_THIN
        val holder = T_2(6, false)
        holder.b = delegate as K5_2
        builder.f = X5_2(holder)
        return q_2(builder, 0)
    }

    constructor(networkFlow: N_2) {
        kind = 6
        delegate = Ab.p_2(networkFlow, this, 3)
    }

    constructor(viewFilter: q1.e_2) {
        kind = 19
        delegate = viewFilter
    }

    constructor(deviceInfo: t4.i) {
        kind = 4
        delegate = q4.e_2("TargetPositionResolverCompose")
    }

    constructor(dataSource: Ma.c_2) {
        kind = 2
        delegate = dataSource
    }

    constructor(dataSource: Ma.e_2) {
        kind = 3
        delegate = dataSource
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> delegate = LinkedHashSet<Any?>()
            // Kind 27 leaves delegate null.
            27 -> {}
            29 -> delegate = androidx.camera.core.impl.g_2(Any())
            else -> {
                val unit = TimeUnit.MINUTES
                delegate = Ub.l_2(Tb.d_2.i_2, unit)
            }
        }
    }
}
