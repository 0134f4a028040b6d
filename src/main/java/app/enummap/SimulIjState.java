/*
 * Empty serializable type with no fields, so its instances carry no data.
 */
package app.enummap;

import java.io.Serializable;

public final class SimulIjState implements Serializable {
}
