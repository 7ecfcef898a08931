package cn.ad.code;

public interface NodeData {
    boolean isValid();
}
