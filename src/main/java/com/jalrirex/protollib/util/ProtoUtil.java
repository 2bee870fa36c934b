package com.jalrirex.protollib.util;

/**
 * Byte order helpers of the analytics protocol.
 */
public class ProtoUtil {

    /** Reads len (at most 4) bytes from off as a big-endian int. */
    public static int bytes2IntBE(byte[] bytes, int off, int len) {
        int value = 0;
        for (int i = 0; i < len; i++) {
            value = (value << 8) | (bytes[off + i] & 0xFF);
        }
        return value;
    }

    /** An int as 4 big-endian bytes. */
    public static byte[] int2BytesBE(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
