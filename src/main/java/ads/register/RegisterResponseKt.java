/*
 * Turns the endpoints of a RegisterMessage into ad source lists for the init, register and serve
 * steps. Each function returns a one-element immutable list holding a PRIMARY source when its
 * endpoint is non-null, and an empty list otherwise.
 */
package ads.register;

import com.snap.renbezo.internal.AdSourceType;

import ads.media.ImmutableLists;
import ads.media.AdSource;
import ads.media.RegisterMessage;
import ads.media.EmptyLists;


import java.util.List;

public abstract class RegisterResponseKt {
    public static final List<AdSource> toAdInitSource(RegisterMessage registerMessage) {
        String s = registerMessage.endpoints.getInitEndpoint();
        return s != null ? ImmutableLists.listOf(new AdSource(AdSourceType.PRIMARY, s)) : EmptyLists.emptyList();
    }

    public static final List<AdSource> toAdRegisterSource(RegisterMessage registerMessage) {
        // Calls getRegisterEndpoint twice, once for the null check and once for the value.
        return registerMessage.getRegisterEndpoint() != null ? ImmutableLists.listOf(new AdSource(AdSourceType.PRIMARY, registerMessage.getRegisterEndpoint())) : EmptyLists.emptyList();
    }

    public static final List<AdSource> toAdServeSource(RegisterMessage registerMessage) {
        String u = registerMessage.endpoints.getServeEndpoint();
        return u != null ? ImmutableLists.listOf(new AdSource(AdSourceType.PRIMARY, u)) : EmptyLists.emptyList();
    }
}
