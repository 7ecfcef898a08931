package cn.ad.code;

public interface BaseLogger {
}
