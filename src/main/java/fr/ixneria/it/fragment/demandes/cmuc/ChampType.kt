package fr.ixneria.it.fragment.demandes.cmuc

/** The address fields of a CMU-C organisation form, as DemandeCMUCChoixOrganismeFragment's TYPE_CHAMP. */
enum class ChampType { CHAMP_NOM, CHAMP_ADRESSE, CHAMP_CP, CHAMP_VILLE }
