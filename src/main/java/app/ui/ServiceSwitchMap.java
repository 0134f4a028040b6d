/*
 * Builds a table once, at class load, that maps each LocationAction ordinal to a case number from
 * 1 to 6 so a switch can branch on these constants.
 */
package app.ui;

import fr.ixneria.it.tools.LocationAction;

// Maps LocationAction constants to the case indices used by switch statements.
public abstract class ServiceSwitchMap {
   /**
    * The array is sized by the enum's value count, and any constant not assigned below keeps 0,
    * which matches no case.
    */
   public static final int[] $SwitchMap$fr$ixneria$it$tools$LocationAction = new int[LocationAction.values().length];

   static {
      // Each assignment has its own try, so a constant missing from the enum at run time raises
      // NoSuchFieldError and skips only its own entry. For example, if INIT_MAP were absent, the
      // entries for cases 1 to 4 and 6 would still be filled.
      try {
         $SwitchMap$fr$ixneria$it$tools$LocationAction[LocationAction.LOCATION_GLOBAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$fr$ixneria$it$tools$LocationAction[LocationAction.SEARCH_LOCATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$fr$ixneria$it$tools$LocationAction[LocationAction.STOP_SERVICES.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$fr$ixneria$it$tools$LocationAction[LocationAction.INIT_GEOLOC.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$fr$ixneria$it$tools$LocationAction[LocationAction.INIT_MAP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$fr$ixneria$it$tools$LocationAction[LocationAction.ENABLE_LOCATION_ON_MAP.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

   }
}
