/*
 * Satisfies DispatchConfig by building a new ResultWrapper for the given key on each create call.
 */
package cn.ad.code;

public class ComponentFactory implements DispatchConfig {
    public ComponentFactory() {
    }

    @Override
    public DownloadStream create(int key) {
        return new ResultWrapper(key);
    }
}
