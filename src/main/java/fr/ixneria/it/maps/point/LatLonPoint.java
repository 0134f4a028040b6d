package fr.ixneria.it.maps.point;

import com.google.android.maps.GeoPoint;

public class LatLonPoint extends GeoPoint {
	/**
	 * latitude en degrés décimaux
	 * longitude en degrés décimaux
	 */
	public LatLonPoint(double latitude, double longitude) {
		// GeoPoint stores microdegrees as int, so the cast truncates toward zero; 48.8566 becomes
		// 48856600.
		super((int) (latitude * 1E6), (int) (longitude * 1E6));
	}
}
