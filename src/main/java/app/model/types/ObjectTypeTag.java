/*
 * Four distinct object-kind markers, created when the class loads. They hold no state and differ
 * only by identity, so they must be compared by reference.
 */
package app.model.types;

public final class ObjectTypeTag extends AbstractObjectTypeBase {
   public static final ObjectTypeTag INSTANCE_FOUR;
   public static final ObjectTypeTag INSTANCE_ONE;
   public static final ObjectTypeTag INSTANCE_THREE;
   public static final ObjectTypeTag INSTANCE_TWO;

   static {
      ObjectTypeTag tag;
      tag = new ObjectTypeTag();
      INSTANCE_ONE = tag;
      tag = new ObjectTypeTag();
      INSTANCE_TWO = tag;
      tag = new ObjectTypeTag();
      INSTANCE_THREE = tag;
      tag = new ObjectTypeTag();
      INSTANCE_FOUR = tag;
   }
}
