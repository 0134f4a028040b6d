package address.model

/** The address step state: [address.data.AddressData]. */
typealias AddressData = address.data.AddressData
