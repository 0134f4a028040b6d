/*
 * Display steps; the step listener walks PHOTO, PIECE, ATTESTATION_HONNEUR, then END.
 */
package app.evvovex;

public enum BlocDisplayState {
   AFFICHER_BLOC_ADRESSE,
   AFFICHER_BLOC_PHOTO,
   AFFICHER_BLOC_PIECE,
   AFFICHER_BLOC_ATTESTATION_HONNEUR,
   END
}
