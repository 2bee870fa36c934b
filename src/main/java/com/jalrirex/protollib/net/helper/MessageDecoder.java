/*
 * Splits an incoming MINA byte stream into frames: a 4-byte length from ProtoUtil.bytes2IntBE,
 * then that many body bytes. Each complete frame, header included, is added to MQueue.queue. A
 * partial body is kept between calls in a Context stored as a session attribute, so every session
 * assembles its own frame. length holds the expected body size, matchLength the body bytes
 * received so far, and zero length means a header is awaited.
 */
package com.jalrirex.protollib.net.helper;

import android.util.Log;

import com.jalrirex.protollib.net.MQueue;
import com.jalrirex.protollib.util.LogUtils;
import com.jalrirex.protollib.util.ProtoUtil;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.AttributeKey;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 自定义消息解码
 */
public class MessageDecoder extends CumulativeProtocolDecoder {


    public static void parseBusiness(byte[] buffer) {

        LogUtils.e("+++返回对象+++" + new String(buffer));

        MQueue.queue.add(buffer);
    }

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {

        Charset.forName("UTF-8").newDecoder();

        LogUtils.e("继续解码......." + in.remaining() + "：" + out.toString());

        // 获得上下文，这里会包含上一次解码剩下的数据的读写器.

        Context ctx = getContext(session);

        Log.e("ctx", ctx.toString() + "---" + (ctx.sizeByte == null ? "" : new String(ctx.sizeByte)));

        int length = ctx.getLength();
        IoBuffer lastBuf = ctx.getBuffer();
        int matchLength = ctx.getMatchLength();

        // 先读数据长度
        if (length == 0) {

            // Returning false with fewer than 4 bytes leaves them in the cumulative buffer, so the
            // header is read once more bytes arrive.
            if (in.remaining() < 4) {
                return false;
            }
            ctx.sizeByte = new byte[4];
            in.get(ctx.sizeByte);

            length = ProtoUtil.bytes2IntBE(ctx.sizeByte, 0, 4);
            if (length < 0) {
                throw new ProtocolDecoderException("Invalid message length: " + length);
            }

            // Only bytes after the header count in the first chunk; later chunks add to the count
            // in the else branch.
            matchLength = in.remaining();
            ctx.setLength(length);

        } else {
            matchLength += in.remaining();
        }

        ctx.setMatchLength(matchLength);
        // put copies all remaining input into the context buffer, leaving in empty.
        if (in.hasRemaining()) {
            // 之前剩余的和这次接收的绑在一起
            lastBuf.put(in);

            // 如果不小于长度，就要开始解析第一条数据

            if (matchLength >= length) {

                // 把设置全部重置
                ctx.setLength(0);
                ctx.setMatchLength(0);

                // Example: a header of 10 and a first chunk with 6 body bytes give matchLength 6,
                // so false is returned; a second chunk of 7 bytes makes it 13, 10 bytes are read
                // here and 3 are left over.
                byte[] by = new byte[length];

                lastBuf.flip();
                lastBuf.get(by);
                // Rewinds in by the leftover bytes, the last 3 in the example, so after true is
                // returned the cumulative decoder calls doDecode again and reads them as the next
                // frame's header.
                in.position(in.position() - lastBuf.remaining());

                // A fresh buffer replaces the old one, since its leftover bytes are now available
                // again in in.
                ctx.buffer = IoBuffer.allocate(1024).setAutoExpand(true);
                // The saved header goes back in front of the body, so the queued array is the
                // whole frame.
                byte[] newByte = new byte[by.length + 4];
                System.arraycopy(ctx.sizeByte, 0, newByte, 0, 4);
                System.arraycopy(by, 0, newByte, 4, by.length);
                parseBusiness(newByte);
                return true;

            } else {
                // Keeps the same buffer; in is already empty, so false waits for the next chunk.
                ctx.setBuffer(lastBuf);
            }
        }

        return false;
    }


    /**
     * Creates the Context on a session's first decode and reuses it for every later call on that
     * session.
     */
    public Context getContext(IoSession session) {

        Context ctx = (Context) session.getAttribute(CONTEXT);

        if (ctx == null) {
            ctx = new Context();
            session.setAttribute(CONTEXT, ctx);
        }

        return ctx;
    }


    public class Context {

        //默认是0
        public int length = 0, matchLength = 0;
        public String yh = "";
        public IoBuffer buffer;
        public byte[] sizeByte;

        {
            // Auto-expanding, so a body larger than 1024 bytes still fits.
            buffer = IoBuffer.allocate(1024).setAutoExpand(true);
        }

        public IoBuffer getBuffer() {
            return buffer;
        }

        public int getLength() {
            return length;
        }

        public int getMatchLength() {
            return matchLength;
        }

        public String getYh() {
            return yh;
        }

        public void setBuffer(IoBuffer buffer) {
            this.buffer = buffer;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setMatchLength(int matchLength) {
            this.matchLength = matchLength;
        }

        public void setYh(String yh) {
            this.yh = yh;
        }

    }

    private final AttributeKey CONTEXT = new AttributeKey(getClass(), "context");
}
