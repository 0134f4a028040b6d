/*
 * Click listener that navigates through the Navigator singleton to the screen tagged DEMANDES_TAG.
 * It passes a Bundle whose isDocument flag is chosen by the mode fixed at construction.
 */
package app.ui.tools;

import android.os.Bundle;
import android.view.View;

import app.enummap.Navigator;

import fr.ixneria.it.tools.ScreenTag;

public final class RequestClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment2 owner;

    public RequestClickListener(HomeFragment2 homeFragment2, int i) {
        this.mode = i;
        this.owner = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 sends isDocument false; every other mode value, including negatives, sends true.
        switch (mode) {
            case 0:
                Bundle b = new Bundle();
                b.putBoolean("isDocument", false);
                Navigator.getInstance().navigate(ScreenTag.DEMANDES_TAG, b);
                break;
            default:
                Bundle b2 = new Bundle();
                b2.putBoolean("isDocument", true);
                Navigator.getInstance().navigate(ScreenTag.DEMANDES_TAG, b2);
                break;
        }
    }
}
