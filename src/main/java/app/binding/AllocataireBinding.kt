package app.binding

/** Holds the family allowance number field of a beneficiary form. */
class AllocataireBinding(@JvmField val numeroAllocataire: Any?)
