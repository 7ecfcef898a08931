/*
 * Holds a slot's downloader and its load strategy, which starts as LoadStrategy.getDefault().
 */
package cn.ad.code;

public class AdSlotConfig2 {

    public ApkDownloader loader;
    public LoadStrategy strategy = LoadStrategy.getDefault();
}
