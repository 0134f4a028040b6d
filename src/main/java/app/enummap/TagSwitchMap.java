/*
 * Maps ScreenType and ScreenTag constants, by ordinal, to fixed case numbers that switch
 * statements can index. Both tables are filled once in the static initializer, and any constant
 * not listed keeps 0, which matches no numbered case. Each assignment has its own try, so a
 * constant missing at run time leaves only its own slot at 0 rather than failing class
 * initialization.
 */
package app.enummap;

import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.ScreenType;

// Ordinal-to-case lookup tables for switches over ScreenType and ScreenTag.
public abstract class TagSwitchMap {
  /**
   * Sized by values().length so every ScreenType ordinal is a valid index: ECR_DEMANDES maps to 1,
   * ECR_PDF to 2, ECR_PDF_LRE to 3, and all others to 0.
   */
  public static final int[] $SwitchMap$fr$ixneria$it$tools$ScreenType = new int[ScreenType.values().length];
  /**
   * Assigned inside the static block, after the ScreenType table is filled.
   */
  public static final int[] $SwitchMap$fr$ixneria$it$tools$ScreenTag;

  static {
    try {
      // If ECR_DEMANDES had ordinal 4, slot 4 would hold 1, and a switch reading the table would
      // take its first case.
      $SwitchMap$fr$ixneria$it$tools$ScreenType[ScreenType.ECR_DEMANDES.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenType[ScreenType.ECR_PDF.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenType[ScreenType.ECR_PDF_LRE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Sized to ScreenTag.values().length; the seventeen tags below take 1 through 17 in this
    // order, so the numbers depend on the order of these statements.
    $SwitchMap$fr$ixneria$it$tools$ScreenTag = new int[ScreenTag.values().length];
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.LOGIN_TAG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.HOME_TAG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.PROFIL_TAG.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.DEMANDE_CEAM_TAG.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.SAISIE_CAUSE_PVD_TAG.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.DEMANDE_CCV_TAG.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.DEMANDE_CCV_CONFIRME_TAG.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.LISTE_PAIEMENTS_TAG.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.OBJET_MESSAGERIE_TAG.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      // REDACTION_MESSAGERIE_TAG, the screen MessageRedactionAction shows, gets case 10.
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.REDACTION_MESSAGERIE_TAG.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.LISTE_MESSAGERIE_TAG.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.PARAMETRES_TAG.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.DETAIL_PAIEMENT_TAG.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.LISTE_RELEVES_MENSUELS_TAG.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.CSS_RESSOURCES_PRINCIPALES_TAG.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.CSS_RESSOURCES_AJOUT_TAG.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      // Last mapped tag; every ScreenTag not listed here keeps 0.
      $SwitchMap$fr$ixneria$it$tools$ScreenTag[ScreenTag.AUTH_NIRMDP_TAG.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
  }
}
