/* Stand-in type of the Unity Ads SDK (not served here): the type only. */
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {}
