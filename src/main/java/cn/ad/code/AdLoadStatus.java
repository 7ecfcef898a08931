package cn.ad.code;

/**
 * hasItems needs SUCCESS and isCacheFailed means ERROR; NONE is the initial state.
 */
public enum AdLoadStatus { NONE, SUCCESS, ERROR }
