/*
 * Two entry points for one media source: preparing a MediaExtractor can fail with IOException,
 * while preparing a MediaMetadataRetriever declares no checked exception.
 */
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points an extractor or a metadata retriever at the media held by data.
 */
public interface MediaInitializer {
    void initializeExtractor(MediaExtractor extractor, Object data) throws IOException;

    void initializeRetriever(MediaMetadataRetriever retriever, Object data);
}
