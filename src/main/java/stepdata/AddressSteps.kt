/*
 * The aliases create no new types: each name is the same class as its target.
 */
package stepdata

/** The address step states under the names the wizard screens import. */
typealias AddressData = address.data.AddressData

typealias CountryStepData = address.data.CountryStepData
