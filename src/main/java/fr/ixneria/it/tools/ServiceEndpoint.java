/*
 * One constant, BI_J, with a url string field returned as-is by getUrl.
 */
package fr.ixneria.it.tools;

public enum ServiceEndpoint {
    BI_J;

    private String url;

    public String getUrl() {
        return this.url;
    }
}
