package cn.ad.code;

/**
 * 此仅为占位类
 */
public interface EmptyMarker {
}
