/*
 * Holds one document's type, name and file, and can be serialized or copied with clone. The limit
 * getters parse the configuration on every call, so they follow a changed setting.
 */
package eligibility2;

import java.io.File;
import java.io.Serializable;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.DocumentType;

/**
 * Pièce justificative d'une demande de CSS (avis d'imposition, avis de taxe, justificatif fiscal) :
 * son type, son nom et le fichier choisi. Les limites de taille, de dimension et de qualité de
 * l'image envoyée sont celles du paramétrage CSS.
 */
public class CloneableItem implements Serializable, Cloneable {

    private DocumentType type;
    private String nom;
    private File file;

    public DocumentType getType() {
        return type;
    }

    public void setType(DocumentType type) {
        this.type = type;
    }

    /**
     * Reads the same field as getType, under a second name.
     */
    public DocumentType getTypeDocument() {
        return type;
    }

    public String getNom() {
        return nom;
    }

    public void setName(String nom) {
        this.nom = nom;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /** Identifie le document : son type et son nom. */
    public String getCode() {
        return type + "/" + nom;
    }

    /**
     * A configuration text that is null or not a whole number makes parseInt throw
     * NumberFormatException; the same holds for the two getters below.
     */
    public int getMaxDimension() {
        return Integer.parseInt(DataManager.getConfigText(ConfigKey.css_dimensionmax));
    }

    public long getMaxSize() {
        return Long.parseLong(DataManager.getConfigText(ConfigKey.css_poidsmax));
    }

    public int getQuality() {
        return Integer.parseInt(DataManager.getConfigText(ConfigKey.css_qualitejpegmax));
    }

    @Override
    public CloneableItem clone() {
        // Object.clone copies fields shallowly, so the copy shares the original's File. The class
        // is Cloneable, so the catch cannot run.
        try {
            return (CloneableItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
