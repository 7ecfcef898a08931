package cn.ad.code;

public class SharedState {
}
