/*
 * Lists the two help section kinds as plain constants.
 */
package fr.ixneria.it.tools;

public enum HelpSection {
    AIDE,
    INTRODUCTION;
}
