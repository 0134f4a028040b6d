package app.cache2;

import A.B0;

import B2.g_2;

import java.io.File;

// Interface for file-based cache access
public interface CacheFileProvider {
   /**
    * Returns the file that holds the entry for this key.
    */
   File getFile(g_2 key);

   void writeTo(g_2 key, B0 writer);
}
