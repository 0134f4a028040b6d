/*
 * Accepts a g_2 only when its f() holds and it is in allowedStates.
 */
package app.jobs

import Jb.g_2
import Lb.h0_2
import Lb.k0_2
import Lb.n0
import Lb.q0_2

val allowedStates = setOf<g_2>(k0_2.b, n0.b, h0_2.b, q0_2.b)

fun g_2.isAllowed(): Boolean = this.f() && allowedStates.contains(this)
