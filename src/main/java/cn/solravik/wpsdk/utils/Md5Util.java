/*
 * Hashes a byte array with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or
 * null if hashing throws.
 */
package cn.solravik.wpsdk.utils;

import java.security.MessageDigest;

public final class Md5Util {

	public static String md5Hex(byte[] data) {
		String md5String = null;
		char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(data);
			byte[] digestBytes = messageDigest.digest();

			char str[] = new char[32];
			int k = 0;
			for (int i = 0; i < 16; i++) {
				byte codec = digestBytes[i];
				// High nibble first, then low; e.g. byte 0xA5 gives 'a' then '5'. The 0x0f mask
				// drops the sign bits that >>> keeps from the widened negative byte.
				str[k++] = hexDigits[codec >>> 4 & 0x0f];
				str[k++] = hexDigits[codec & 0x0f];
			}
			md5String = new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5String;
	}
}
