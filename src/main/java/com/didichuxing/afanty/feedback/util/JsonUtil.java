/*
 * Converts between Java maps and lists and org.json objects. toJsonString walks a map through
 * mapToJson and listToJson, which recurse into nested maps and lists and copy only String,
 * Integer, Long, Float and Double leaves; other values, such as Boolean or null, are dropped
 * without notice. jsonToMap and jsonToList perform the reverse walk with the same filter, turning
 * JSONObject into HashMap and JSONArray into LinkedList.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    public static String toJsonString(Map<String, Object> map) {
        // A null map gives "" while an empty map gives "{}", so callers can tell the two apart.
        if(map == null) {
            return "";
        }
        if(map.size() == 0) {
            return "{}";
        }

        // Catching Throwable also covers the StackOverflowError from a map that contains itself;
        // any such failure returns "".
        try {
            return mapToJson(map).toString();
        } catch (Throwable ignore) {
        }
        return "";
    }

    private static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject result = new JSONObject();
        // Each key is converted in its own try, so a failing put, such as a Double NaN that
        // JSONObject rejects, loses only that key.
        for (String key : map.keySet()) {
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    result.put(key, value);
                } else if (value instanceof Integer) {
                    result.put(key, value);
                } else if (value instanceof Long) {
                    result.put(key, value);
                } else if (value instanceof Float) {
                    result.put(key, value);
                } else if (value instanceof Double) {
                    result.put(key, value);
                } else if (value instanceof Map) {
                    // The cast is unchecked; a nested key that is not a String throws
                    // ClassCastException in the nested loop header, outside its try, so the catch
                    // here drops this whole key.
                    result.put(key, mapToJson((Map<String, Object>)value));
                } else if (value instanceof java.util.List) {
                    // listToJson has no try of its own, so an exception from any nested element
                    // ends the list and drops this whole key.
                    result.put(key, listToJson((java.util.List<Object>)value));
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static JSONArray listToJson(java.util.List<Object> list) {
        JSONArray result = new JSONArray();
        // Unsupported elements are skipped rather than stored as null, so later elements move to
        // lower indices: [1, true, 2] becomes [1,2].
        for (Object obj:list){
            if (obj instanceof String) {
                result.put(obj);
            } else if (obj instanceof Integer) {
                result.put(obj);
            } else if (obj instanceof Long) {
                result.put(obj);
            } else if (obj instanceof Float) {
                result.put(obj);
            } else if (obj instanceof Double) {
                result.put(obj);
            } else if (obj instanceof Map) {
                result.put(mapToJson((Map<String, Object>)obj));
            } else if (obj instanceof java.util.List) {
                result.put(listToJson((java.util.List<Object>)obj));
            }
        }
        return result;
    }


    /**
     * JSONObject.NULL and Boolean values fail every check and are omitted, and nested objects and
     * arrays are converted recursively.
     */
    private static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator jsonIterator = jsonObject.keys();
        while (jsonIterator.hasNext()) {
            try {
                String key = (String)jsonIterator.next();
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, jsonToMap((JSONObject)value));
                } else if (value instanceof JSONArray) {
                    map.put(key, jsonToList((JSONArray)value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }


    private static List<Object> jsonToList(JSONArray jsonArray) {
        List<Object> list = new LinkedList<Object>();
        // A skipped element shortens the list, so positions can differ from those in the source
        // array.
        for (int index = 0; index < jsonArray.length(); index ++) {
            try {
                Object obj = jsonArray.get(index);
                if (obj instanceof String) {
                    list.add(obj);
                } else if (obj instanceof Integer) {
                    list.add(obj);
                } else if (obj instanceof Long) {
                    list.add(obj);
                } else if (obj instanceof Float) {
                    list.add(obj);
                } else if (obj instanceof Double) {
                    list.add(obj);
                } else if (obj instanceof JSONObject) {
                    list.add(jsonToMap((JSONObject)obj));
                } else if (obj instanceof JSONArray) {
                    list.add(jsonToList((JSONArray)obj));
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

}
