/*
 * Lists the three promotion kinds as plain constants.
 */
package fr.ixneria.it.tools;

public enum PromotionType {
    PROMOTION,
    ENCART,
    PROMOTION_CONNECTE;
}
