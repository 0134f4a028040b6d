package preferences

/** Type of a stored preference value, as read when it is migrated. */
enum class MenuAction { BOOLEAN, INT, LONG, STRING }
