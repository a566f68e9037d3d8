/*
 * A HashMap from String keys to lists of AnalyticsData whose Object-typed Map methods are final
 * and narrow their arguments before reaching the HashMap. Each such method checks the runtime
 * type, passes matching arguments to a String- or List-typed overload that calls super, and
 * otherwise returns false, null or the given default. The entrySet, keySet, size and values
 * methods route through getEntries, getKeys, getSize and getValues, which call the HashMap
 * implementations.
 */
package com.lornelix.core.model.history_browser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * It's a HashMap of Strings to Lists of AnalyticsData.
 */
public final class AnalyticsResponse extends HashMap<String, List<AnalyticsData>> {
   @Override
   public final Set<Map.Entry<String, List<AnalyticsData>>> entrySet() {
      // getEntries must call super.entrySet rather than entrySet, because entrySet calls
      // getEntries and the pair would recurse without end.
      return getEntries();
   }

   public Set<Map.Entry<String, List<AnalyticsData>>> getEntries() {
      return super.entrySet();
   }

   public Set<String> getKeys() {
      return super.keySet();
   }

   public int getSize() {
      return super.size();
   }

   public Collection<List<AnalyticsData>> getValues() {
      return super.values();
   }

   @Override
   public final Set<String> keySet() {
      return getKeys();
   }

   @Override
   public final int size() {
      return getSize();
   }

   @Override
   public final Collection<List<AnalyticsData>> values() {
      return getValues();
   }

   @Override
   public final boolean containsKey(Object key) {
      // null is not a String, so containsKey(null) returns false without asking the HashMap, which
      // itself accepts a null key.
      return key instanceof String ? this.containsKey((String)key) : false;
   }

   public boolean containsKey(String key) {
      return super.containsKey(key);
   }

   @Override
   public final boolean containsValue(Object value) {
      // Only the List check is made, so the raw cast passes any List to super.containsValue, where
      // the match uses List.equals.
      return value instanceof List ? this.containsValue((List)value) : false;
   }

   public boolean containsValue(List<AnalyticsData> value) {
      return super.containsValue(value);
   }

   @Override
   public final List<AnalyticsData> get(Object key) {
      // A key that is not a String, null included, returns null, the same result as a missing key.
      return key instanceof String?this.get((String)key) : null;
   }

   public List<AnalyticsData> get(String key) {
      return super.get(key);
   }

   @Override
   public final List<AnalyticsData> getOrDefault(Object key, List<AnalyticsData> defaultValue) {
      // A key that is not a String returns defaultValue unchanged.
      return key instanceof String?this.getOrDefault((String)key, defaultValue) : defaultValue;
   }

   public List<AnalyticsData> getOrDefault(String key, List<AnalyticsData> defaultValue) {
      return super.getOrDefault(key, defaultValue);
   }

   public List<AnalyticsData> remove(String key) {
      return super.remove(key);
   }

   @Override
   public final List<AnalyticsData> remove(Object key) {
      return key instanceof String?this.remove((String)key) : null;
   }

   public boolean remove(String key, List<AnalyticsData> value) {
      return super.remove(key, value);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      // Both checks must pass; a non-String key or a non-List value returns false and removes
      // nothing.
      return key instanceof String && value instanceof List?this.remove((String)key, (List)value) : false;
   }
}
