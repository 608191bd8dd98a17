/*
 * Query info generation callback that overrides none of its base behavior.
 */
package scar.signal;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class ScarQueryInfoCallback extends QueryInfoGenerationCallback {}
