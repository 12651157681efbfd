/*
 * One pipeline stage: it takes an upstream single and returns a result source.
 */
package ads.media;

/**
 * Turns one single into another, as a stage of a pipeline.
 */
public interface PipelineTransformer<Upstream, Downstream> {
    ResultSource<Downstream> apply(AdTrackSingle<Upstream> upstream);
}
