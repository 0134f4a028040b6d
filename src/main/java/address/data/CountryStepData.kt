package address.data

import java.io.Serializable

/**
 * State of the country step: whether the new address is in France (null until answered).
 */
class CountryStepData(var residesInFrance: Boolean? = null) : Serializable
