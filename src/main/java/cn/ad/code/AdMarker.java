package cn.ad.code;

public interface AdMarker {
}
