/*
 * Both keys are const val, so Kotlin and Java callers get the strings inlined at compile time.
 */
package app.clicks2

/**
 * Clés du résultat que la recherche d'organisme rend à l'écran qui l'a ouverte : le point
 * d'accueil choisi, absent quand la recherche est fermée sans choix.
 */
object FragmentKeys {
    const val PointAccueilSelected = "CSS_POINT_ACCUEIL_SELECTED"
    const val ArgPointAccueradio = "CSS_ARG_POINT_ACCUEIL"
}
