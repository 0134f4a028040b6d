@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.host

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.recyclerview.widget.RecyclerView
import app.events.EventProcessor
import app.scroll.RecyclerScrollWatcher
import app.scroll.ScrollPositionTracker
import app.scroll.ScrollWatcher
import tasks2.SaveStateAction
import app.sessionrecord.NorlaVoRecorder
import app.snapshot.ItemView
import app.snapshot.ItemViewSelection
import com.canhub.cropper.CropImageActivity
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import util.DelayedCallback

/**
 * One-argument function shared by several callbacks: [id] selects the behaviour
 * and [captured] holds the value the selected callback works on.
 */
class ScrollTask(val id: Int, val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each id expects its own input and captured types, and a mismatch throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (id) {
        0 -> {
            (captured as DialogRequestQueue).enqueue(input as DialogRequest)
            Unit
        }
        1 -> {
            val json = input as JSONObject
            val processor = captured as EventProcessor
            processor.executor.submit(A.c_2(11, processor, json))
            Unit
        }
        2 -> {
            val registry = (captured as D0.i).c
            // A missing registry counts as true.
            registry?.b(input) ?: true
        }
        3 -> {
            val builder = input as Jb.a_2
            Jb.a_2.a(builder, "type", Lb.e0_2.b)
            // The serial name wraps the class's simple name, for example
            // "kotlinx.serialization.Polymorphic<Foo>" for class Foo.
            Jb.a_2.a(
                builder, "value",
                E6.a5_2.a(
                    "kotlinx.serialization.Polymorphic<" + ((captured as Hb.c_2).a as ClassReference).simpleName + ">",
                    Jb.l_2.b, arrayOf<Jb.g_2>(), Jb.k_2.b
                )
            )
            builder.b = ab.r_2.a
            Unit
        }
        4 -> {
            val index = (input as Number).toInt()
            val descriptor = captured as Jb.h_2
            descriptor.f[index] + ": " + descriptor.g[index].b()
        }
        5 -> {
            val builder = input as Jb.a_2
            builder.b = ab.r_2.a
            Unit
        }
        6 -> {
            val index = (input as Number).toInt()
            val descriptor = captured as Lb.U_2
            descriptor.e[index] + ": " + descriptor.j(index).b()
        }
        7 -> {
            val owner = input as P0.a_2
            if (owner.m()) {
                if (owner.c().b) {
                    owner.k()
                }
                val lines = captured as P0.u_2
                for (entry in owner.c().h.entries) {
                    P0.u_2.a(lines, entry.key as N0.f_2, (entry.value as Number).toInt(), owner.i())
                }
                var coordinator = owner.i().j0!!
                // Walks j0 links until reaching lines.a.i(); j0!! throws if the chain ends first.
                while (coordinator != lines.a.i()) {
                    for (line in lines.c(coordinator).keys) {
                        P0.u_2.a(lines, line, lines.d(coordinator, line), coordinator)
                    }
                    coordinator = coordinator.j0!!
                }
            }
            Unit
        }
        8 -> {
            val cameraX = input as A.v_2
            val provider = Q.f_2.g
            provider.d = cameraX
            val context = E6.e0_2.a(captured as Context)
            provider.e = context
            provider
        }
        9 -> (captured as A.v_2).j
        10 -> {
            val key = input as String
            val bundle = (captured as Ref.ObjectRef<*>).element
            // True when there is no bundle or the bundle lacks the key.
            bundle == null || !(bundle as Bundle).containsKey(key)
        }
        11 -> {
            val name = captured as String
            (input as Za.h_2).a == name
        }
        12 -> U1.j_2(0, captured as U1.l_2, input as S1.j_2)
        13 -> {
            (captured as CropImageActivity).R()
            Unit
        }
        14 -> {
            val tracker = captured as ScrollPositionTracker
            val onScroll = tracker.onScroll
            if (onScroll != null) {
                // Stamped only on the first movement, so elapsed counts from the start of
                // scrolling.
                if (tracker.firstScrollTime == 0L) {
                    tracker.firstScrollTime = System.currentTimeMillis()
                }
                val scrollX = tracker.currentScrollX()
                val scrollY = tracker.currentScrollY()
                val deltaX = scrollX - tracker.lastScrollX
                val deltaY = scrollY - tracker.lastScrollY
                // An unchanged position schedules nothing and leaves lastScrollTime as it was.
                if (deltaX != 0 || deltaY != 0) {
                    val now = System.currentTimeMillis()
                    val elapsed = now - tracker.firstScrollTime
                    tracker.lastScrollTime = now
                    val action = SaveStateAction(onScroll, deltaX, deltaY, elapsed, tracker, scrollX, scrollY)
                    val jobSlot = tracker.job
                    (jobSlot.c as xb.z_2?)?.f(null)
                    jobSlot.c = xb.w_2.t(jobSlot.b as xb.t_2, null, null, DelayedCallback(jobSlot, action, null), 3)
                }
            }
            Unit
        }
        15 -> {
            val view = input as RecyclerView
            val listener = (captured as RecyclerScrollWatcher).scrollListener
            val listeners = view.e1
            if (listeners != null) {
                listeners.remove(listener)
            }
            Unit
        }
        16 -> {
            val view = input as View
            // Only the same ScrollWatcher that was registered gets removed.
            view.viewTreeObserver.removeOnScrollChangedListener(captured as ScrollWatcher)
            Unit
        }
        17 -> {
            val decorView = input as View
            (captured as NorlaVoRecorder).onDecorView(decorView)
            Unit
        }
        18 -> {
            // A view counts as selected when its key is in the selection's keys.
            val itemView = input as ItemView
            (captured as ItemViewSelection).keys.contains(itemView.key)
        }
        19 -> {
            val itemView = input as ItemView
            // Android y grows downward, so this accepts views ending at or above the rect's bottom
            // edge, touching included.
            itemView.bounds.bottom <= (captured as Rect).bottom
        }
        20 -> {
            // The element is read and dropped: an out-of-range index throws, otherwise null is
            // returned.
            val index = (input as Number).toInt()
            (captured as List<*>)[index]
            null
        }
        21 -> {
            // As with id 20, only an out-of-range index has an effect, by throwing.
            val index = (input as Number).toInt()
            (captured as Array<*>)[index]
            null
        }
        22 -> {
            // LazyListState.onScroll is internal, hence the file-level suppression. The delta is
            // negated on the way in and out, so input 10 calls onScroll(-10) and a full consume of
            // -10 returns 10.
            val delta = (input as Number).toFloat()
            -(captured as LazyListState).onScroll(-delta)
        }
        23 -> {
            // Same sign flip as id 22, applied to a grid.
            val delta = (input as Number).toFloat()
            -(captured as LazyGridState).onScroll(-delta)
        }
        24 -> u0.p_2(0, captured as u0.q_2)
        25 -> u0.p_2(2, captured as u0.z_2)
        else -> {
            // A null registry counts as true, as in id 2.
            val registry = captured as D0.k_2?
            registry?.b(input) ?: true
        }
    }
}
