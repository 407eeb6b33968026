/*
 * Static factories that each build a new RequestBuilder, apply one setting from RequestBuilderBase
 * (a resource id, a target, a size listener, or reset) and return the builder typed as
 * RequestBuilder. Callers then chain further settings onto the returned builder.
 */
package app.image.request;

import e.b.i0;

import app.image.request.support.callback.Target2;
import app.image.request.support.callback.SizeReadyCallback;

public final class RequestBuilder<TranscodeType>
        extends RequestBuilderBase<RequestBuilder<TranscodeType>, TranscodeType> {

    @i0
    public static <TranscodeType> RequestBuilder<TranscodeType> ofResource(int resourceId) {
        // The cast narrows the base setter's result back to this class, so the factory's declared
        // return type holds.
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().resource(resourceId);
    }

    @i0
    public static <TranscodeType> RequestBuilder<TranscodeType> ofTarget(@i0 Target2<? super TranscodeType> target) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().target(target);
    }

    @i0
    public static <TranscodeType> RequestBuilder<TranscodeType> ofSizeListener(@i0 SizeReadyCallback.SizeListener sizeListener) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().sizeListener(sizeListener);
    }

    @i0
    public static <TranscodeType> RequestBuilder<TranscodeType> newBuilder() {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().reset();
    }
}
