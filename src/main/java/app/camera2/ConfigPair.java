/*
 * Mutable holder for two Q0_2 values that stay null until assigned.
 */
package app.camera2;

import androidx.camera.core.impl.Q0_2;

public final class ConfigPair {
    public Q0_2 first;
    public Q0_2 second;
}
