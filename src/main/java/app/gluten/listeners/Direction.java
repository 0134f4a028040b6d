package app.gluten.listeners;

/** Directions possibles */
public enum Direction
{
	LEFT,
	RIGHT;

	/**
	 * Built once from values(), so entries follow declaration order: LEFT, then RIGHT.
	 */
	private static final gb.a_2 $ENTRIES = F6.r_2.a(values());

	public static gb.a_2 getEntries()
	{
		return $ENTRIES;
	}
}
