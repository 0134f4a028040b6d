package delegates

/**
 * Delegate that DocumentPickerFragment holds for its picker; the screen calls none of its members
 * yet.
 */
class PickerDelegate
