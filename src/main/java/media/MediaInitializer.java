package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points an extractor (j) or a metadata retriever (n) at the media held by data.
 */
public interface MediaInitializer {
    void j(MediaExtractor extractor, Object data) throws IOException;

    void n(MediaMetadataRetriever retriever, Object data);
}
