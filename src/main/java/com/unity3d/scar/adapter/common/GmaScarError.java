/*
 * Ad error in the "GMA" domain. The two factories build errors for showing an ad that was not
 * loaded and for missing query info, each packing the placement id, the ad metadata and the
 * message as extra info.
 */
package com.unity3d.scar.adapter.common;

import scarads.ScarAdInfo;

public final class GmaScarError extends ScarBaseError {
    @Override
    public final String getDomain() {
        return "GMA";
    }

    /**
     * For placement "p1" the message reads "Cannot show ad that is not loaded for placement p1".
     */
    public static GmaScarError createNotLoadedError(ScarAdInfo adInfo) {
        String msg = "Cannot show ad that is not loaded for placement " + adInfo.placementId;
        return new GmaScarError(com.unity3d.scar.adapter.common.ScarErrorCode.AD_NOT_LOADED_ERROR, msg, new Object[]{adInfo.placementId, adInfo.metadata, msg});
    }

    public static GmaScarError createMissingQueryInfoError(ScarAdInfo adInfo) {
        String msg = "Missing queryInfoMetadata for ad " + adInfo.placementId;
        return new GmaScarError(ScarErrorCode.QUERY_NOT_FOUND_ERROR, msg, new Object[]{adInfo.placementId, adInfo.metadata, msg});
    }

    public GmaScarError(Enum errorCode, String errorMessage, Object[] extraInfo) {
        super(errorCode, errorMessage, extraInfo);
    }
}
