/*
 * Holds one process-wide SharedState, created when the class is first initialised.
 */
package cn.ad.code;

public class Singletons {
   public static SharedState shared = new SharedState();
}
