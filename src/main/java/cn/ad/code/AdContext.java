package cn.ad.code;

/**
 * Marker class with no state of its own.
 */
public class AdContext implements AdMarker {
}
