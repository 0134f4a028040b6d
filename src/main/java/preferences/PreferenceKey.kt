/*
 * Immutable holder for a preference type, a nullable name and value, and a PreferenceKey2.
 */
package preferences

class PreferenceKey(
    val prefType: MenuAction,
    val prefName: String?,
    val prefValue: String?,
    val newKey: PreferenceKey2
)
