/*
 * Keeps the decoder it is built with; GifDrawable's state holds this loader.
 */
package gif;

/**
 * Loads the frames of a GIF through its decoder.
 */
public final class GifFrameLoader {
    public final GifDecoder decoder;

    public GifFrameLoader(GifDecoder decoder) {
        this.decoder = decoder;
    }
}
