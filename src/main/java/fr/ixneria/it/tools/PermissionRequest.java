/*
 * Ties each permission request code to the permission group it asks for, so that a permission
 * result can be traced back by its code to the action that asked for it. The codes are grouped in
 * tens by group: 10 to 15 for location, 20 for calendar, 30 for camera, and 40 and 50 for storage.
 */
package fr.ixneria.it.tools;

import android.util.SparseArray;

/**
 * Enumération pour déterminer le champ de clic et donc la permission demandée
 */
public enum PermissionRequest {
    /**
     * Request codes must be unique. With a duplicate, the SparseArray keeps only the later
     * constant and the earlier one can no longer be found by code.
     */
    SEARCH_LOCATION(10, AppPermission.LOCATION),
    STOP_SERVICES(11, AppPermission.LOCATION),
    INIT_GEOLOC(12, AppPermission.LOCATION),
    INIT_MAP(13, AppPermission.LOCATION),
    ENABLE_LOCATION_ON_MAP(14, AppPermission.LOCATION),
	LOCATION_GLOBAL(15, AppPermission.LOCATION),
    CALENDAR_ADD_EVENT(20, AppPermission.CALENDAR),
    CAMERA_TAKE_PICTURE(30, AppPermission.CAMERA),
    REQUEST_DOWNLOAD(40, AppPermission.WRITE_EXTERNAL_STORAGE),
    READ_STOCKAGE(50, AppPermission.READ_EXTERNAL_STORAGE);

    private int requestCode;
    private String[] permissions;
    /**
     * Several constants share one value here; for example, the six location constants all hold
     * AppPermission.LOCATION.
     */
    private final AppPermission typePermission;

    /**
     * Filled once in the static block, so getInstanceFromCodeValue(30) finds CAMERA_TAKE_PICTURE
     * here.
     */
    private static final SparseArray<PermissionRequest> codeValueMap = new SparseArray<>();

    static {
        // Runs after all constants exist, because enum constants are initialised before the other
        // static fields.
        for (PermissionRequest fieldClickListenerType : values())
            codeValueMap.put(fieldClickListenerType.requestCode, fieldClickListenerType);
    }

    PermissionRequest(int requestCode, AppPermission typePermission) {
        this.requestCode = requestCode;
        // Permissions are read from AppPermission once at construction; later calls to
        // getPermissions return that same array reference.
        this.permissions = typePermission.getPermissions();
        this.typePermission = typePermission;
    }

    /**
     * Returns null for a code that matches no constant, such as 16 or 0, so callers must check the
     * result.
     */
    public static PermissionRequest getInstanceFromCodeValue(int codeValue) {
        return codeValueMap.get(codeValue);
    }

    public String[] getPermissions() {
        return permissions;
    }

    /**
     * This is the code to pass when requesting a permission and to compare in the result callback;
     * getInstanceFromCodeValue maps it back to the constant.
     */
    public int getRequestCode() {
        return requestCode;
    }

    public AppPermission getTypePermission() {
        return typePermission;
    }
}
