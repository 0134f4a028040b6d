/*
 * Declares a ParcelableBase subclass that adds no members of its own.
 */
package app.valvono.ui;

import parcel.ParcelableBase;

public final class ScanResultCreator extends ParcelableBase {
}
