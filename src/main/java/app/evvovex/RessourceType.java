package app.evvovex;

/**
 * Names the procedure blocks in order; the click listener records each block as finished.
 */
public enum RessourceType {
   BLOC_ENTREE_EVVOVEX,
   BLOC_BENEFICIAIRE_SELECTIONNE,
   BLOC_DEPOT_PHOTO_IDENTITE,
   BLOC_DEPOT_PIECE_IDENTITE,
   BLOC_ATTESTATION_HONNEUR
}
