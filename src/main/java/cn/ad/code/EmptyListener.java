/*
 * Result listener that ignores both success and error notifications.
 */
package cn.ad.code;

public class EmptyListener implements AdResultCallback2 {
    @Override
    public void onSuccess(String Id, AdRecord ad) {
    }

    @Override
    public void onError(String Id, int error, String msg) {
    }
}
