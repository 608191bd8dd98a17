/*
 * The codes an ad error can carry: an ad shown before it loaded, and missing query info.
 */
package com.unity3d.scar.adapter.common;

public enum ScarErrorCode {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
