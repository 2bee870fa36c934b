/*
 * Hands MINA the same encoder and decoder instances for every session, so any per-session state
 * must live in the session itself. The encoder turns each outgoing message into a single buffer
 * holding the length header and then the payload.
 */
package com.jalrirex.protollib.net.helper;

import com.jalrirex.protollib.util.ProtoUtil;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

import java.nio.charset.Charset;

/**
 * Frames of the analytics protocol: a 4-byte big-endian length, then the payload.
 */
public class MessageCodecFactory implements ProtocolCodecFactory {

    private final ProtocolEncoder encoder = new MessageEncoder();
    private final ProtocolDecoder decoder = new MessageDecoder();

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return decoder;
    }

    /** Frames a String (UTF-8) or a byte array. */
    static class MessageEncoder extends ProtocolEncoderAdapter {

        @Override
        public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
            byte[] payload;
            if (message instanceof byte[]) {
                payload = (byte[]) message;
            } else {
                // Anything other than a byte array goes through String.valueOf, so a null message
                // is sent as the four characters "null".
                payload = String.valueOf(message).getBytes(Charset.forName("UTF-8"));
            }
            // The capacity is exactly header plus payload: a 10-byte payload gives a 14-byte
            // buffer beginning 00 00 00 0A.
            IoBuffer buffer = IoBuffer.allocate(payload.length + 4);
            buffer.put(ProtoUtil.int2BytesBE(payload.length));
            buffer.put(payload);
            // flip sets the limit to the bytes written and the position to zero, so the output
            // reads the whole frame from its start.
            buffer.flip();
            out.write(buffer);
        }
    }
}
