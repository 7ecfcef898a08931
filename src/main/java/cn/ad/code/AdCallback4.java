/*
 * Declares an empty interface; implementers need to provide no methods.
 */
package cn.ad.code;

public interface AdCallback4 {
}
