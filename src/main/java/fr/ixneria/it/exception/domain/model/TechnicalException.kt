package fr.ixneria.it.exception.domain.model

/** A technical failure; [id] names its catalogue message and [cause] keeps the original error. */
class TechnicalException(id: String, cause: Throwable? = null) : AbstractAmeliException(id, cause)
