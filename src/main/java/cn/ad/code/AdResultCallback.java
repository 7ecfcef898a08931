package cn.ad.code;

public class AdResultCallback implements ResultCallback3 {
    public final ResultHandler owner;

    @Override
    public void onResult(Object obj) {
        StringPair uri = (StringPair) obj;
        if (uri == null) {
            return;
        }
        try {
            if (owner != null) {
                owner.onResult(uri); // 调用关联ResultHandler的onResult方法
            }
        } catch (Throwable unused) {
        }
    }

    public AdResultCallback(ResultHandler adResultListener) {
        owner = adResultListener;
    }
}
