package app.storage

import util.FileStorage
import java.io.File
import kotlin.jvm.internal.FunctionAdapter
import task.WipeTask

/**
 * Wipes the storage of a [StorageController].
 */
class StorageWiper(private val storageHolder: StorageController) : WipeTask, FunctionAdapter {

	/**
	 * Reads the pending broadcast once so the storage and path come from the same snapshot; a
	 * non-FileStorage storage or non-String path throws a cast exception.
	 */
	override fun wipeStorage() {
		val pending = storageHolder.pendingBroadcast
		(pending.storage as FileStorage).wipe(File(pending.path as String))
		StorageController.log.e("Wiped storage.")
	}

	override fun getFunctionDelegate(): Function<*> = storageHolder::cleanStorage

	/**
	 * Two tasks are equal when both are FunctionAdapter instances whose delegates are equal, so
	 * equality follows the cleanStorage reference, not this instance.
	 */
	override fun equals(other: Any?): Boolean =
		other is WipeTask && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

	override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
