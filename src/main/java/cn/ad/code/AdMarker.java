package cn.ad.code;

public interface AdMarker extends AdComponent {
}
