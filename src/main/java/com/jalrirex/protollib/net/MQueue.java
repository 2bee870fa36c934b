package com.jalrirex.protollib.net;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Frames received from the analytics server, length header included.
 */
public class MQueue {

    public static final Queue<byte[]> queue = new ConcurrentLinkedQueue<>();
}
