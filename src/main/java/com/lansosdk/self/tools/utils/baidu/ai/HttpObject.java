/*
 * Wraps one POST request with a prebuilt string body. The request runs in a TaskManager background
 * task, and the reply text is delivered through runOnUIThread. The connection and both streams are
 * kept in fields so that cancel(), called from another thread, can disconnect and close them
 * mid-request. A failed or cancelled request reaches the listener as null.
 */
package com.lansosdk.self.tools.utils.baidu.ai;

import com.pritedex.base.jk.OnListener;
import com.pritedex.base.util.TaskManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpObject {
    /**
     * Set once in the constructor, so each call to start() sends the same request again.
     */
    private String generalUrl;
    private String contentType;
    private String params;
    private String encoding;

    private HttpURLConnection connection;
    private DataOutputStream out;
    private BufferedReader in;

    public HttpObject(String generalUrl, String contentType, String params, String encoding) {
        this.generalUrl = generalUrl;
        this.contentType = contentType;
        this.params = params;
        this.encoding = encoding;
    }

    public HttpObject start(final OnListener<String> onResultListener) {
        // Releases any connection this object still holds from an earlier start().
        cancel();

        new TaskManager<String>() {

            @Override
            public String runOnBackgroundThread() {
                HttpURLConnection myConnection = null;
                try {
                    StringBuilder resultBuf;
                    String inputLine;

                    URL url = new URL(generalUrl);
                    myConnection = (HttpURLConnection) url.openConnection();
                    connection = myConnection;
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", contentType);
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setUseCaches(false);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    out = new DataOutputStream(connection.getOutputStream());
                    // The body bytes use the charset chosen by HttpUtil, and the reply is read
                    // with the same one.
                    out.write(params.getBytes(encoding));
                    out.flush();
                    out.close();
                    out = null;

                    // The output stream has already opened the connection, so HttpURLConnection
                    // ignores this call.
                    connection.connect();

                    in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), encoding));
                    resultBuf = new StringBuilder();
                    // Line breaks are dropped while joining, which still leaves a JSON body
                    // parseable.
                    while ((inputLine = in.readLine()) != null) {
                        resultBuf.append(inputLine);
                    }
                    in.close();
                    in = null;
                    // Cleared so that a later cancel() no longer acts on this finished connection.
                    connection = null;

                    return resultBuf.toString();
                } catch (Exception e) {
                    e.printStackTrace();

                    // Closes whatever this request opened. This branch is also reached when cancel()
                    // disconnects from another thread and the blocked read throws.
                    if (connection == myConnection) {
                        cancel();
                    } else if (myConnection != null) {
                        myConnection.disconnect();
                    }

                    return null;
                }
            }

            @Override
            public void runOnUIThread(String result) {
                // The listener receives null on any failure.
                onResultListener.onListen(result);
            }
        }.start();

        return this;
    }

    /**
     * Disconnects first so that a read blocked on the worker thread fails, then closes the
     * streams. Each step nulls its field, so repeated calls do nothing.
     */
    public void cancel() {
        try {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }

            if (in != null) {
                in.close();
                in = null;
            }

            if (out != null) {
                out.close();
                out = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
