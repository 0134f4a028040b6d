package app.storage

import util.FileStorage
import java.io.File
import kotlin.jvm.internal.FunctionAdapter
import task.CleanTask

/**
 * Cleans the storage of a [StorageController].
 */
class StorageCleaner(
	private val storageHolder: StorageController,
) : CleanTask, FunctionAdapter {

	/**
	 * Fails with a cast exception if the pending storage is not a FileStorage or its path is not a
	 * String.
	 */
	override fun wipeStorage() {
		val pending = storageHolder.pendingBroadcast
		(pending.storage as FileStorage).wipe(File(pending.path as String))
		StorageController.log.e("Wiped storage.")
	}

	override fun getFunctionDelegate(): Function<*> = storageHolder::cleanStorage

	/**
	 * Equality and hashCode both follow the cleanStorage reference, so two cleaners over one
	 * controller compare equal.
	 */
	override fun equals(other: Any?): Boolean =
		other is CleanTask && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

	override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
