/*
 * Nine distinct scalar-kind markers, created once when the class loads. The class holds no state,
 * so each constant differs from the others only by identity. Code must compare them with == rather
 * than by content.
 */
package app.model.types;

public final class ScalarTypeTag extends AbstractScalarTypeBase {
   public static final ScalarTypeTag INSTANCE_EIGHT;
   public static final ScalarTypeTag INSTANCE_FIVE;
   public static final ScalarTypeTag INSTANCE_FOUR;
   public static final ScalarTypeTag INSTANCE_NINE;
   public static final ScalarTypeTag INSTANCE_ONE;
   public static final ScalarTypeTag INSTANCE_SEVEN;
   public static final ScalarTypeTag INSTANCE_SIX;
   public static final ScalarTypeTag INSTANCE_THREE;
   public static final ScalarTypeTag INSTANCE_TWO;

   static {
      // Each constant gets a fresh instance, assigned in order from ONE to NINE; sharing one
      // object would make the constants equal.
      ScalarTypeTag tag;
      tag = new ScalarTypeTag();
      INSTANCE_ONE = tag;
      tag = new ScalarTypeTag();
      INSTANCE_TWO = tag;
      tag = new ScalarTypeTag();
      INSTANCE_THREE = tag;
      tag = new ScalarTypeTag();
      INSTANCE_FOUR = tag;
      tag = new ScalarTypeTag();
      INSTANCE_FIVE = tag;
      tag = new ScalarTypeTag();
      INSTANCE_SIX = tag;
      tag = new ScalarTypeTag();
      INSTANCE_SEVEN = tag;
      tag = new ScalarTypeTag();
      INSTANCE_EIGHT = tag;
      tag = new ScalarTypeTag();
      INSTANCE_NINE = tag;
   }
}
