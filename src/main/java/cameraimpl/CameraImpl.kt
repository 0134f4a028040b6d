/*
 * Typed view of a camera and the attach state of its use cases. AttachInfo pairs a fixed attached
 * flag with a mutable active flag, and useCaseId builds the key under which isUseCaseAttached
 * looks a use case up.
 */
package cameraimpl

/**
 * The camera as TaskRunnable kinds 12 and 13 use it: its extra use case, the attach state of its
 * use cases, its debug log and the rebuild of its capture session.
 */
interface CameraImpl {
    val extraUseCase: Any?
    val attachState: AttachState

    fun debugLog(message: String, error: Throwable?)

    fun updateCaptureSession()

    /** Whether a use case is attached to the camera and whether it is active. */
    interface AttachInfo {
        val attached: Boolean
        var active: Boolean
    }

    interface AttachState {
        val attachInfos: Any

        fun isUseCaseAttached(useCaseId: String): Boolean
    }

    /**
     * useCaseId joins the class name and the hashCode, so a use case of class a.B whose hashCode
     * is 42 gets the id a.B42.
     */
    companion object {
        /** The id under which a use case is attached: its name and identity. */
        @JvmStatic
        fun useCaseId(useCase: Any): String = useCase.javaClass.name + useCase.hashCode()
    }
}
