/*
 * Base for nodes that a JobSupport tracks: dispose removes this node through job.removeNode, and
 * job, being lateinit, must be set before dispose, parent or toString run.
 */
package coroutines

import app.lockfree.LockFreeLinkedListNode

internal abstract class JobChildNode : LockFreeLinkedListNode(), DisposableHandle, BeneficiaireFilter {
    lateinit var job: JobSupport

    open val parent: ParentJob get() = job
    override val list: NodeList? get() = null
    override fun dispose() { job.removeNode(this) }
    abstract fun handleCancellation(cause: Throwable)
    abstract fun isCancellable(): Boolean
    override fun isActive(): Boolean = true
    override fun toString(): String = "${this::class.java.simpleName}@${Coroutines.getHexAddress(this)}[job@${Coroutines.getHexAddress(job)}]"
}
