/*
 * Flattens a camera callback tree into a list, in place. For an n_2 node it recurses into every
 * element of its a list in order, so nesting flattens depth-first. A CallbackContainer adds its
 * wrapped callback, and any other callback is added wrapped in a CallbackAdapter.
 */
package app.core;

import java.util.ArrayList;

public abstract class ConfigFlattener {
    public static void flattenInto(androidx.camera.core.impl.m_2 callback, ArrayList arrayList) {
        if (callback instanceof androidx.camera.core.impl.n_2) {
            for (androidx.camera.core.impl.m_2 flattenInto : (ArrayList<androidx.camera.core.impl.m_2>) ((androidx.camera.core.impl.n_2) callback).a) {
                flattenInto(flattenInto, arrayList);
            }
        } else if (callback instanceof app.camera.CallbackContainer) {
            arrayList.add(((app.camera.CallbackContainer) callback).callback);
        } else {
            arrayList.add(new app.camera.CallbackAdapter(callback));
        }
    }
}
