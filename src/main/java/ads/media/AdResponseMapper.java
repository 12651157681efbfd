/*
 * Maps one inventory response, paired with the index of its request in entries, into a single
 * AdResponseResult. Every creative pack is parsed with the provider's parse context and shared
 * request data. Packs that parse are collected, and those with a cache TTL are counted in metrics.
 * A non-empty list is written to the provider's response cache. A null or empty pack array is
 * reported as a high-severity issue. Any outcome with no media carries RESPONSE_PARSE_ERROR as its
 * reason.
 */
package ads.media;

import com.snap.renbezo.internal.Pair;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.NoAdReason;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.AdRequestType;
import com.snap.renbezo.internal.OptionalValue;
import com.snap.renbezo.internal.IssueSeverity;

import java.util.ArrayList;
import java.util.List;

public final class AdResponseMapper<T, R> implements Mapper {
   public final AdInventoryProvider provider;
   public final List entries;
   public final String requestId;
   public final AdPayloadMessage signalBuilder;
   public final AdRequestType settings ;

    public AdResponseMapper(AdInventoryProvider provider, List entries, String requestId, AdPayloadMessage signalBuilder, AdRequestType settings) {
        this.provider = provider;
        this.entries = entries;
        this.requestId = requestId;
        this.signalBuilder = signalBuilder;
        this.settings = settings;
    }

    // Parses every creative pack of the response; the result is empty when none could be parsed.
    public final ResultSource<? extends AdResponseResult> apply(Pair<InventoryResponse, Integer> pair) {
        InventoryResponse response = pair.getFirst();
        Integer index = pair.getSecond();
        // index must be a valid position in entries, and the cast assumes entries holds AdRequest
        // objects.
        AdRequest request = (AdRequest) entries.get(index);
        OptionalValue emptyResult = OptionalValue.absent();
        OptionalValue mediaResult;
        if(response.creativePacks == null) {
            // The request id is appended directly after the issue key, with no separator.
            AdInventoryProvider.getIssueReporter(this.provider).report(IssueSeverity.HIGH, "null_inv_response" + this.requestId);
            mediaResult = emptyResult;
        } else if(response.creativePacks.length == 0) {
            AdInventoryProvider.getIssueReporter(this.provider).report(IssueSeverity.HIGH, "empty_inv_response" + this.requestId);
            mediaResult = emptyResult;
        } else {
            // These values are computed once, outside the loop, and shared by every pack parse and
            // by the cache write.
            String signalClientId = IdFormatter.INSTANCE.format(response.getClientId()).toString();
            String creativeId =  ((AdRequest) this.entries.get(index)).getCreativeId();
            AdProduct metadata = request.getConfig().getMetadata();
            // signalBuilder is serialized once, and the same bytes are passed to every parse.
            byte[] signalData = this.signalBuilder.toBytes();
            String inventoryRequestId = response.getInventoryRequestId();
            ArrayList<AdMedia> media = new ArrayList<>();
            int creativePackLength = response.creativePacks.length;
            for(int i = 0; i < creativePackLength; ++i) {
                CreativePack creativePack = response.creativePacks[i];
                // Packs that fail to parse are skipped, so one bad pack does not drop the others;
                // for example, three packs with one failure give two media.
                OptionalValue parseResult = AdMediaParser.parseMedia(AdInventoryProvider.getParseContext(this.provider), signalClientId, creativeId, metadata, creativePack, signalData, inventoryRequestId,   this.settings, false, 128, null);
                if(parseResult.isPresent()) {
                    AdMedia adMedia = (AdMedia) parseResult.get();
                    // Only positive TTLs are counted and have their length recorded; zero or
                    // negative TTLs are left out of both metrics.
                    if(adMedia.getCacheTtl() > 0L) {
                        MetricsSupport.increment(AdInventoryProvider.getMetrics(provider), AdMetric.SERVER_CACHE_TTL_SET, 0L, 2, null);
                        AdInventoryProvider.getMetrics(provider).record( AdMetric.SERVER_CACHE_TTL_LENGTH, adMedia.getCacheTtl());
                    }
                    media.add(adMedia);
                }
            }
            if(!media.isEmpty()) {
                mediaResult = OptionalValue.of(media);
                // The cache is written only when at least one pack parsed.
                AdInventoryProvider.getResponseCache(this.provider).cacheMedia(signalClientId, metadata, signalData, inventoryRequestId, request, settings, media);
            } else {
                mediaResult = emptyResult;
            }
        }

        // The reason is null exactly when media is present.
        NoAdReason resultCode = mediaResult.isPresent() ? null : NoAdReason.RESPONSE_PARSE_ERROR;
        return AdTrackSingle.just(new AdResponseResult(request, mediaResult, resultCode));
    }

    /**
     * Untyped bridge for the Mapper interface; the argument must be a Pair or the cast fails.
     */
    @Override
    public Object apply(Object o) {
        return apply((Pair) o);
    }
}
