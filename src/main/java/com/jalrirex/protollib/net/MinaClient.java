/*
 * Sends data over a single Apache MINA NIO connector and the latest connect future, both held in
 * static fields. getconnect builds the connector on first use, with logging and message codec
 * filters, a 2-second connect timeout and MinaClientHandler as handler. It then starts a
 * connection to MATool's server address. The String sender connects only when no future exists
 * yet, while the byte sender opens a new connection on every call. Both wait for the connect
 * attempt to finish before writing.
 */
package com.jalrirex.protollib.net;

import com.jalrirex.protollib.net.helper.MessageCodecFactory;
import com.jalrirex.protollib.util.LogUtils;
import com.jalrirex.protollib.util.MATool;
import com.jalrirex.protollib.util.ObjTool;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class MinaClient {

    /**
     * Replaced on every getconnect call, so disconnect closes the session of the most recent
     * connection only.
     */
    public static ConnectFuture cf = null;
    public static NioSocketConnector connector = null;

    /**
     * 断开链接
     */
    public static void disconnect() {
        cf.getSession().close(true);
    }

    static void getconnect() {

        if (!ObjTool.isNotNull(connector)) {
            LogUtils.e("connector初始化===");
            connector = new NioSocketConnector();
            connector.getFilterChain().addLast("logger", new LoggingFilter());
            connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new MessageCodecFactory()));
            connector.setConnectTimeoutMillis(2000L);
            connector.setHandler(new MinaClientHandler());
        }
        LogUtils.e("connector初始化完开始连接===");
        // connect returns at once; callers must await cf before asking it for a session, as both
        // senders do.
        cf = connector.connect(new InetSocketAddress(MATool.SERVER_IP, MATool.SERVER_PORT));
        LogUtils.e("connector连接完成===" + cf);
    }

    /**
     * 通过cf发送数据
     *
     * @param content 发送的内容
     */
    public static void sendMessage(String userId, String content) throws Exception {

        if (cf == null) {
            getconnect();
            cf.awaitUninterruptibly();
        }
        cf.getSession().write(content);
    }

    public static void sendMessage(byte[] array) throws Exception {

        LogUtils.e("建立新的连接:建立新的socket连接");
        getconnect();
        cf.awaitUninterruptibly();
        // The raw bytes are wrapped in an IoBuffer so the write carries them as given.
        cf.getSession().write(IoBuffer.wrap(array));
    }
}
