package cn.ad.code;

public interface SpanStyler {
}
