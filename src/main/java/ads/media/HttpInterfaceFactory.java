/*
 * Turns an annotated interface into a dynamic proxy. Object's methods run on the factory, and
 * default methods go through the platform invoker. Every other method builds an OkHttp Request
 * from its arguments at once and returns a Single that runs the request only when subscribed. The
 * generic return type decides whether subscribers get a CallResponse with any status or a body
 * that must come with a 2xx status.
 */
package ads.media;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes HTTP interfaces from their annotations: {@link Headers} headers, {@link Post} POST (else GET),
 * {@link Url} URL, {@link HeaderMap} header map and {@link Body} body. Each method returns a Single of either
 * the response (CallResponse of ResponseBody) or the body alone (ResponseBody, failing on a status outside 2xx).
 */
public final class HttpInterfaceFactory {
    private static final ProxyPlatform PLATFORM = new LookupDefaultMethodInvoker();
    public final OkHttpClient client;

    public HttpInterfaceFactory(OkHttpClient client) {
        this.client = client;
    }

    public <T> T create(Class<T> service) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (PLATFORM.isDefaultMethod(method)) {
                        return PLATFORM.invokeDefaultMethod(method, service, self, args);
                    }
                    // Built on the caller's thread, so an error in the arguments throws from the
                    // proxy call itself, not from the Single.
                    Request request = buildRequest(method, args);
                    boolean wholeResponse = wantsResponse(method);
                    return Single.fromCallable(() -> call(request, wholeResponse));
                });
        return service.cast(proxy);
    }

    private Request buildRequest(Method method, Object[] args) {
        Request.Builder builder = new Request.Builder();
        Headers headers = method.getAnnotation(Headers.class);
        if (headers != null) {
            for (String header : headers.value()) {
                int colon = header.indexOf(':');
                // Splits at the first colon only, so "X-Ts: 12:30" gives name "X-Ts" and value
                // "12:30".
                builder.header(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        // Kept aside because OkHttp takes the POST body's media type from the RequestBody.
        String contentType = headers == null ? null : findHeader(headers.value(), "Content-Type");
        byte[] body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Url) {
                    builder.url((String) args[i]);
                } else if (annotation instanceof HeaderMap && args[i] != null) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[i]).entrySet()) {
                        // header replaces any earlier value of the same name, so map entries win
                        // over annotation headers; String.valueOf turns a null value into "null".
                        builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                } else if (annotation instanceof Body) {
                    body = args[i] instanceof EncodedRequest ? ((EncodedRequest) args[i]).toByteArray() : (byte[]) args[i];
                }
            }
        }
        if (method.isAnnotationPresent(Post.class)) {
            MediaType type = contentType == null ? null : MediaType.parse(contentType);
            // Only POST sends a body: a missing one posts zero bytes, and a GET ignores any Body
            // argument.
            builder.post(RequestBody.create(type, body == null ? new byte[0] : body));
        }
        return builder.build();
    }

    private static String findHeader(String[] headers, String name) {
        for (String header : headers) {
            // Case-insensitive match of "Name:" at the start, so "content-type: text/plain"
            // returns "text/plain".
            if (header.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return header.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    private static boolean wantsResponse(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            // Single<CallResponse<ResponseBody>> gives true; Single<ResponseBody> or a raw return
            // type gives false.
            Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
            return inner instanceof ParameterizedType && ((ParameterizedType) inner).getRawType() == CallResponse.class;
        }
        return false;
    }

    private Object call(Request request, boolean wholeResponse) throws java.io.IOException {
        // Blocks the subscribing thread until the response headers arrive.
        Response response = client.newCall(request).execute();
        ResponseBody body = response.body();
        if (wholeResponse) {
            // Any status is returned as is, with the body left open for the caller to read and
            // close.
            return new CallResponse<>(response.code(), body);
        }
        if (!response.isSuccessful()) {
            // Closed before throwing so the connection is released; a 404 becomes "HTTP 404 for"
            // plus the URL.
            body.close();
            throw new java.io.IOException("HTTP " + response.code() + " for " + request.url());
        }
        return body;
    }
}
