/*
 * Two distinct value-kind markers, created at class load and told apart only by identity.
 */
package app.model.types;

public final class PolymorphicKind extends ValueTypeBase {
   public static final PolymorphicKind INSTANCE_ONE;
   public static final PolymorphicKind INSTANCE_TWO;

   static {
      PolymorphicKind kind;
      kind = new PolymorphicKind();
      INSTANCE_ONE = kind;
      kind = new PolymorphicKind();
      INSTANCE_TWO = kind;
   }
}
