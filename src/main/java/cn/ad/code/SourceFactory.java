/*
 * Dispatch config whose create returns a new ResultData for the given union type. The source
 * listener is only stored here.
 */
package cn.ad.code;

public class SourceFactory implements DispatchConfig {
    public AdEventListener sourceListener;
    public void setSourceListener(AdEventListener sourceListener) {
        this.sourceListener = sourceListener;
    }
    @Override
    public DownloadStream create(int unionType) {
        return new ResultData(unionType);
    }
}
