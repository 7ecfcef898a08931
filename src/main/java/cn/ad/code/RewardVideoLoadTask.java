/*
 * Runnable that asks the KsAdSDK load manager for a reward video, using owner.tag parsed as the
 * slot id and sending results to a KsRewardVideoListener built for owner.owner.
 */
package cn.ad.code;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class RewardVideoLoadTask implements Runnable {

	public final RewardVideoRequest owner;

	public RewardVideoLoadTask(RewardVideoRequest owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		long slotIdL = 0;
		try {
			// A tag that is not a number leaves the id at 0, and the request still goes out.
			slotIdL = Long.parseLong(owner.tag);
		} catch (Exception e) {//ignore
		}

		KsScene scene = new KsScene.Builder(slotIdL).build();
		KsAdSDK.getLoadManager()
				.loadRewardVideoAd(scene, new KsRewardVideoListener(owner.owner));
	}
}
