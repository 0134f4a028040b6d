/*
 * Two-value direction enum that also exposes its constants as a Kotlin EnumEntries list through
 * getEntries.
 */
package app.gluten.listeners;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Directions possibles */
public enum Direction
{
	LEFT,
	RIGHT;

	/**
	 * Built once from values(), so getEntries returns the same list on every call.
	 */
	private static final EnumEntries<Direction> $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<Direction> getEntries()
	{
		return $ENTRIES;
	}
}
