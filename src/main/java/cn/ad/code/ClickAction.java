package cn.ad.code;

public interface ClickAction {
    void perform();
}
