package cn.ad.code;

public interface CancelListener {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
