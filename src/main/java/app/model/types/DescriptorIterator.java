/*
 * Read-only iterator over a SerialDescriptor's elements, yielding element descriptors for kind 0
 * and element names for any other kind, from first to last. index counts the elements still to
 * return, starting at getCount(). next converts it to the ascending position getCount() - index.
 */
package app.model.types;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class DescriptorIterator implements Iterator, KMappedMarker {
   /**
    * Remaining element count; iteration ends when it reaches 0.
    */
   public int index;
   public final int kind;
   public final SerialDescriptor descriptor;

   public DescriptorIterator(SerialDescriptor descriptor, int i) {
       this.kind = i;
       switch(i) {
           case 1:
              this.descriptor = descriptor;
              this.index = descriptor.getCount();
              return;
           default:
              this.descriptor = descriptor;
              this.index = descriptor.getCount();
              return;
       }
   }

   public final boolean hasNext() {
       switch(this.kind) {
           case 0:
              // next does no bound check, so callers must check hasNext first.
              return index > 0;
           default:
              return index > 0;
       }
   }

   public final Object next() {
       switch(this.kind) {
           case 0:
              SerialDescriptor descriptor = this.descriptor;
              // Example: with 3 elements, index goes 3, 2, 1, giving positions 0, 1, 2, because
              // the post-decrement uses the old value.
              return descriptor.getElementType(descriptor.getCount() - index--);
           default:
              SerialDescriptor descriptor2 = this.descriptor;
              return descriptor2.getNameAt(descriptor2.getCount() - index--);
       }
   }

   public final void remove() {
       switch(this.kind) {
           case 0:
              // Removal is rejected for both kinds because the view is read-only.
              throw new UnsupportedOperationException("Operation is not supported for read-only collection");
           default:
              throw new UnsupportedOperationException("Operation is not supported for read-only collection");
       }
   }
}
