/*
 * Wraps a frame loader in a GifState. The chain from drawable to state to loader to decoder leads
 * down to the source bytes, so any link can reach the original data.
 */
package gif;

/**
 * An animated GIF; its state holds the frame loader, whose decoder holds the source bytes.
 */
public final class GifDrawable {
    public final GifState state;

    public GifDrawable(GifFrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    public static final class GifState {
        public final GifFrameLoader frameLoader;

        GifState(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
