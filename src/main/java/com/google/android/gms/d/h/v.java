/*
 * A LinkedHashMap that can be frozen: b starts true and c() clears it. From then on, put, putAll,
 * remove, clear and the merge in a(v) throw UnsupportedOperationException via e(). equals compares
 * byte[] values with Arrays.equals rather than by identity, and hashCode routes them through e.a.
 * One frozen empty instance is shared through a().
 */
package com.google.android.gms.d.h;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class v<K, V> extends LinkedHashMap<K, V> {
   private static final v a = new v();
   /**
    * Only the static block and c() set this to false, and nothing sets it back, so freezing is
    * one-way.
    */
   private boolean b = true;

   static {
      // The shared empty instance is never mutable.
      a.b = false;
   }

   /**
    * Hash of one key or value for hashCode: a byte[] goes to e.a, an acp throws
    * UnsupportedOperationException, and anything else uses its own hashCode.
    */
   private static int a(Object value) {
      if (value instanceof byte[]) {
         return e.a((byte[])value);
      } else if (value instanceof acp) {
         throw new UnsupportedOperationException();
      } else {
         return value.hashCode();
      }
   }

   // Rejects changes once the map has been made immutable.
   private final void e() {
      if (!this.b) {
         throw new UnsupportedOperationException();
      }
   }

   private v() {
   }

   private v(Map<K, V> map) {
      super(map);
   }

   public static <K, V> v<K, V> a() {
      return a;
   }

   public final void c() {
      this.b = false;
   }

   public final boolean d() {
      return this.b;
   }

   /**
    * e() runs first, so a frozen map throws even if other is empty; an empty other skips putAll.
    */
   public final void a(v<K, V> other) {
      this.e();
      if (!other.isEmpty()) {
         this.putAll(other);
      }
   }

   public final v<K, V> b() {
      // The new map's b comes from its field initializer, so the copy is mutable even when this
      // map is frozen.
      return this.isEmpty() ? new v() : new v(this);
   }

   @Override
   public final void clear() {
      this.e();
      super.clear();
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      return this.isEmpty() ? Collections.emptySet() : super.entrySet();
   }

   @Override
   public final boolean equals(Object object) {
      if (object instanceof Map) {
         Map other = (Map)object;
         if (this != other) {
            if (this.size() != other.size()) {
               return false;
            } else {
               Iterator iterator = this.entrySet().iterator();

               Map.Entry entry;
               Object value;
               Object otherValue;
               // Each key here must be in other with an equal value; two byte[] values match by
               // content, so two distinct arrays holding {1, 2} count as equal, while other values
               // use equals.
               do {
                  if (!iterator.hasNext()) {
                     return true;
                  }

                  entry = (Map.Entry)iterator.next();
                  if (!other.containsKey(entry.getKey())) {
                     return false;
                  }

                  value = entry.getValue();
                  otherValue = other.get(entry.getKey());
               } while (value instanceof byte[] && otherValue instanceof byte[] ? Arrays.equals((byte[])value, (byte[])otherValue) : value.equals(otherValue));

               return false;
            }
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.entrySet().iterator();

      int hash;
      Map.Entry entry;
      // Adds a(value) ^ a(key) for each entry, so entry order does not change the sum; one entry
      // "a" to "b" gives 98 ^ 97 = 3.
      for (hash = 0; iterator.hasNext(); hash += a(entry.getValue()) ^ a(entry.getKey())) {
         entry = (Map.Entry)iterator.next();
      }

      return hash;
   }

   @Override
   public final V put(K key, V value) {
      this.e();
      e.a(key);
      e.a(value);
      return (V)super.put(key, value);
   }

   @Override
   public final void putAll(Map<? extends K, ? extends V> map) {
      this.e();
      // All keys and values pass through e.a before super.putAll adds any entry.
      Iterator iterator = map.keySet().iterator();

      while (iterator.hasNext()) {
         Object key = iterator.next();
         e.a(key);
         e.a(map.get(key));
      }

      super.putAll(map);
   }

   @Override
   public final V remove(Object key) {
      this.e();
      return (V)super.remove(key);
   }
}
