/*
 * Static helpers that route track updates: the five-argument form funnels into the three-argument
 * updateSelectedTrack of the given selection.
 */
package app.trackselection;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

public final class TrackSelectionUtil
{
    // Always throws
    @Deprecated
    public static void updateSelectedTrackLegacy(ExoTrackSelection trackSelection, long playbackPositionUs, long bufferedDurationUs, long availableDurationUs)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards only the three times to trackSelection.updateSelectedTrack; queue and cursors are dropped.
     */
    public static void updateSelectedTrack(BaseTrackSelection trackSelection, long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] cursors)
    {
        // The call dispatches virtually, so a subclass that overrides the three-argument form
        // receives it; otherwise BaseTrackSelection sends it on to updateSelectedTrackLegacy.
        trackSelection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }
}
