/*
 * Builds a k8.e_2 from the key map and builder held by a holder looked up for the fragment,
 * together with the given factory.
 */
package app.core;

import F6.k_2;

import java.util.Map;

public abstract class ViewModelHelper {

    public static k8.e_2 createViewModel(I1.x_2 fragment, androidx.lifecycle.l0_2 delegateFactory) {
        h1.h_2 holder = ((H8.k_2) k_2.a(k8.b_2.class, fragment)).a.a();
        // Fails fast on a null factory
        delegateFactory.getClass();
        A.b0_2 componentBuilder = (A.b0_2) holder.c;
        Map keys = (Map) holder.b;
        return new k8.e_2(keys, delegateFactory, componentBuilder);
    }
}
