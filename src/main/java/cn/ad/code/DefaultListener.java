package cn.ad.code;

public class DefaultListener {
}
