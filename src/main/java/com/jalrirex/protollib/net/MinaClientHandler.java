/*
 * Receives MINA's callbacks for the analytics session and writes each one to the error log.
 * Received messages go no further from here.
 */
package com.jalrirex.protollib.net;

import com.jalrirex.protollib.util.LogUtils;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

/**
 * Logs the analytics connection's events.
 */
public class MinaClientHandler extends IoHandlerAdapter {

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        LogUtils.e("session opened: " + session.getRemoteAddress());
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        LogUtils.e("session closed: " + session.getRemoteAddress());
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        LogUtils.e("message received: " + message);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        LogUtils.e("session error: " + cause);
        // close(true) closes at once and drops pending writes. On its next send, MATool then finds
        // the session disconnected and clears the connect future.
        session.close(true);
    }
}
