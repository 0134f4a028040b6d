/*
 * Holds the service list, which its setter can replace, plus a popup and parameter code/label
 * pairs that are read-only. Any of them may be null when absent.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Le bouquet de services renvoyé à la connexion.
 */
public class BouquetTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ServiceTO> services;
    private PopupMessagesTO popup;
    private List<CodeLibelleTO> parametrage;

    public List<ServiceTO> getServices() {
        return services;
    }

    public void setServices(List<ServiceTO> services) {
        this.services = services;
    }

    public PopupMessagesTO getPopup() {
        return popup;
    }

    public List<CodeLibelleTO> getParametrage() {
        return parametrage;
    }
}
