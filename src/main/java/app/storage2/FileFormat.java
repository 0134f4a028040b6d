/*
 * File formats keyed by filename suffix, with toString returning the suffix.
 */
package app.storage2;

import logging.Logger;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() { return extension; }

    /**
     * Suffixes are tried in declaration order: "a.zip" gives ZIP, while "a.txt" is logged and
     * falls back to JSON.
     */
    public static FileFormat forFile(String filename) {
        for (FileFormat ff: values()) {
            if (filename.endsWith(ff.toString())) {
                return ff;
            }
        }
        Logger.log("Unable to find correct extension for "+ filename);
        return JSON;
    }

    /**
     * For example, ZIP gives ".temp.zip" and JSON gives ".temp.json".
     */
    public String tempExtension() { return ".temp" + this.toString(); }
}
