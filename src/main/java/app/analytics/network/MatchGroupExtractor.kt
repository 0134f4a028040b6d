/*
 * Maps a regex match to its whole matched text, ignoring any groups.
 */
package app.analytics.network

object MatchGroupExtractor : Function1<MatchResult, String> {
    override fun invoke(match: MatchResult): String {
        return match.value
    }
}
