/*
 * Two device kinds, each with a fixed integer that getValue returns.
 */
package app.device;

public enum DeviceType {
    PHONE(4),
    TABLET(5);
    private final int value;

    DeviceType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return this.value;
    }
}
