package fr.ixneria.it.exception.domain.model

/** An error of the user's data or request; [id] names its catalogue message. */
class FunctionalException(id: String, cause: Throwable? = null) : AbstractAmeliException(id, cause)
