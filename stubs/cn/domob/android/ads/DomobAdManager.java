/*
 * Stand-in for the Domob ad SDK, which is not served by any package registry: only the member the
 * app names. Not the vendor's code.
 */
package cn.domob.android.ads;

public class DomobAdManager {

	/** Why an ad failed to load; the stand-in never fails, so it names no code. */
	public enum ErrorCode {
	}
}
