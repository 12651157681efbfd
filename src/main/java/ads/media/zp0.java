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
 * Makes HTTP interfaces from their annotations: {@link nm} headers, {@link sn} POST (else GET),
 * {@link jq} URL, {@link hl} header map and {@link wi} body. Each method returns a uv0 of either
 * the response (vl0 of ResponseBody) or the body alone (ResponseBody, failing on a status outside 2xx).
 */
public final class zp0 {
    private static final ProxyPlatform PLATFORM = new LookupDefaultMethodInvoker();
    public final OkHttpClient client;

    public zp0(OkHttpClient client) {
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
                    Request request = buildRequest(method, args);
                    boolean wholeResponse = wantsResponse(method);
                    return uv0.fromCallable(() -> call(request, wholeResponse));
                });
        return service.cast(proxy);
    }

    private Request buildRequest(Method method, Object[] args) {
        Request.Builder builder = new Request.Builder();
        nm headers = method.getAnnotation(nm.class);
        if (headers != null) {
            for (String header : headers.value()) {
                int colon = header.indexOf(':');
                builder.header(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        String contentType = headers == null ? null : findHeader(headers.value(), "Content-Type");
        byte[] body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof jq) {
                    builder.url((String) args[i]);
                } else if (annotation instanceof hl && args[i] != null) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[i]).entrySet()) {
                        builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                } else if (annotation instanceof wi) {
                    body = args[i] instanceof h20 ? ((h20) args[i]).toByteArray() : (byte[]) args[i];
                }
            }
        }
        if (method.isAnnotationPresent(sn.class)) {
            MediaType type = contentType == null ? null : MediaType.parse(contentType);
            builder.post(RequestBody.create(type, body == null ? new byte[0] : body));
        }
        return builder.build();
    }

    private static String findHeader(String[] headers, String name) {
        for (String header : headers) {
            if (header.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return header.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    private static boolean wantsResponse(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
            return inner instanceof ParameterizedType && ((ParameterizedType) inner).getRawType() == vl0.class;
        }
        return false;
    }

    private Object call(Request request, boolean wholeResponse) throws java.io.IOException {
        Response response = client.newCall(request).execute();
        ResponseBody body = response.body();
        if (wholeResponse) {
            return new vl0<>(response.code(), body);
        }
        if (!response.isSuccessful()) {
            body.close();
            throw new java.io.IOException("HTTP " + response.code() + " for " + request.url());
        }
        return body;
    }
}
