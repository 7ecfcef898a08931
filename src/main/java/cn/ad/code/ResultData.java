package cn.ad.code;

import android.util.SparseArray;

public class ResultData extends ResultWrapper {
    public ElapsedTimer totalTimer;
    public SparseArray<ElapsedTimer> segmentTimers;

    public ResultData(int id) {
        super(id);
    }

    /**
     * Adds a total timer plus one timer per chunk. Calling setInfo again replaces them, which
     * restarts timing.
     */
    @Override
    public void setInfo(CacheEntry info) {
        super.setInfo(info);
        totalTimer = new ElapsedTimer();
        segmentTimers = new SparseArray<ElapsedTimer>();
        for (int i = 0; i < info.chunks.size(); i++) {
            segmentTimers.put(i, new ElapsedTimer());
        }
    }
}
