package cn.ad.code;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists are final, but their contents change, and nothing synchronizes them.
 */
public class SyncState {
    public boolean allFinished;
    public final List<Integer> finishedBlocks = new ArrayList<Integer>();
    public final List<Integer> newFinishedBlocks = new ArrayList<Integer>();
}
