/*
 * Holds one process-wide DownloadCenter, created when the class loads.
 */
package cn.ad.code;

public class GlobalRegistry {
  public static DownloadCenter registry = new DownloadCenter();

}
