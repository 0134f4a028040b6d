package section;

/**
 * Marks the footer entry of a sectioned list (MultiViewAdapter section mode gives it the view type
 * -Integer.MAX_VALUE).
 */
public interface SectionFooter {
}
