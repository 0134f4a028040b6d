/*
 * Declares the two operations, flush and clear, that implementers must provide.
 */
package app.cache;

public interface CacheClearable {
   void flush();

   void clear();
}
