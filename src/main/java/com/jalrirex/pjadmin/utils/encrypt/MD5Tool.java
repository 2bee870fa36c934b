/*
 * Lowercase hex MD5 digests of strings, plus a helper that joins string arrays.
 */
package com.jalrirex.pjadmin.utils.encrypt;

import java.security.MessageDigest;

public class MD5Tool {

	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5","6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	private static String byteArrayToHexString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++)
			resultSb.append(byteToHexString(b[i]));
		return resultSb.toString();
	}

	/**
	 * Maps a signed byte to two lowercase hex digits, for example -1 becomes 255, then 15 and 15,
	 * giving "ff".
	 */
	private static String byteToHexString(byte b) {
		int n = b;
		if (n < 0)
			n = 256 + n;
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	/**
	 * Null input yields null. Bytes come from the platform default charset, and any digest error
	 * is printed and also yields null.
	 */
	public static String md5(String origin) {
		String resultString = null;
		try {
			if (origin != null) {
				resultString = new String(origin);
				MessageDigest md = MessageDigest.getInstance("MD5");
				resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultString;
	}

	/**
	 * Joins with the two-character text "/t", not a tab. A one-element array is returned as it is.
	 */
	public static String preCat(String[] req) {
		if (req.length == 1) {
			return req[0];
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < req.length; i++) {
			if (i == req.length - 1) {
				sb.append(req[i]);
			} else {
				sb.append(req[i]).append("/t");
			}
		}
		return sb.toString();
	}

}
