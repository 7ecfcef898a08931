package cn.ad.code;

import cn.jy.ad.sdk.proto.Manager;

/**
 * Adds nothing beyond the Manager interface.
 */
public class ManagerImpl implements Manager {
}
