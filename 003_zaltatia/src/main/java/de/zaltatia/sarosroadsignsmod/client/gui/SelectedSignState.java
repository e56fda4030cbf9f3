package de.zaltatia.sarosroadsignsmod.client.gui;

/**
 * Holds the last chosen pack and sign ids as client-wide static state; both start null, and
 * hasSelection needs both to be non-null.
 */
public class SelectedSignState {
	private static String packId = null;
	private static String signId = null;

	public static void set(String pack, String sign) { packId = pack; signId = sign; }
	public static String getPackId() { return packId; }
	public static String getSignId() { return signId; }
	public static boolean hasSelection() { return packId != null && signId != null; }
}
