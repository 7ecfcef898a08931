/*
 * Minimal contract for storing an object under a string key and reading it back.
 */
package cn.ad.code;

public interface KeyValueStore {

    void put(String key, Object value);


    Object get2(String key);

}
