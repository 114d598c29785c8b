/*
 * Writes an arbitrary value into a Bundle using the typed put that matches its runtime class, and
 * falls back to its string form when no type matches.
 */
package com.didi.greatwall.frame.scene;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleHelper {
  /**
   * The order of the checks matters: String, Integer, Boolean and Float are all Serializable, so
   * they are tested before the Serializable branch to get typed entries, while a Long or Double
   * lands in putSerializable. A null value matches no branch and is stored as the string "null".
   */
  public static void putValue(Bundle bundle, String key, Object value) {
    if (value instanceof String) {
      bundle.putString(key, (String) value);
    } else if (value instanceof ArrayList) {
      bundle.putStringArrayList(key, (ArrayList<String>) value);
    } else if (value instanceof String[]) {
      bundle.putStringArray(key, (String[])value);
    } else if (value instanceof Integer) {
      bundle.putInt(key, Integer.parseInt(value.toString()));
    } else if (value instanceof Boolean) {
      bundle.putBoolean(key, Boolean.parseBoolean(value.toString()));
    } else if (value instanceof Float) {
      bundle.putFloat(key, Float.parseFloat(value.toString()));
    } else if (value instanceof Serializable) {
      bundle.putSerializable(key, (Serializable) value);
    } else if (value instanceof Parcelable) {
      bundle.putParcelable(key, (Parcelable) value);
    } else {
      bundle.putString(key, String.valueOf(value));
    }
  }
}
