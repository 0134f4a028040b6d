/*
 * Pairs each family status with a label string set in the constructor, for example MARIE holds
 * "MARIE(E)" and VEUF holds "VEUF(VE)".
 */
package fr.ixneria.it.tools;

public enum FamilyStatus {
    CELIBATAIRE("CELIBATAIRE"),
    MARIE("MARIE(E)"),
    PACS("PACS"),
    CONCUBIN("CONCUBIN(E)"),
    DIVORCE("DIVORCE(E)"),
    SEPARE("SEPARE(E)"),
    VEUF("VEUF(VE)"),
    INCONNU("");

    private final String situationFamiliale;

    FamilyStatus(String str) {
        this.situationFamiliale = str;
    }
}
