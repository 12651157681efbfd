package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.ParameterizedType;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

import okhttp3.OkHttpClient;

public class HttpPlumbingTest {
    /** A call that hands its callback the response it was made with. */
    static final class AnsweringCall implements RemoteCall<String> {
        final CallResponse<String> response;
        CallCallback<String> callback;

        AnsweringCall(CallResponse<String> response) {
            this.response = response;
        }

        public CallResponse<String> execute() {
            return response;
        }

        public void enqueue(CallCallback<String> callback) {
            this.callback = callback;
            callback.onResponse(this, response);
        }

        public boolean isExecuted() {
            return callback != null;
        }

        public void cancel() {
        }

        public RemoteCall<String> clone() {
            return new AnsweringCall(response);
        }
    }

    interface Greeter {
        default String greet(String name) {
            return "hi " + name;
        }
    }

    @Test
    public void executorCallAdapterDispatchesOnItsExecutor() throws IOException {
        List<Runnable> posted = new ArrayList<>();
        CallResponse<String> response = new CallResponse<>(200, "body");
        AnsweringCall delegate = new AnsweringCall(response);
        ExecutorCallAdapter<String> call = new ExecutorCallAdapter<>(posted::add, delegate);
        List<Object> seen = new ArrayList<>();
        call.enqueue(new CallCallback<String>() {
            public void onResponse(RemoteCall<String> c, CallResponse<String> r) {
                seen.add(c);
                seen.add(r);
            }

            public void onFailure(RemoteCall<String> c, Throwable error) {
                seen.add(error);
            }
        });
        assertEquals(0, seen.size());
        posted.get(0).run();
        assertEquals(List.of(call, response), seen);
        assertSame(response, call.execute());
        ExecutorCallAdapter<String> clone = (ExecutorCallAdapter<String>) call.clone();
        assertSame(call.callbackExecutor, clone.callbackExecutor);
        assertEquals(false, clone.isExecuted());
        assertThrows("callback == null", NullPointerException.class, () -> call.enqueue(null));
    }

    @Test
    public void defaultMethodsOfServiceInterfacesRunTheirOwnBody() {
        assertEquals("hi ad", new HttpInterfaceFactory(new OkHttpClient()).create(Greeter.class).greet("ad"));
    }

    @Test
    public void convertersSinksCertificatesAndConnections() throws Exception {
        ParameterizedType listOfNumbers = (ParameterizedType) getClass().getDeclaredMethod("numbers").getGenericReturnType();
        assertEquals(List.class, ConverterFactory.getRawType(listOfNumbers));
        assertEquals(Number.class, ConverterFactory.getParameterUpperBound(0, listOfNumbers));
        assertThrows(IllegalArgumentException.class, () -> ConverterFactory.getParameterUpperBound(1, listOfNumbers));

        DataBuffer received = new DataBuffer();
        DataSink collecting = new DataSink() {
            public void write(DataBuffer source, long byteCount) {
                received.write(source.readByteArray(byteCount));
            }

            public void flush() {
            }

            public Timeout timeout() {
                return Timeout.NONE;
            }

            public void close() {
            }
        };
        ForwardingSink sink = new ForwardingSink(collecting) {
        };
        sink.write(new DataBuffer().write(new byte[]{1, 2, 3}), 2);
        assertArrayEquals(new byte[]{1, 2}, received.readByteArray(2));
        assertSame(Timeout.NONE, sink.timeout());
        assertThrows(IllegalArgumentException.class, () -> new ForwardingSink(null) {
        });

        X509Certificate root = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode("MIIBfzCCASWgAwIBAgIUZOjvZJBvkzzsinSFRDu6pWSh1UIwCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJcm9vdC50ZXN0MCAXDTI2MTIxNDIzMzk0NVoYDzIxMjYxMTIwMjMzOTQ1WjAUMRIwEAYDVQQDDAlyb290LnRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATG/fHcDcYOMJaUcUdMk06DZmfeTKO4sz7uB3Uz5NA3JWd3FCI2DxLLFT+WNzF1jhEQI3rwcWIjfiPZN6WY8BpFo1MwUTAdBgNVHQ4EFgQU6ySmegk3OPchnyZ8bfbUgY0PioswHwYDVR0jBBgwFoAU6ySmegk3OPchnyZ8bfbUgY0PioswDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiA876FOm9+E5+SzCxvd8vK38tZ8basBes/b0glrgqujAQIhANXHD51mHS3PmcRhv0OEQDhgM9gLrbv5KumrwH/skI0s")));
        List<Certificate> chain = Collections.singletonList(root);
        assertEquals(chain, CertificateCleaner.get(trusting(root)).clean(chain, "root.test"));
        assertThrows(SSLPeerUnverifiedException.class, () -> CertificateCleaner.get(trusting()).clean(chain, "root.test"));

        ConnectionListener listener = new ConnectionListener() {
        };
        MultiplexedConnection connection = new ConnectionBuilder(true).setProtocol(listener).setConnection(null, "peer", null, null).build();
        assertSame(listener, connection.listener);
        assertSame(PushHandler.DEFAULT, connection.pushHandler);
        assertEquals("peer", connection.connectionName);
    }

    List<? extends Number> numbers() {
        return null;
    }

    private static X509TrustManager trusting(X509Certificate... roots) {
        return new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return roots;
            }
        };
    }

    @Test
    public void localeWritesAsItsText() throws IOException {
        StringWriter out = new StringWriter();
        TypeAdapter<Locale> adapter = new LocaleTypeAdapter();
        adapter.write(new JsonWriter(out), Locale.CANADA_FRENCH);
        adapter.write(new JsonWriter(out), null);
        new JsonWriter(out).value("a\"b\n");
        assertEquals("\"fr_CA\"null\"a\\\"b\\u000a\"", out.toString());
    }
}
