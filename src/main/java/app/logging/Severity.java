/*
 * Three log severities; ordinals rise from WARN to CRITICAL.
 */
package app.logging;

public enum Severity {
    WARN,
    ERROR,
    CRITICAL
}
