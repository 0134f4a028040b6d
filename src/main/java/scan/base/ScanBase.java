/*
 * Declares a final TargetResult subclass that adds no members.
 */
package scan.base;

import target.TargetResult;

public final class ScanBase extends TargetResult {
}
