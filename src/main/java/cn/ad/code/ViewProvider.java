package cn.ad.code;

import android.view.View;

/**
 * Callers must accept null; ViewBinderAdapter returns null when it has no binder.
 */
public interface ViewProvider {

    View getView();
}
