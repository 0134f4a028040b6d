package fr.ixneria.it.exception.domain.model

/**
 * Base of the app's errors; [id] is the id of the catalogue message that explains it.
 */
abstract class AbstractAmeliException(
    val id: String,
    cause: Throwable? = null
) : Exception(id, cause)
