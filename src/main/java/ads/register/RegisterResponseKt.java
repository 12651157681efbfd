package ads.register;

import com.snap.renbezo.internal.AdSourceType;

import ads.media.ImmutableLists;
import ads.media.AdSource;
import ads.media.RegisterMessage;
import ads.media.EmptyLists;

import kotlin.Metadata;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\u001a\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0003\u0010\u0004\u001a\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0005\u0010\u0004\u001a\u0017\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u00020\0\u00a2\u0006\u0004\b\u0006\u0010\u0004\u00a8\u0006\u0007", d2 = {"Lsnapchat/ads/request/schema/nano/RegisterResponse;",
        "", "Lcom/snap/ads/foundation/model/AdSource;", "toAdInitSource",
        "(Lsnapchat/ads/request/schema/nano/RegisterResponse;)Ljava/util/List;", "toAdRegisterSource",
        "toAdServeSource", "renbezo_release"}, k = 2, mv = {1, 4, 0})
public abstract class RegisterResponseKt {
    public static final List<AdSource> toAdInitSource(RegisterMessage registerMessage) {
        String s = registerMessage.endpoints.getInitEndpoint();
        return s != null ? ImmutableLists.listOf(new AdSource(AdSourceType.PRIMARY, s)) : EmptyLists.emptyList();
    }

    public static final List<AdSource> toAdRegisterSource(RegisterMessage registerMessage) {
        return registerMessage.getRegisterEndpoint() != null ? ImmutableLists.listOf(new AdSource(AdSourceType.PRIMARY, registerMessage.getRegisterEndpoint())) : EmptyLists.emptyList();
    }

    public static final List<AdSource> toAdServeSource(RegisterMessage registerMessage) {
        String u = registerMessage.endpoints.getServeEndpoint();
        return u != null ? ImmutableLists.listOf(new AdSource(AdSourceType.PRIMARY, u)) : EmptyLists.emptyList();
    }
}
